/*
 * A user data provider with no backing store: it lists no users and refuses every login, so
 * callers get an empty, usable list rather than null.
 */
package com.privevel.iagent.admin.userdata;

import com.privevel.iagent.admin.authentication.LoginException;
import com.privevel.iagent.admin.exception.RoleRightsManagerException;
import com.privevel.iagent.admin.pojo.UserBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class EmptyUserDataProvider implements IUserDataProvider {
	
	private static final Logger log = Logger.getLogger(EmptyUserDataProvider.class);

	@Override
	public List<UserBean> getUsers() throws RoleRightsManagerException {
		List<UserBean> usersList = new ArrayList<UserBean>();
		log.info("Returning Blank List of users, As No CTI Server Available");
		return usersList;
	}

	@Override
	public boolean authenticateUser(String userId, String password) throws LoginException {
		// Rejects every credential pair, null included, without looking at it.
		return false;
	}

}
