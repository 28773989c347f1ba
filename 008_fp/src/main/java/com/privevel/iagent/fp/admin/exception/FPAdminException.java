/*
 * Exception of the admin layer, extending FPException; its constructors pass nothing, a cause, or
 * a message and cause on to the superclass.
 */
package com.privevel.iagent.fp.admin.exception;

import com.privevel.iagent.fp.exception.FPException;

public class FPAdminException extends FPException {
	
	private static final long serialVersionUID = 7800929356171340210L;

	public FPAdminException()
	{
		super();
	}

	public FPAdminException(Throwable cause) {
		super(cause);
	}

	public FPAdminException(String msg, Throwable e)
	{
		super(msg,e);
	}
}
