/*
 * Checked error thrown by FPCallDetailsHandler; it extends Throwable directly, so a catch of
 * Exception does not catch it.
 */
package com.privevel.iagent.fp.exception;

public class FPCallDetailsExpection extends Throwable {

	private static final long serialVersionUID = 1L;

	public FPCallDetailsExpection() {
	}

	public FPCallDetailsExpection(Throwable cause) {
		super(cause);
	}

	public FPCallDetailsExpection(String string, Throwable cause) {
		super(string, cause);
	}

	public FPCallDetailsExpection(String string) {
		super(string);
	}

}
