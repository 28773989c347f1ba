package com.privevel.iagent.admin.rpc;

import com.privevel.iagent.admin.dao.AdminDAO;
import com.privevel.iagent.admin.dao.DAOFactory;
import com.privevel.iagent.admin.dao.RolesDAO;
import com.privevel.iagent.admin.dao.UserDAO;
import com.privevel.iagent.admin.dto.FunctionBeanDTO;
import com.privevel.iagent.admin.dto.UserRoleDTO;
import com.privevel.iagent.admin.exception.RoleRightsManagerException;
import com.privevel.iagent.admin.password.PasswordChangeRequest;
import com.privevel.iagent.admin.password.PasswordChangeResponse;
import com.privevel.iagent.admin.pojo.FunctionBean;
import com.privevel.iagent.admin.pojo.RoleBean;
import com.privevel.iagent.admin.pojo.RoleFunctionMap;
import com.privevel.iagent.admin.pojo.UserBean;
import com.privevel.iagent.admin.pojo.UserRoleMap;
import com.privevel.iagent.admin.userdata.UserDataAdapter;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * The Class RoleRightsManagerRPC is the RPC interface to IAgent Admin to all
 * the user management. It consists of all the operations which are available in
 * User Management UI.
 */
public class RoleRightsManagerRPC {

	/** The log. */
	private static Logger log = Logger.getLogger(RoleRightsManagerRPC.class);

	/**
	 * Creates the user.
	 *
	 * @param userBean
	 *            the user bean
	 * @return the boolean
	 * @throws RoleRightsManagerException
	 */
	public Boolean createUser(UserBean userBean) throws RoleRightsManagerException {
		// Each method here follows the same pattern: it looks up the DAO by key on every call, and
		// it wraps any Throwable, including Errors, in a RoleRightsManagerException.
		try {
			UserDAO dao = (UserDAO) DAOFactory.getFactory().getDAO("USER");
			return dao.createUser(userBean);
		} catch (Throwable e) {
			// Only the message of the original failure is carried over, so its type and stack
			// trace are lost. A failure without a message reads "due to null".
			throw new RoleRightsManagerException("Fail to create user due to " + e.getMessage());
		}
	}

	/**
	 * Gets the users.
	 *
	 * @param userName
	 *            the user name
	 * @return the users
	 * @throws RoleRightsManagerException
	 */
	public List<UserBean> getUsers(String userName, int userType) throws RoleRightsManagerException {
		try {
			UserDAO dao = (UserDAO) DAOFactory.getFactory().getDAO("USER");
			// The user type is passed to the DAO unchanged. This method does no filtering of its
			// own.
			return dao.getUsers(userName, userType);
		} catch (Throwable e) {
			throw new RoleRightsManagerException("Fail to get user due to " + e.getMessage());
		}
	}

	/**
	 * Gets the all users.
	 *
	 * @return the all users
	 * @throws RoleRightsManagerException
	 */
	public List<UserBean> getAllUsers() throws RoleRightsManagerException {
		// Unlike getAllUsers(int), this uses findAll, so no user type filter is applied.
		try {
			UserDAO dao = (UserDAO) DAOFactory.getFactory().getDAO("USER");
			return dao.findAll();
		} catch (Throwable e) {
			throw new RoleRightsManagerException("Fail to get all user due to " + e.getMessage());
		}
	}

	/**
	 * Gets the all users.
	 *
	 * @return the all users
	 * @throws RoleRightsManagerException
	 */
	public List<UserBean> getAllUsers(int userType) throws RoleRightsManagerException {
		try {
			UserDAO dao = (UserDAO) DAOFactory.getFactory().getDAO("USER");
			return dao.getAllUsers(userType);
		} catch (Throwable e) {
			throw new RoleRightsManagerException("Fail to get all user due to " + e.getMessage());
		}
	}

