/*
 * An embeddable key that pairs a user id with a right id. Its equals and hashCode compare both
 * parts, so Hibernate can match rows by their whole key.
 */
package com.privevel.iagent.admin.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of admin_user_rights: user_id and right_id.
 *
 */
@Embeddable
public class AdminUserRightsId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String userId;
	private Integer rightId;

	public AdminUserRightsId() {}

	@Column(name="user_id", nullable=false, length=20)
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Column(name="right_id", nullable=false)
	public Integer getRightId() {
		return rightId;
	}
	public void setRightId(Integer rightId) {
		this.rightId = rightId;
	}

	/**
	 * Null-safe per part: two keys that both hold null in the same part count as equal there. It
	 * uses instanceof, so an instance of a subclass can compare equal.
	 */
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof AdminUserRightsId))
			return false;
		AdminUserRightsId castOther = (AdminUserRightsId) other;
		return (this.userId == null ? castOther.userId == null : this.userId.equals(castOther.userId))
				&& (this.rightId == null ? castOther.rightId == null : this.rightId.equals(castOther.rightId));
	}

	public int hashCode() {
		// Folds each part in with the 17 and 37 scheme. With both parts null the result is 37 *
		// (37 * 17 + 0) + 0 = 23273.
		int result = 17;
		result = 37 * result + (userId == null ? 0 : userId.hashCode());
		result = 37 * result + (rightId == null ? 0 : rightId.hashCode());
		return result;
	}
}
