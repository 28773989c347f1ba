/*
 * Checked error thrown by CustomerProductHandler; it extends Throwable directly, so catching
 * Exception does not catch it.
 */
package com.privevel.iagent.fp.exception;

public class BackOfficeFollowUpException extends Throwable {

	private static final long serialVersionUID = 8851575470792460769L;

	public BackOfficeFollowUpException(String msg) {
		super(msg);
	}

	public BackOfficeFollowUpException(Throwable e) {
		super(e);
	}

	public BackOfficeFollowUpException(String msg, Throwable e) {
		super(msg, e);
	}
}