	/**
	 * Gets all users except the ICM users.
	 *
	 * @return the users
	 * @throws RoleRightsManagerException
	 */
	public List<UserBean> getAllUsersWithoutICM() throws RoleRightsManagerException {
		try {
			UserDAO dao = (UserDAO) DAOFactory.getFactory().getDAO("USER");
			return dao.getAllUsersWithoutICM();
		} catch (Throwable e) {
			throw new RoleRightsManagerException("Fail to get all user due to " + e.getMessage());
		}
	}

	/**
	 * update user.
	 *
	 * @param user
	 *            the user
	 */
	public boolean updateUser(UserBean user) throws RoleRightsManagerException {
		// The boolean comes straight from the DAO. A false result is returned to the caller and is
		// not turned into an exception.
		try {
			UserDAO dao = (UserDAO) DAOFactory.getFactory().getDAO("USER");
			return dao.updateUser(user);
		} catch (Throwable e) {
			throw new RoleRightsManagerException("update user failed due to " + e.getMessage());
		}
	}

	/**
	 * Delete user.
	 *
	 * @param id
	 *            the id
	 * @return the result of the delete
	 */
	public int deleteUser(int id) throws RoleRightsManagerException {
		try {
			UserDAO dao = (UserDAO) DAOFactory.getFactory().getDAO("USER");
			// The int from the DAO is returned unchanged. Its meaning, such as a row count, is set
			// by the DAO.
			return dao.deleteUser(id);
		} catch (Throwable e) {
			throw new RoleRightsManagerException("Fail to delete user due to " + e.getMessage());
		}
	}

	/**
	 * Update user role.
	 *
	 * @param id
	 *            the id
	 * @param userRoleList
	 *            the user role list
	 */
	public void updateUserRole(int id, List<UserRoleMap> userRoleList) throws RoleRightsManagerException {
		try {
			UserDAO dao = (UserDAO) DAOFactory.getFactory().getDAO("USER");
			dao.updateUserRole(id, userRoleList);
		} catch (Throwable e) {
			throw new RoleRightsManagerException("Fail to update user roles due to " + e.getMessage());
		}
	}

	/**
	 * Load cti users.
	 *
	 * @return true, if successful
	 */
	public boolean loadCTIUsers() throws RoleRightsManagerException {

		// The adapter call sits outside the try, so anything it throws reaches the caller without
		// this method's wrapping message.
		List<UserBean> list = UserDataAdapter.getInstance().getUserData("ICM_USER");
		// A null list means no user data was available, and the method returns false. An empty
		// list is still handed to the DAO.
		if (list != null) {
			try {
				UserDAO dao = (UserDAO) DAOFactory.getFactory().getDAO("USER");
				return dao.createICMUsers(list);
			} catch (Throwable e) {
				throw new RoleRightsManagerException("Fail to update Users table due to " + e.getMessage());
			}
		}
		// Returning false here cannot be told apart from the DAO reporting that nothing was
		// created.
		return false;
	}

	/**
	 * Update password.
	 *
	 * @param request
	 *            the password change request
	 * @return the password change response
	 * @see com.privevel.iagent.admin.password.PasswordChangeRequest
	 * @see com.privevel.iagent.admin.password.PasswordChangeResponse
	 */
	public PasswordChangeResponse updatePassword(PasswordChangeRequest request) throws RoleRightsManagerException {
		try {
			UserDAO dao = (UserDAO) DAOFactory.getFactory().getDAO("USER");
			return dao.updatePassword(request);
		} catch (Throwable e) {
			throw new RoleRightsManagerException("Fail to update user password due to " + e.getMessage());
		}
	}

