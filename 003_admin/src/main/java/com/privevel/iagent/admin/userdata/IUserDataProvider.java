/*
 * Defines what a user source must do: list its users and check a user's password. The two type
 * keys pick which configured implementation the adapter loads.
 */
package com.privevel.iagent.admin.userdata;

import com.privevel.iagent.admin.authentication.LoginException;
import com.privevel.iagent.admin.exception.RoleRightsManagerException;
import com.privevel.iagent.admin.pojo.UserBean;

import java.util.List;

public interface IUserDataProvider {
	
	public static final String ICM_USER			= "ICM_USER";
	public static final String THIRDPARTY_USER	= "THIRDPARTY_USER";
	
	public static final int ENABLE_USER = 0;
	
	public List<UserBean> getUsers() throws RoleRightsManagerException;
	
	public boolean authenticateUser(String userId, String password) throws LoginException;

}
