/*
 * Failure type for call detail lookups. It extends Throwable directly rather than Exception, so
 * catch (Exception) blocks do not catch it.
 */
package com.privevel.iagent.gui.general.exception;

/**
 * Call details exception
 * 
 *
 */
public class CallDetailsExpection extends Throwable {

	private static final long serialVersionUID = 1L;
	
	public CallDetailsExpection(){
		super();
	}
	
	public CallDetailsExpection(Throwable e){
		super(e);
	}
	
	public CallDetailsExpection(String s, Throwable e) {
		super(s,e);
	}

	public CallDetailsExpection(String s) {
		super(s);
	}

	
	
 
}
