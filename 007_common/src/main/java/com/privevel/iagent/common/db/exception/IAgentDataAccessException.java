/*
 * Carries data-access failures, usually wrapping a HibernateException. It extends Throwable, not
 * Exception, so a catch of Exception misses it.
 */
package com.privevel.iagent.common.db.exception;

public class IAgentDataAccessException extends Throwable {

	private static final long serialVersionUID = -3089510251838631684L;

    public IAgentDataAccessException(String msg) {
        super(msg);
    }
    
    public IAgentDataAccessException(Throwable t) {
        super(t);
    }

    public IAgentDataAccessException(String msg, Throwable t) {
        super(msg, t);
    }
}
