/*
 * Checked error for loan-account failures; as a subclass of FPException, it is caught wherever
 * FPException is handled.
 */
package com.privevel.iagent.fp.exception;

public class LoanAccountException extends FPException {

	private static final long serialVersionUID = 7237851911472872102L;

	public LoanAccountException() {
		super();
	}

	public LoanAccountException(String message) {
		super(message);
	}

	public LoanAccountException(Throwable e) {
		super(e);
	}

	public LoanAccountException(String msg, Throwable e) {
		super(msg, e);
	}

}