	/**
	 * Adds the role.
	 *
	 * @param role
	 *            the role
	 * @param packageBean
	 *            the packages
	 * @return the int
	 * @see com.privevel.iagent.admin.pojo.RoleBean
	 */
	public Integer addRole(RoleBean role, List<com.privevel.iagent.common.db.pojo.Package> packageBean)
			throws RoleRightsManagerException {

		// Unlike the user methods above, the role methods log before rethrowing, so a server-side
		// trace survives the loss of the cause.
		try {
			RolesDAO dao = (RolesDAO) DAOFactory.getFactory().getDAO("ROLES");
			return dao.addRole(role, packageBean);
		} catch (Throwable e) {
			// Only the message is logged here. The stack trace is dropped, unlike in updateRole
			// and getAllRoles.
			log.error("Fail to create role due to " + e.getMessage());
			throw new RoleRightsManagerException("Fail to create role due to " + e.getMessage());
		}
	}

	/**
	 * Update role.
	 *
	 * @param role
	 *            the role
	 * @return true, if successful
	 * @see com.privevel.iagent.admin.pojo.RoleBean
	 */
	public boolean updateRole(RoleBean role) throws RoleRightsManagerException {
		try {
			RolesDAO dao = (RolesDAO) DAOFactory.getFactory().getDAO("ROLES");
			// The DAO's transactional update is used here, so the role is saved through
			// updateWithTransaction rather than a plain update.
			return dao.updateWithTransaction(role);
		} catch (Throwable e) {
			// The full throwable is passed to the logger, so the stack trace is recorded even
			// though the thrown exception keeps only the message.
			log.error("Fail to update role ", e);
			throw new RoleRightsManagerException("Fail to update role due to " + e.getMessage());
		}
	}

	/**
	 * Gets the all roles.
	 *
	 * @return the all roles
	 */
	public List<RoleBean> getAllRoles() throws RoleRightsManagerException {
		try {
			RolesDAO dao = (RolesDAO) DAOFactory.getFactory().getDAO("ROLES");
			return dao.getAllRoles();
		} catch (Throwable e) {
			log.error("Fail to fetch all the roles ", e);
			throw new RoleRightsManagerException("Fail to fetch all the roles due to " + e.getMessage());
		}
	}

	/**
	 * Get package Roles.
	 *
	 * @param packageId
	 *            the package id
	 * @return the package roles
	 */
	public List<RoleBean> getPackageRoles(int packageId) throws RoleRightsManagerException {
		try {
			RolesDAO dao = (RolesDAO) DAOFactory.getFactory().getDAO("ROLES");
			return dao.getPackageRoles(packageId);
		} catch (Throwable e) {
			throw new RoleRightsManagerException("Fail to fetch package roles due to " + e.getMessage());
		}
	}

	/**
	 * Adds the functions to role.
	 *
	 * @param roleFunctionsList
	 *            the role functions list
	 * @see com.privevel.iagent.admin.pojo.RoleFunctionMap
	 */
	public void addFunctionsToRole(List<RoleFunctionMap> roleFunctionsList) throws RoleRightsManagerException {

		try {
			RolesDAO dao = (RolesDAO) DAOFactory.getFactory().getDAO("ROLES");
			dao.addFunctionsToRole(roleFunctionsList);
		} catch (Throwable e) {
			throw new RoleRightsManagerException("Fail to add rights to a role due to " + e.getMessage());
		}
	}

	/**
	 * Update role rights.
	 *
	 * @param roleId
	 *            the role id
	 * @param packageId
	 *            the package id
	 * @param roleFunctionsList
	 *            the role functions list
	 * @see com.privevel.iagent.admin.pojo.RoleFunctionMap
	 */
	public void updateRoleRights(int roleId, int packageId, List<RoleFunctionMap> roleFunctionsList)
			throws RoleRightsManagerException {
		try {
			RolesDAO dao = (RolesDAO) DAOFactory.getFactory().getDAO("ROLES");
			// The package id goes to the DAO together with the role id. It is not checked here
			// against the package list.
			dao.updateRoleRights(roleId, packageId, roleFunctionsList);
		} catch (Throwable e) {
			throw new RoleRightsManagerException("Fail to update role rights due to " + e.getMessage());
		}
	}

