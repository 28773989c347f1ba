/*
 * Carries the user id, old password and new password of an admin password change as plain
 * properties; unlike the nearby entities it has no mapping and is not Serializable.
 */
package com.privevel.iagent.admin.pojo;

/**
 * pojo holding an admin password change request.
 *
 */
public class AdminPasswordChangeRequest {

	private String userId;
	private String oldPassword;
	private String newPassword;

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getOldPassword() {
		return oldPassword;
	}
	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}
	public String getNewPassword() {
		return newPassword;
	}
	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}
}
