/*
 * Shared checked base for the debit-card, loan-account and personal-banking errors; it extends
 * Throwable directly, and each constructor forwards to Throwable.
 */
package com.privevel.iagent.fp.exception;

public class FPException extends Throwable {

	private static final long serialVersionUID = -2412480549541710463L;

	public FPException() {
		super();

	}

	public FPException(String message) {
		super(message);
	}

	public FPException(Throwable e) {
		super(e);
	}

	public FPException(String msg, Throwable e) {
		super(msg, e);
	}

}
