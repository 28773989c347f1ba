/*
 * Embeddable composite key linking a UserBean to a RoleBean. The user is joined on column id and
 * the role on column roleid, both non-null. Equality and hashing cover both references.
 */
package com.privevel.iagent.admin.pojo;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Embeddable
public class UserRoleMapId implements Serializable {
	private static final long serialVersionUID = -2651403560514825794L;
	private UserBean userBean;
	private RoleBean roleBean;

	@ManyToOne
	@JoinColumn(name = "id", nullable = false)
	public UserBean getUserBean() {
		return this.userBean;
	}

	public void setUserBean(UserBean userBean) {
		this.userBean = userBean;
	}

	@ManyToOne
	@JoinColumn(name = "roleid", nullable = false)
	public RoleBean getRoleBean() {
		return this.roleBean;
	}

	public void setRoleBean(RoleBean roleBean) {
		this.roleBean = roleBean;
	}

	/**
	 * Compares role first, then user. Both parts must be the same reference or be non-null and
	 * equal.
	 */
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof UserRoleMapId))
			return false;
		UserRoleMapId castOther = (UserRoleMapId) other;

		return ((this.getRoleBean() == castOther.getRoleBean()) || (this
				.getRoleBean() != null
				&& castOther.getRoleBean() != null && this.getRoleBean()
				.equals(castOther.getRoleBean())))
				&& ((this.getUserBean() == castOther.getUserBean()) || (this
						.getUserBean() != null
						&& castOther.getUserBean() != null && this
						.getUserBean().equals(castOther.getUserBean())));
	}

	/**
	 * Hashes role before user even though user is declared first. If both are null, the result is
	 * 37 * (37 * 17) = 23273.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getRoleBean() == null ? 0 : this.getRoleBean().hashCode());
		result = 37 * result
				+ (getUserBean() == null ? 0 : this.getUserBean().hashCode());
		return result;
	}

}
