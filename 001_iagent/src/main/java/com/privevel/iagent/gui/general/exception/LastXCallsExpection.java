/*
 * Failure type for the ILXCData lookup. It extends Throwable, not Exception, so generic catch
 * (Exception) blocks let it pass through.
 */
package com.privevel.iagent.gui.general.exception;

public class LastXCallsExpection extends Throwable {

	private static final long serialVersionUID = 1L;
	
	public LastXCallsExpection(){
		super();
	}
	
	public LastXCallsExpection(Throwable e){
		super(e);
	}
	
	public LastXCallsExpection(String s, Throwable e) {
		super(s,e);
	}

	public LastXCallsExpection(String s) {
		super(s);
	}
 
}
