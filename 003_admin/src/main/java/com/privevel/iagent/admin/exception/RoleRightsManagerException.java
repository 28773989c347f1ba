/*
 * Checked exception for failures in the role and rights admin code; each constructor passes its
 * arguments straight to Exception.
 */
package com.privevel.iagent.admin.exception;

public class RoleRightsManagerException extends Exception {
	private static final long serialVersionUID = -4189272766660519228L;

	public RoleRightsManagerException() {
		super();
	}

	public RoleRightsManagerException(String message) {
		super(message);
	}

	public RoleRightsManagerException(String message, Throwable th) {
		super(message, th);
	}
}
