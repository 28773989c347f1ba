/*
 * Checked error thrown by CreditCardHanlder; it extends Throwable directly, not FPException, so a
 * catch of FPException does not catch it.
 */
package com.privevel.iagent.fp.exception;

public class CreditCardException extends Throwable {

	private static final long serialVersionUID = 3038100375824930204L;

	public CreditCardException() {

	}

	public CreditCardException(String message) {
		super(message);
	}

	public CreditCardException(Throwable e) {
		super(e);
	}

	public CreditCardException(String msg, Throwable e) {
		super(msg, e);
	}

}
