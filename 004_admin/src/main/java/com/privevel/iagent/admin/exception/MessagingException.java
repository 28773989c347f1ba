package com.privevel.iagent.admin.exception;

/**
 *  Exception to be thrown when any errors occur while handling messages.
 * 
 *
 */
public class MessagingException extends Exception {

	/**
	 * Fixed serial version, so serialized instances stay compatible while the fields are
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Empty constructor.
	 */
	public MessagingException() {
		super();
	}
	
	/**
	 * Constructor to be used when any exceptions are catched occurs.
	 * @param e
	 */
	public MessagingException(Exception e) {
		// Keeps the caught exception as the cause.
		super(e);
	}
	
	/**
	 * Constructor to be used localized exceptions are catched occurs.
	 * @param string
	 * @param e
	 */
	public MessagingException(String string, Exception e) {
		// Message plus the underlying cause.
		super(string, e);
	}
	
	/**
	 * Constructor to be used when  any message to be sent.
	 * @param string
	 */
	public MessagingException(String string) {
		super(string);
	}
}
