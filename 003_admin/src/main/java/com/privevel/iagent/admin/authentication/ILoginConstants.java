/*
 * Constants shared by the login code: int codes for user type, login status and validation
 * outcome, string reason codes stored in a LoginResult, package names used to look up rights,
 * audit action names, and the keys under which values sit in a LoginRequest map.
 */
package com.privevel.iagent.admin.authentication;

public interface ILoginConstants {
	/**
	 * User type codes, stored per thread by LoginServiceImpl and passed to the DAO lookups of
	 * unique user id and user existence.
	 */
	public static final int IAGENT_USER 			= 0;
	public static final int ICM_USER 				= 1;
	public static final int THIRD_PARTY_USER 		= 2;
	
	/**
	 * LOGIN_FAILED equals the default int of a new LoginResult status, so a result returned
	 * without a status set reads as failed.
	 */
	public static final int LOGIN_FAILED 			= 0;
	public static final int LOGIN_SUCCEEDED 		= 1;
	
	/**
	 * Validation codes use the same numbers as the login codes in the opposite sense: 0 means
	 * passed here but failed for login.
	 */
	public static final int USER_VALIDATION_PASSED 	= 0;
	public static final int USER_VALIDATION_FAILED 	= 1;
	
	public static final String INVALID_ICM_USER 			= "INVALID_ICM_USER";
	public static final String VALID_ICM_USER 				= "VALID_ICM_USER";
	public static final String INVALID_THIRD_PARTY_USER 	= "INVALID_THIRD_PARTY_USER";
	public static final String VALID_THIRD_PARTY_USER 		= "VALID_THIRD_PARTY_USER";
	
	/**
	 * Package names passed as they stand to the DAO rights and function lookups, including the
	 * space in the knowledge base name.
	 */
	public static final String TICKETING_PACKAGE 		= "TICKETING";
	public static final String FINANCIAL_PACKAGE 		= "FINANCIAL";
	public static final String KNOWLEDGEBASE_PACKAGE 	= "KNOWLEDGE BASE";
	public static final String WORKFLKOW_PACKAGE 	= "WORKFLOW";
	public static final String UNKNOWN_ERROR 			= "UNKNOWN_ERROR";
	public static final String ACCOUNT_DISABLED 		= "ACCOUNT_DISABLED";
	public static final String ACCOUNT_EXPIRED 			= "ACCOUNT_EXPIRED";
	public static final String CREDENTIAL_EXPIRED 		= "CREDENTIAL_EXPIRED";
	public static final String INVAlID_CREDENTIALS 		= "INVAlID_CREDENTIALS";
	public static final String DATABASE_FAILURE 		= "DATABASE_FAILURE";
	
	public static final String LOGIN 					= "LOGIN";
	public static final String LOGOUT 					= "LOGOUT";
	
	/**
	 * Keys into a LoginRequest; USERID is mixed case unlike the other keys, so lookups must use
	 * the constant rather than a typed string.
	 */
	public static final String USERID 					= "UserID";
	public static final String PASSWORD 				= "PASSWORD";
	public static final String ACCESSED_URL 			= "ACCESSED_URL";
	public static final String CLIENT_END_ADDRESS		= "CLIENT_END_ADDRESS";	
	
	/**
	 * logout reads this key and casts its value to Integer.
	 */
	public static final String USER_TYPE = "USER_TYPE";

}
