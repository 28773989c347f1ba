/*
 * Reports the outcome of a password change: a status code, a reason text, a flag for whether the
 * password was changed, and the affected user.
 */
package com.privevel.iagent.admin.password;

import com.privevel.iagent.admin.pojo.UserBean;

import java.io.Serializable;

/**
 * Status is one of IPasswordChangeConstants' PASSWORD_CHANGE_PASSED or PASSWORD_CHANGE_FAILED.
 */
public class PasswordChangeResponse implements Serializable {
	private static final long serialVersionUID = 6402219586416327795L;

	private int status;
	private String reason;
	/**
	 * Set apart from status, and nothing here keeps the two consistent; it is false until set.
	 */
	private boolean passwordChanged;
	/**
	 * Null until a caller sets it.
	 */
	private UserBean user;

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

	public UserBean getUser() {
		return user;
	}

	public void setUser(UserBean user) {
		this.user = user;
	}
}
