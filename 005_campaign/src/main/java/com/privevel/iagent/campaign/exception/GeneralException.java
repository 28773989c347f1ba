/*
 * Checked exception thrown by the campaign managers, built from a message or wrapping a cause
 * given as an Exception or a Throwable.
 */
package com.privevel.iagent.campaign.exception;

public class GeneralException extends Exception{
	
	private static final long serialVersionUID = 3572563599244615848L;
	
	public GeneralException() {
		super();
	}
	
	public GeneralException(Exception exception) {
		super(exception);
	}
	
	public GeneralException(String s) {
		super(s);
	}
	
	public GeneralException(Throwable th) {
		super(th);
	}
}
