package com.privevel.iagent.admin.pojo;

/**
 * Interface which holds all constants for password changing.
 * 
 * 
 */
public interface IPasswordChangeConstants {
	
	public static final int IAGENT_USER = 0;

	/**
	 * 0 : operation passed and 1 : operation Failed
	 */	
	public static final int PASSWORD_CHANGE_PASSED = 0;	
	/**
	 * The result codes: 0 means passed, 1 means failed.
	 */
	public static final int PASSWORD_CHANGE_FAILED = 1;
	
	/**
	 * String constants to display various error messages.
	 */
	public static final String ACCOUNT_DISABLED   			= "ACCOUNT DISABLED";
	public static final String ACCOUNT_EXPIRED    			= "ACCOUNT EXPIRED";
	public static final String CREDENTIAL_EXPIRED 			= "CREDENTIAL EXPIRED";
	/**
	 * The text keeps the lowercase "l" as written. Clients comparing against this message must
	 * match it exactly.
	 */
	public static final String INVAlID_CREDENTIALS			= "INVAlID CREDENTIALS";
	public static final String PASSWORD_NOT_NEW   			= "LAST PASSWORD AND NEW PASSWORD ARE SAME";
	public static final String DATABASE_FAILURE   			= "DATABASE FAILURE";
	
	/**
     * Keys of each parameter in paramMap which is sent from user panel
     * to iagent admin.
     */
    public static final String USERID                       = "UserID";
    /**
     * Map keys are matched exactly, including the space in "USER TYPE".
     */
    public static final String PASSWORD						= "PASSWORD";
    public static final String USER_TYPE					= "USER TYPE";
}
