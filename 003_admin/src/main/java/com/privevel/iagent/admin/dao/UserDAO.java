/*
 * Stores and queries UserBean rows and their UserRoleMap role links through Hibernate. Each public
 * method opens its own session from the base DAO's getSession and releases it in a finally block.
 * Write methods use one transaction per call. On any Throwable they roll it back, log and rethrow;
 * updatePassword instead reports failures through its response status. Passwords are stored as
 * trimmed MIME Base64 text of the password's default-charset bytes, so createUser, updateUser and
 * updatePassword must encode the same way for updatePassword's equality checks to match.
 */
package com.privevel.iagent.admin.dao;

import com.privevel.iagent.admin.dto.UserRoleDTO;
import com.privevel.iagent.admin.password.IPasswordChangeConstants;
import com.privevel.iagent.admin.password.PasswordChangeRequest;
import com.privevel.iagent.admin.password.PasswordChangeResponse;
import com.privevel.iagent.admin.pojo.RoleBean;
import com.privevel.iagent.admin.pojo.UserBean;
import com.privevel.iagent.admin.pojo.UserRoleMap;
import com.privevel.iagent.admin.userdata.IUserDataProvider;
import com.privevel.iagent.common.db.dao.IAgentBaseDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import java.util.Base64;

public class UserDAO extends IAgentBaseDao {
	private static Logger log = Logger.getLogger(UserDAO.class);
	/**
	 * Prefix search on firstName within one userType; getUsers appends the trailing wildcard.
	 */
	private static final String SELECT_USER = "from UserBean where firstName like :userName and userType = :userType";
	private static final String SELECT_USER_FOR_UPDATE = "from UserBean where id = :id";
	private static final String SELECT_USER_FOR_PASSWORDCHANGE = "from UserBean where userId = :userId and userType = :userType";
	private static final String SELECT_ALL_USER = "from UserBean where userType = :userType";
	/**
	 * Compares userType with the literal '1' inside the query, so it takes no parameters.
	 */
	private static final String SELECT_ALL_USER_WITHOUT_ICM = "from UserBean where userType!='1'";
	/**
	 * Matches mappings by the numeric UserBean id, not by the userId login string.
	 */
	private static final String DELETE_USER_FROM_ROLE = "delete from UserRoleMap where id.userBean.id = :id";
	private static final String DELETE_USER = "delete from UserBean a where a.id= :id";
    /**
     * Selects the RoleBean side of each mapping whose user has the given userId and userType.
     */
    private static final String SELECT_USER_ROLES = "select id.roleBean from UserRoleMap a where a.id.userBean.userId = :userId and a.id.userBean.userType = :userType";
    /**
     * Bulk HQL update used by createICMUsers; it returns the number of matched rows, which decides
     * whether an insert is needed.
     */
    private static final String UPDATE_USER = "update UserBean set firstName = :firstName, lastName = :lastName where userId = :userId and userType =:userType";

	/**
	 * Returns true on commit; every failure path rethrows, so false is never returned to a caller.
	 */
	public boolean createUser(UserBean userBean) throws Throwable {
		Transaction tx = null;
		boolean isCreated = false;
		String userId = null;
		String password = null;
		Session session = null;
			try {
				session = getSession();
				tx = session.beginTransaction();
	            userId = userBean.getUserId();
	            // A null userId is saved unchanged; otherwise it is stored lowercased, so lookups
	            // by userId must use the lowercase form.
	            if (userId != null) 
	                userBean.setUserId(userId.toLowerCase());
	            userBean.setDateCreated(new Date());
	            Base64.Encoder encoder = Base64.getMimeEncoder();
	            // The MIME encoder turns each 3 input bytes into 4 characters, so a 3-byte
	            // password is stored as 4 characters. A null password throws here, and the
	            // transaction is rolled back.
	            password = encoder.encodeToString(userBean.getPassword().getBytes());
	            userBean.setPassword(password.trim());
				session.save(userBean);
	            tx.commit();
	            isCreated = true;
	            log.info("save successful");
			} catch (Throwable tEx) {
				// The rollback is only attempted while the transaction is still active. A failed
				// rollback is logged and does not hide the original exception, which is rethrown.
				if (tx != null && tx.isActive()) {
					try {
						tx.rollback();
					} catch (HibernateException e1) {
						log.error("Error rolling back transaction " + e1);
					}
				}
				log.error("Fail to create user ", tEx);
				throw tEx;
	        } finally {
	    		if (session != null) {
	    			session.close();
	    		}
	        }
	    return isCreated;
	}

