/*
 * Checked error thrown by DebitCardHandler; as a subclass of FPException, it is caught by any
 * handler for FPException.
 */
package com.privevel.iagent.fp.exception;

public class DebitCardException extends FPException {

	private static final long serialVersionUID = 7057744519771749104L;

	public DebitCardException() {
		super();
	}

	public DebitCardException(String message) {
		super(message);
	}

	public DebitCardException(Throwable e) {
		super(e);
	}

	public DebitCardException(String msg, Throwable e) {
		super(msg, e);
	}

}
