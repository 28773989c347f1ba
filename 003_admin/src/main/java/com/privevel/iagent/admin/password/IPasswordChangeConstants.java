/*
 * Shared constants for password change: numeric result codes, message texts and map keys.
 * IAGENT_USER and PASSWORD_CHANGE_PASSED are both 0, so compare each only within its own context.
 */
package com.privevel.iagent.admin.password;

public interface IPasswordChangeConstants {
	public static final int IAGENT_USER = 0;
	public static final int PASSWORD_CHANGE_PASSED = 0;
	public static final int PASSWORD_CHANGE_FAILED = 1;
	public static final String ACCOUNT_DISABLED = "ACCOUNT DISABLED";
	public static final String ACCOUNT_EXPIRED = "ACCOUNT EXPIRED";
	public static final String CREDENTIAL_EXPIRED = "CREDENTIAL EXPIRED";
	public static final String INVAlID_CREDENTIALS = "INVAlID CREDENTIALS";
	public static final String PASSWORD_NOT_NEW = "LAST PASSWORD AND NEW PASSWORD ARE SAME";
	public static final String DATABASE_FAILURE = "DATABASE FAILURE";
	public static final String USERID = "UserID";
	public static final String PASSWORD = "PASSWORD";
	public static final String USER_TYPE = "USER TYPE";
}