	/**
	 * Upserts a batch in one transaction: an existing row with the same userId and userType gets
	 * its names updated; otherwise the bean itself is saved. Any failure rolls back the whole
	 * batch, and an empty list commits nothing but still returns true.
	 */
	public boolean createICMUsers(List<UserBean> userBean) throws Throwable {
		Transaction tx = null;
		boolean isCreated = false;
		Session session = null;
		try {
			session = getSession();
			tx = session.beginTransaction();
			for(UserBean user: userBean){
				Query query = session.createQuery(UPDATE_USER);
				query.setParameter("firstName", user.getFirstName());
				query.setParameter("lastName", user.getLastName());
				query.setParameter("userId", user.getUserId());
				query.setInteger("userType", user.getUserType());
				int rowCount = query.executeUpdate();
				log.debug("Rows affected: " + rowCount);
				// Zero matched rows means no such user exists yet, so saveOrUpdate writes the full
				// bean, including fields the bulk update leaves alone.
				if(rowCount == 0)
					session.saveOrUpdate(user);
			}
			
			tx.commit();
		    isCreated = true;
			log.info("save successful");
		} catch (Throwable tEx) {
			if (tx != null && tx.isActive()) {
				try {
					tx.rollback();
				} catch (HibernateException e1) {
					log.error("Error rolling back transaction " + e1);
				}
			}
			log.error("Fail to update Users table ", tEx);
			throw tEx;
		} finally {
			if (session != null) {
				session.close();
			}
		}
		return isCreated;
	}

	/**
	 * Read-only lookup with no transaction; the session is released through cleanSession rather
	 * than closed directly.
	 */
	public List<UserBean> getUsers(String userName, int userType)
			throws Throwable {
		log.debug("finding UserBean instances");
		Session hSession = null;
			try {
				hSession = getSession();
				Query query = hSession.createQuery(SELECT_USER);
				// For example "Jo" becomes "Jo%", matching any first name starting with Jo; a null
				// userName becomes the text "null%".
				query.setParameter("userName", userName+'%');
				query.setInteger("userType", userType);
				List<UserBean> list = query.list();
		    		cleanSession(hSession); 
				return list;
			} catch (Throwable re) {
					if (hSession != null) {
						cleanSession(hSession);
					}
					log.error("finding UserBean instances failed ", re);
					throw re;
			} finally {
				if (hSession != null) {
					cleanSession(hSession);
				}
			}
	}

	/**
	 * Returns every user of one userType; the list is empty, not null, when none match.
	 */
	public List<UserBean> getAllUsers(int userType)
			throws Throwable {
		log.debug("finding UserBean instances for userType "+userType);
		Session hSession = null;
			try {
				hSession = getSession();
				Query query = hSession.createQuery(SELECT_ALL_USER);
				query.setInteger("userType", userType);
				List<UserBean> list = query.list();
		    		cleanSession(hSession); 
				return list;
			} catch (Throwable re) {
					if (hSession != null) {
						cleanSession(hSession);
					}
					log.error("finding UserBean instances failed or userType "+userType, re);
					throw re;
			} finally {
				if (hSession != null) {
					cleanSession(hSession);
				}
			}
	}
	
