/*
 * Exposes admin-user and rights operations to remote callers. Each method builds a new
 * AdminUserDAO, delegates one call to it, and turns any Throwable into a
 * RoleRightsManagerException that carries only the original message. No state is shared between
 * calls apart from the static logger. getRightsNotAssined is the one method that combines work: it
 * runs two DAO queries and uses doesUserHasRight to keep only the rights the logged-in user also
 * holds.
 */
package com.privevel.iagent.admin.rpc;

import com.privevel.iagent.admin.dao.AdminUserDAO;
import com.privevel.iagent.admin.exception.RoleRightsManagerException;
import com.privevel.iagent.admin.pojo.AdminRights;
import com.privevel.iagent.admin.pojo.AdminUserRights;
import com.privevel.iagent.admin.pojo.AdminUsers;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class AdminRightsManagerRpc {

	private static Logger log = Logger.getLogger(AdminRightsManagerRpc.class);

	/**
	 * Catching Throwable means errors as well as exceptions reach the caller as
	 * RoleRightsManagerException. The original exception is not attached as a cause, only its
	 * message text.
	 */
	public Boolean createUser(AdminUsers adminUser)	throws RoleRightsManagerException {
		try {
			AdminUserDAO dao = new AdminUserDAO();
			return dao.createUser(adminUser);
		} catch (Throwable e) {
			throw new RoleRightsManagerException("Fail to create user due to " + e.getMessage());

		}
	}
	
	public Boolean updateUser(AdminUsers adminUser)	throws RoleRightsManagerException {
		try {
			AdminUserDAO dao = new AdminUserDAO();
			return dao.updateUser(adminUser);
		} catch (Throwable e) {
			throw new RoleRightsManagerException("Fail to update user due to " + e.getMessage());

		}
	}

	public List<AdminUsers> getUsers(String userName) throws RoleRightsManagerException {
		try {
			AdminUserDAO dao = new AdminUserDAO();
			return dao.getUsers(userName);
		} catch (Throwable e) {
			throw new RoleRightsManagerException("Fail to get user due to " + e.getMessage());
		}
	}

	public List<AdminUsers> getAllUsers() throws RoleRightsManagerException {
		try {
			AdminUserDAO dao = new AdminUserDAO();
			return dao.getAllUsers();
		} catch (Throwable e) {
			throw new RoleRightsManagerException("Fail to get all user due to "+ e.getMessage());
		}
	}

	public int deleteUser(String userId) throws RoleRightsManagerException {
		try {
			AdminUserDAO dao = new AdminUserDAO();
			return dao.deleteUser(userId);
		} catch (Throwable e) {
			throw new RoleRightsManagerException("Fail to delete user due to "+ e.getMessage());
		}
	}

	/**
	 * Despite the name, this returns only the rights assigned to logInUser, not every right known
	 * to the DAO.
	 */
	public List<AdminRights> getAllRights(String logInUser) throws RoleRightsManagerException {
		try {
			AdminUserDAO dao = new AdminUserDAO();
			return dao.getRightsAssigned(logInUser);
		} catch (Throwable e) {
			log.error("Fail to fetch all the roles ", e);
			throw new RoleRightsManagerException(	"Fail to fetch all the roles due to " + e.getMessage());
		}
	}

	public List<AdminUserRights> getAdminUsersRights(String userId, String logInUser)	throws RoleRightsManagerException {
		try {
			AdminUserDAO dao = new AdminUserDAO();
			return dao.getAdminUsersRights(userId);
		} catch (Throwable e) {
			log.error("Fail to fetch all the rights ", e);
			throw new RoleRightsManagerException(	"Fail to fetch all the rights due to " + e.getMessage());
		}
	}

	public List<AdminRights> getRightsNotAssined(String userId, String logInUser) throws RoleRightsManagerException {
		try {
			AdminUserDAO dao = new AdminUserDAO();
			//only rights also held by the logged in user are returned
			List<AdminRights> listSend = new ArrayList<AdminRights>();
			List<AdminRights> list = new ArrayList<AdminRights>();
			// The caller's rights are loaded once before the loop, so every candidate is checked
			// against the same list rather than queried again per item.
			List<AdminRights> loggedInAdminRights = dao.getRightsAssigned(logInUser);
			list = dao.getRightsNotAssined(userId);
			// Example: the target lacks rights 3, 5 and 9 and the logged-in user holds 3 and 9.
			// The result is [3, 9], kept in the order the DAO returned them.
			for (int i = 0; i < list.size(); i++) {
				if(doesUserHasRight(loggedInAdminRights,list.get(i).getId()))
					listSend.add(list.get(i));
			}	
			
			return listSend;
		} catch (Throwable e) {
			log.error("Fail to fetch all the roles ", e);
			throw new RoleRightsManagerException("Fail to fetch all the roles due to "+ e.getMessage());
		}
	}
	
	/**
	 * Linear scan that compares ids by int value and returns false on an empty list. Any entry
	 * with a null id throws NullPointerException at intValue(), which the caller's catch turns
	 * into RoleRightsManagerException.
	 */
	private boolean doesUserHasRight(List<AdminRights> adminRights, int rightToCheck) {
		for (AdminRights adminRight : adminRights) {
			if(adminRight.getId().intValue() == rightToCheck)
				return true;
		}
		return false;
	}

}
