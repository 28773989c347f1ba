/*
 * Checked exception the call tagging RPC layer throws when a lookup fails, built from nothing, a
 * message or a cause.
 */
package com.privevel.iagent.calltagging.exception;

public class CallTaggingException extends Exception {
    private static final long serialVersionUID = 3572563599244615848L;

    public CallTaggingException() {

    }

    public CallTaggingException(String message) {
        super(message);
    }

    public CallTaggingException(Exception e) {
        super(e);

    }

    public CallTaggingException(Throwable e) {
        super(e);
    }

}
