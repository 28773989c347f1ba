/*
 * Checks admin logins and changes admin passwords against the MIME Base64 text that
 * AdminUserDAO.createUser stores. validate loads the AdminUsers row by primary key, decodes the
 * stored value and compares it with the supplied password, returning the user or null.
 * updatePassword makes the same check on the old password and, in one transaction, writes the new
 * password in encoded form. Each method takes its own session and releases it through cleanSession
 * in a finally block.
 */
package com.privevel.iagent.admin.dao;

import com.privevel.iagent.admin.exception.AdminAuthenticationException;
import com.privevel.iagent.admin.pojo.AdminPasswordChangeRequest;
import com.privevel.iagent.admin.pojo.AdminPasswordChangeResponse;
import com.privevel.iagent.admin.pojo.AdminUsers;
import com.privevel.iagent.admin.pojo.IPasswordChangeConstants;
import com.privevel.iagent.common.db.dao.IAgentBaseDao;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

import java.util.Base64;

/**
 * 
 *This class have implementation for validate and updatePassword
 *functionality
 */

public class AdminUserRightsDAO extends IAgentBaseDao {

	private static final Logger log = Logger.getLogger(AdminUserRightsDAO.class);
	
	
	/**
	 * This method will validate user login information.
	 * 
	 * @param userId 
	 * @param password
	 * @return AdminUsers
	 * @throws AdminAuthenticationException
	 */
	
	public AdminUsers validate(String userId, String password) throws AdminAuthenticationException {

		log.debug("Validating user-- : " + userId);
		
		Session session = this.getSession();
		try {
			// Lookup is by exact primary key using the id as given, while createUser stores ids
			// lowercased.
			AdminUsers adminUsers = (AdminUsers) session.get("com.privevel.iagent.admin.pojo.AdminUsers", userId);
			if(null == adminUsers){
				log.debug("An invalid user id entered");
				return null;
			}
			Base64.Decoder decoder = Base64.getMimeDecoder();
			// The MIME decoder skips line separators, so values written by createUser (no trailing
			// separator) and by updatePassword (with one) decode alike.
			String storedPassword = new String(decoder.decode(adminUsers.getPassword()));		
			// A null password throws here and, like any Exception in this block, is wrapped into
			// AdminAuthenticationException; a wrong password just returns null.
			if(password.equals(storedPassword)){
				return adminUsers;
			}
			log.debug("An Invalid Password entered");
			return null;
		} catch (Exception re) {
			log.error("RuntimeException", re);
			throw new AdminAuthenticationException(re);
		}finally{
			this.cleanSession(session);
		}
	}
	
	
	/**
	 * This method is used to update user password.
	 * 
	 * @param userId
	 * @param oldPass
	 * @param newPass
	 * @return AdminPasswordChangeResponse
	 */
	
	
	public AdminPasswordChangeResponse updatePassword(String userId,String oldPass,String newPass){
		log.debug("in updatePassword");

		AdminPasswordChangeResponse response = new AdminPasswordChangeResponse();
		AdminPasswordChangeRequest request = new AdminPasswordChangeRequest();
		request.setUserId(userId);
		request.setNewPassword(newPass);
		request.setOldPassword(oldPass);
		
		Session session = this.getSession();
		Transaction tx = null;
		
		String newPassword = null;
		try {
			tx = session.beginTransaction();
			AdminUsers adminUsers = (AdminUsers) session.get("com.privevel.iagent.admin.pojo.AdminUsers", request.getUserId());
			
			if(adminUsers != null){
				//Verifying old password  
				Base64.Decoder decoder = Base64.getMimeDecoder();
				String storedPassword = new String(decoder.decode(adminUsers.getPassword()));
		        
		        /* If old password is correct */ 
		        if(storedPassword.equals(request.getOldPassword())){
		        	Base64.Encoder encoder = Base64.getMimeEncoder(76, System.lineSeparator().getBytes());
		        	// A separator is appended after any non-empty encoding, e.g. "abc" is stored
		        	// as "YWJj" followed by the platform line separator; an empty new password is
		        	// stored as "".
		        	newPassword = encoder.encodeToString(request.getNewPassword().getBytes()) + (request.getNewPassword().isEmpty() ? "" : System.lineSeparator());
		            adminUsers.setPassword(newPassword);
		            session.update(adminUsers);
		            tx.commit();
		            response.setStatus(IPasswordChangeConstants.PASSWORD_CHANGE_PASSED);
		            response.setPasswordChanged(true);
		        } else{
		        	 /* If old password is incorrect */
		        	 tx.rollback();
		        	 // An unknown user and a wrong old password produce the same status and
		        	 // reason, so callers cannot tell them apart.
		        	 response.setStatus(IPasswordChangeConstants.PASSWORD_CHANGE_FAILED);
			         response.setReason("INVAlID CREDENTIALS");
		        }
			}else{
				tx.rollback();
				response.setStatus(IPasswordChangeConstants.PASSWORD_CHANGE_FAILED);
				response.setReason("INVAlID CREDENTIALS");
			}
			
		}catch (Throwable tEx) {
			
			if (tx != null && tx.isActive()) {
				try {
					tx.rollback();
				} catch (HibernateException e1) {
					log.error("Error rolling back transaction " + e1);
				}
			}
			// Failures inside the transaction are reported through the response rather than
			// thrown.
			response.setStatus(IPasswordChangeConstants.PASSWORD_CHANGE_FAILED);
	        response.setReason("DATABASE FAILURE");
			log.error("Fail to update user password ", tEx);
			return response;
		}finally{
			this.cleanSession(session);
		}
		return response;   
	}
	
	/**
	 * Prints a fixed string in the format updatePassword writes, including the trailing line
	 * separator.
	 */
	public static void main(String[] args) {
		Base64.Encoder encoder = Base64.getMimeEncoder(76, System.lineSeparator().getBytes());
		String encrypCtiPwd = encoder.encodeToString("CRM".getBytes()) + System.lineSeparator();
		System.out.println(encrypCtiPwd);
	}
	
}