	/**
	 * Lists users whose userType is not '1', using the fixed SELECT_ALL_USER_WITHOUT_ICM query.
	 */
	public List<UserBean> getAllUsersWithoutICM()
			throws Throwable {
		log.debug("finding UserBean for all users with out icm user ");
		Session hSession = null;
			try {
				hSession = getSession();
				Query query = hSession.createQuery(SELECT_ALL_USER_WITHOUT_ICM);
				List<UserBean> list = query.list();
		    		cleanSession(hSession); 
				return list;
			} catch (Throwable re) {
					if (hSession != null) {
						cleanSession(hSession);
					}
					log.error("finding UserBean for all users with out icm user ", re);
					throw re;
			} finally {
				if (hSession != null) {
					cleanSession(hSession);
				}
			}
	}


	/**
	 * Returns every UserBean row regardless of userType.
	 */
	public List<UserBean> findAll() throws Throwable {
		log.debug("finding all UserBean instances");
		Session hSession = null;
		try {
			hSession = getSession();
			Query query = hSession.createQuery("from UserBean");
			List<UserBean> list = query.list();
			return list;
		} catch (Throwable re) {
				if (hSession != null) {
						cleanSession(hSession);
				}
				log.error("finding all UserBean instances failed ", re);
				throw re;
		} finally {
			if (hSession != null) {
				cleanSession(hSession);
			}
		}
	}

	/**
	 * Filters on userId only, so Hibernate's uniqueResult throws if the same userId exists under
	 * several user types. It returns null when no row matches.
	 */
	public UserBean findUser(String userId) throws Throwable {
		Session hSession = null;
		try {
			hSession = getSession();
			Query query = getSession().createQuery("from UserBean where userId = :userId");
			query.setParameter("userId", userId);
			return (UserBean)query.uniqueResult();
		} catch (Throwable re) {
			if (hSession != null) {
				cleanSession(hSession);
			}
			log.error("finding all UserBean instances failed ", re);
			throw re;
		} finally {
			if (hSession != null) {
				cleanSession(hSession);
			}
		}

	}

	/**
	 * Removes the user's role mappings and then the user row in one transaction. Returns the
	 * number of user rows deleted, or 0 after rolling back when no user has that id.
	 */
	public int deleteUser(int id) throws Throwable {
		Transaction tx = null;
		Query query = null;
		Session session = null;
		int row = 0;
			try {
				session = getSession();
				tx = session.beginTransaction();
				query = session.createQuery(DELETE_USER_FROM_ROLE);
				query.setParameter("id", id);
				row = query.executeUpdate();
				query = null;
				// The mapping delete count is discarded; only the user-row count decides the
				// result.
				row = 0;
				query = session.createQuery(DELETE_USER);
				query.setParameter("id", id);
				row = query.executeUpdate();
				// Rolling back here also restores any role mappings deleted above, so an unknown
				// id leaves the tables unchanged.
				if (row == 0) {
					tx.rollback();
					return row;
				}
				log.info("Deleted user with id  " + id + " from user table...");
				tx.commit();
			} catch (Throwable tEx) {
				if (tx != null && tx.isActive()) {
					try {
						tx.rollback();
					} catch (HibernateException e1) {
						log.error("Error rolling back transaction " + e1);
					}
				}
				log.error("Fail to delete user ", tEx);
				throw tEx;
			} finally {
				if (session != null) {
					session.close();
				}
			}
		    return row;
   	}

