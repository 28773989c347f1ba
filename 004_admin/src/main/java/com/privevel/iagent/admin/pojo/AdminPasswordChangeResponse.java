/*
 * Carries the outcome of an admin password change: a status code, a reason text and whether the
 * password was changed.
 */
package com.privevel.iagent.admin.pojo;

/**
 * pojo holding the result of an admin password change.
 *
 */
public class AdminPasswordChangeResponse {

	/**
	 * 0 : passed, 1 : failed
	 */
	private int status;
	private String reason;
	/**
	 * Set separately from status, and false until set.
	 */
	private boolean passwordChanged;

	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public boolean isPasswordChanged() {
		return passwordChanged;
	}
	public void setPasswordChanged(boolean passwordChanged) {
		this.passwordChanged = passwordChanged;
	}
}
