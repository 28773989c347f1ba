package com.privevel.iagent.admin.exception;

/**
 *  Exception to be thrown when any errors occur while building the exact user rights for
 *  exernal packages.
 * 
 *
 */
public class AdminAuthenticationException extends Exception {

	/**
	 * Fixed serial version, so serialized instances stay compatible while the fields are
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Empty constructor.
	 */
	public AdminAuthenticationException() {
		super();
	}
	
	/**
	 * Constructor to be used when any exceptions are catched occurs.
	 * @param e
	 */
	public AdminAuthenticationException(Exception e) {
		// Keeps the caught exception as the cause, so its stack trace is preserved.
		super(e);
	}
	
	/**
	 * Constructor to be used localized exceptions are catched occurs.
	 * @param string
	 * @param e
	 */
	public AdminAuthenticationException(String string, Exception e) {
		// Message for the user plus the underlying cause.
		super(string, e);
	}
	
	/**
	 * Constructor to be used when  any message to be sent.
	 * @param string
	 */
	public AdminAuthenticationException(String string) {
		super(string);
	}
}
