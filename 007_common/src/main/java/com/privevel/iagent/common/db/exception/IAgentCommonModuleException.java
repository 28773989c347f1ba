/*
 * Extends Throwable, not Exception, so it is checked, and a catch of Exception does not catch it.
 */
package com.privevel.iagent.common.db.exception;

public class IAgentCommonModuleException extends Throwable {

	private static final long serialVersionUID = -4966526927148454600L;

    public IAgentCommonModuleException(String msg) {
        super(msg);
    }
    
    public IAgentCommonModuleException(String msg, Throwable t) {
        super(msg, t);
    }
}