	/**
	 * Builds one DTO per existing role, marking those the user holds. For example, roles {1,2,3}
	 * with role 2 assigned give three DTOs in which only role 2 is selected.
	 */
	public List<UserRoleDTO> getAssignedUserRoles(String userId, int userType)
    	throws Throwable {
    	
    	List<UserRoleDTO> returnList = new ArrayList<UserRoleDTO>();
    	UserRoleDTO userRoleDTO = null;
    	Session session = null;
    	
        try {
        	session = getSession();
			Query query = session
					.createQuery(SELECT_USER_ROLES);
			query.setParameter("userId", userId);
			query.setInteger("userType", userType);
			List<RoleBean> assignedRoles = query.list();
			
			//Get all the roles from the roles table
			RolesDAO dao = (RolesDAO)DAOFactory.getFactory().getDAO("ROLES");
			List<RoleBean> rolesList = dao.getAllRoles();
			
			// If either query yields null, an empty list is returned instead of failing.
			if(assignedRoles != null && rolesList != null){
				for(RoleBean outerBean: rolesList){
					userRoleDTO = new UserRoleDTO();
					//Copy the role id and name from RoleBean to UserRoleDTO
					userRoleDTO.setRoleId(outerBean.getRoleId());
					userRoleDTO.setRoleName(outerBean.getRoleName());
					
					//Set the isSelected flag if there is a match.
					for(RoleBean innerBean: assignedRoles){
						// Linear scan of the assigned roles for each role, stopping at the first
						// match.
						if(outerBean.getRoleId() == innerBean.getRoleId()){
							userRoleDTO.setisSelected(true);
							break;
						}
					}
					//Add the DTO to the return list
					returnList.add(userRoleDTO);
					userRoleDTO = null;
				}
				
			}
		} catch (Throwable tEx) {
			log.error("Error in retrieving the assigned roles " + tEx);
			throw tEx;
        } finally {
        	if (session != null) {
        		cleanSession(session);
        	}
        }
        return returnList;
	}

	/**
	 * Replaces the user's whole role set. Old mappings are deleted first, then each new one is
	 * saved; an empty list leaves the user with no roles.
	 */
	public void updateUserRole(int id, List<UserRoleMap> userRoleList) throws Throwable {
		Transaction tx = null;
		Session session = null;
			try {
				session = getSession();
				tx = session.beginTransaction();
				Query query = session.createQuery(DELETE_USER_FROM_ROLE);
				query.setInteger("id", id);
				query.executeUpdate();
				for (UserRoleMap userRoleMap: userRoleList){
					session.save(userRoleMap);
					session.flush();
					// Flushing then clearing after each save writes that row immediately and
					// detaches it, so the session does not accumulate saved mappings.
					session.clear();
				}
				tx.commit();
			} catch (Throwable tEx) {
				if (tx != null && tx.isActive()) {
					try {
						tx.rollback();
					} catch (HibernateException e1) {
						log.error("Error rolling back transaction " + e1);
					}
				}
				throw tEx;
			} finally {
				if (session != null) {
					session.close();
				}
			}
	}

	   /**
	    * Returns false, after rolling back, when no row has the bean's id; otherwise it overwrites
	    * the stored row with the given bean.
	    */
	   public boolean updateUser(UserBean userBean)
		        throws Throwable {
		   log.debug("Updating user");
			boolean update = false;
			Session session = null;
			String password = null;
			Transaction tx = null;
	    try {
	    		session = getSession();
	    		tx = session.beginTransaction();
	          	Query query = session.createQuery(SELECT_USER_FOR_UPDATE);
	          	query.setInteger("id", userBean.getId());
	          	UserBean user = (UserBean)query.uniqueResult();
	    		if (user != null) {
	    			// Evicting the loaded copy lets session.update attach the caller's bean with
	    			// the same id without clashing with a second instance in the session.
	    			session.evict(user);
	    			if(user.getUserType() == IPasswordChangeConstants.IAGENT_USER){
	    				// A password equal to the stored value is treated as already encoded and
	    				// kept as is; a different value is encoded. This avoids encoding the
	    				// stored text a second time.
	    				if (!userBean.getPassword().equals(user.getPassword())) {
		    				Base64.Encoder encoder = Base64.getMimeEncoder();
		    				password = encoder.encodeToString(userBean.getPassword().getBytes());
		    				userBean.setPassword(password.trim());
	    				}
		          	}
	    			session.update(userBean);
	    			tx.commit();
				  	update = true;
	    		} else {
	    			tx.rollback();
	    		}
		    	// Both commit and rollback end the transaction, so this runs on both the success
		    	// and the not-found paths.
		    	if (!tx.isActive()) {
		    		log.debug("Update successful");
		    		cleanSession(session);
		    	}
	    } catch(Throwable throwable) {
	    		if (tx != null && tx.isActive()) {
					try {
						tx.rollback();
					} catch (HibernateException e1) {
						log.error("Error rolling back transaction " + e1);
					}
				}
		      	log.error("Exception : " , throwable);
                throw throwable;
	    } finally {
	    	if (session != null) {
	    		cleanSession(session);
	    	}      	
	    }
	    return update;
	}
	
