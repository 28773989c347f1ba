/*
 * Checked error for personal-banking failures; it subclasses FPException, so code that handles
 * FPException also catches it, with the message and cause kept as given.
 */
package com.privevel.iagent.fp.exception;

public class PersonalBankingException extends FPException {

	private static final long serialVersionUID = 815819833702210001L;

	public PersonalBankingException() {
		super();
	}

	public PersonalBankingException(String message) {
		super(message);
	}

	public PersonalBankingException(Throwable e) {
		super(e);
	}

	public PersonalBankingException(String msg, Throwable e) {
		super(msg, e);
	}

}
