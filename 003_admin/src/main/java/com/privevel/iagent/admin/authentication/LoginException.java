/*
 * Checked exception that carries a string return code, such as a reason code from ILoginConstants,
 * alongside the usual message and optional cause.
 */
package com.privevel.iagent.admin.authentication;

public class LoginException extends Exception {

	private static final long serialVersionUID = -3793847652203293351L;

	/**
	 * Fixed at construction; LoginServiceImpl always passes DATABASE_FAILURE.
	 */
	private final String returnCode;

	public LoginException(String returnCode, String message, Throwable cause) {
		super(message, cause);
		this.returnCode = returnCode;
	}

	public LoginException(String returnCode, String message) {
        super(message);
        this.returnCode = returnCode;
    }
	

    /**
	 * Get the return code reported by the exception.
	 */
	public final String getReturnCode() {
		return this.returnCode;
	}

	/**
	 * Get the exception details in a displayable format.
	 */
	public final String getExceptionDetails() {
		String exceptionDetails = this.getLocalizedMessage();
		if(exceptionDetails != null)
			exceptionDetails = this.getMessage();
		
		// Produces text like "[DATABASE_FAILURE] Fail to get user rights due to ...", used in the
		// service's error logs.
		return "[" + this.getReturnCode() + "] " + exceptionDetails;
	}
	
}