	/**
	 * Never throws. Every outcome, including database errors, is returned as a response status
	 * with a reason text.
	 */
	public PasswordChangeResponse updatePassword(PasswordChangeRequest request){
		log.debug("in updatePassword");
		PasswordChangeResponse response = new PasswordChangeResponse();
		Session session = null;
		Transaction tx = null;
		String oldPassword = null;
		String newPassword = null;
		try {
		  session = getSession();
		  tx = session.beginTransaction();
		  Query query = session.createQuery(SELECT_USER_FOR_PASSWORDCHANGE);
      	  query.setParameter("userId", request.getUserId());
      	  // Only users of type IAGENT_USER can change their password through this method; others
      	  // get INVAlID CREDENTIALS.
      	  query.setParameter("userType", IPasswordChangeConstants.IAGENT_USER);
      	  UserBean user = (UserBean)query.uniqueResult();
      	  if(user != null){
      		session.evict(user);
      		Base64.Encoder encoder = Base64.getMimeEncoder();
	   		 oldPassword = request.getOldPassword();
	   		// The old password is encoded the same way createUser stores it, so a plain string
	   		// comparison checks it.
	   		oldPassword = encoder.encodeToString(oldPassword.getBytes());
	   		oldPassword = oldPassword.trim();
	   		if (oldPassword.equals(user.getPassword())) {
	   			newPassword = request.getNewPassword();
	   			newPassword = encoder.encodeToString(request.getNewPassword().getBytes());
	   			// Rejects reuse of the previous password only; the new value is not compared with
	   			// the current one here.
	   			if(newPassword.trim().equals(user.getLastPassword())){
	   				response.setStatus(IPasswordChangeConstants.PASSWORD_CHANGE_FAILED);
	   				response.setReason("LAST PASSWORD AND NEW PASSWORD ARE SAME");
	   			}
	   			else if (user.getEnable() != IUserDataProvider.ENABLE_USER) {
		            response.setStatus(IPasswordChangeConstants.PASSWORD_CHANGE_FAILED);
		            response.setReason("ACCOUNT DISABLED");
		          } else {
		        	user.setPassword(newPassword.trim());
		        	// oldPassword equals the stored password at this point, so the current value
		        	// becomes the last password.
		        	user.setLastPassword(oldPassword);
		 			user.setPasswordChangedDate(new Date());
		 			session.update(user);
		 			tx.commit();
		            response.setStatus(IPasswordChangeConstants.PASSWORD_CHANGE_PASSED);
		            response.setPasswordChanged(true);
		            response.setUser(user);
		          }
	   		}
	   		else {
               response.setStatus(IPasswordChangeConstants.PASSWORD_CHANGE_FAILED);
               response.setReason("INVAlID CREDENTIALS");
             }
      	  }
      	  else {
              response.setStatus(IPasswordChangeConstants.PASSWORD_CHANGE_FAILED);
              response.setReason("INVAlID CREDENTIALS");
            }
		} catch (Throwable tEx) {
			if (tx != null && tx.isActive()) {
				try {
					tx.rollback();
				} catch (HibernateException e1) {
					log.error("Error rolling back transaction " + e1);
				}
			}
			response.setStatus(IPasswordChangeConstants.PASSWORD_CHANGE_FAILED);
			response.setReason("DATABASE FAILURE");
			log.error("Fail to update user password ", tEx);
		}finally {
			if (session != null) {
				// Failure branches return without committing, so the still-open transaction is
				// rolled back before the session closes.
				if (tx != null && tx.isActive()) tx.rollback();
				session.close();
			}
		}
		return response;
	}
}