	/**
	 * Delete role.
	 *
	 * @param roleId
	 *            the role id
	 * @return the int
	 */
	public int deleteRole(int roleId) throws RoleRightsManagerException {
		try {
			RolesDAO dao = (RolesDAO) DAOFactory.getFactory().getDAO("ROLES");
			return dao.deleteRole(roleId);
		} catch (Throwable e) {
			throw new RoleRightsManagerException("Fail to delete role due to " + e.getMessage());
		}
	}

	/**
	 * Gets the assigned user roles.
	 *
	 * @param userId
	 *            the user id
	 * @return the assigned user roles
	 * @see com.privevel.iagent.admin.dto.UserRoleDTO
	 */
	public List<UserRoleDTO> getAssignedUserRoles(String userId, int userType) throws RoleRightsManagerException {
		try {
			UserDAO dao = (UserDAO) DAOFactory.getFactory().getDAO("USER");
			return dao.getAssignedUserRoles(userId, userType);
		} catch (Throwable e) {
			// The failure is logged with its stack trace before being wrapped.
			log.error("Fail to get roles assigned to user ", e);
			throw new RoleRightsManagerException("Fail to get roles assigned to user due to " + e.getMessage());
		}
	}

	/**
	 * Gets the package list.
	 *
	 * @return the package list
	 * @see com.privevel.iagent.common.db.pojo.Package
	 */
	public List<com.privevel.iagent.common.db.pojo.Package> getPackageList() throws RoleRightsManagerException {
		try {
			AdminDAO dao = (AdminDAO) DAOFactory.getFactory().getDAO("ADMIN");
			return dao.getPackageList();
		} catch (Throwable e) {
			throw new RoleRightsManagerException("Fail to get package list due to " + e.getMessage());
		}
	}

	/**
	 * Gets the all functions.
	 *
	 * @return the all functions
	 * @see com.privevel.iagent.admin.pojo.FunctionBean
	 */
	public List<FunctionBean> getAllFunctions() throws RoleRightsManagerException {
		try {
			AdminDAO dao = (AdminDAO) DAOFactory.getFactory().getDAO("ADMIN");
			return dao.getAllFunctions();
		} catch (Throwable e) {
			throw new RoleRightsManagerException("Fail to get all FunctionBean list due to " + e.getMessage());
		}
	}

	/**
	 * Gets the functions.
	 *
	 * @param packageId
	 *            the package id
	 * @return the functions
	 * @see com.privevel.iagent.admin.pojo.FunctionBean
	 */
	public List<FunctionBean> getFunctions(int packageId) throws RoleRightsManagerException {
		try {
			AdminDAO dao = (AdminDAO) DAOFactory.getFactory().getDAO("ADMIN");
			return dao.getFunctions(packageId);
		} catch (Throwable e) {
			throw new RoleRightsManagerException("Fail to get FunctionBean list due to " + e.getMessage());
		}
	}

	/**
	 * Gets the assigned functions.
	 *
	 * @param packageId
	 *            the package id
	 * @param roleId
	 *            the role id
	 * @return the assigned functions
	 * @see com.privevel.iagent.admin.dto.FunctionBeanDTO
	 */
	public List<FunctionBeanDTO> getAssignedFunctions(int packageId, int roleId) throws RoleRightsManagerException {
		// The DAO lookup is outside the try. A factory failure or a failed cast therefore
		// propagates unwrapped and is not logged.
		AdminDAO dao = (AdminDAO) DAOFactory.getFactory().getDAO("ADMIN");
		try {
			return dao.getAssignedFunctions(packageId, roleId);
		} catch (Throwable e) {
			log.error("Error in retrieving the assigned rights ", e);
			throw new RoleRightsManagerException("Error in retrieving the assigned rights due to " + e.getMessage());
		}
	}

}
