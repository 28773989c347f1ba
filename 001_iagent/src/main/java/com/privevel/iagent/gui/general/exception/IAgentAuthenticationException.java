/*
 * Message-only failure for authentication. Because it extends Throwable and not Exception, callers
 * must catch it explicitly.
 */
package com.privevel.iagent.gui.general.exception;

public class IAgentAuthenticationException extends Throwable {

	private static final long serialVersionUID = 1L;

	public IAgentAuthenticationException(String msg) {
		super(msg); 
	}	

}
