/*
 * Embeddable composite key linking a RoleBean to a Package for role_package rows. Both parts are
 * non-null many-to-one joins, on PackageId and RoleId. equals and hashCode combine the two parts
 * so Hibernate can tell rows apart.
 */
package com.privevel.iagent.admin.pojo;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Embeddable
public class RolePackageMapId implements Serializable {
	private static final long serialVersionUID = -2651403560514825794L;
	private com.privevel.iagent.common.db.pojo.Package packageBean;
	private RoleBean roleBean;

	@ManyToOne
	@JoinColumn(name = "PackageId", nullable = false)
	public com.privevel.iagent.common.db.pojo.Package getPackageBean() {
		return this.packageBean;
	}

	public void setPackageBean(com.privevel.iagent.common.db.pojo.Package packageBean) {
		this.packageBean = packageBean;
	}

	@ManyToOne
	@JoinColumn(name = "RoleId", nullable = false)
	public RoleBean getRoleBean() {
		return this.roleBean;
	}

	public void setRoleBean(RoleBean roleBean) {
		this.roleBean = roleBean;
	}

	/**
	 * Each part matches when it is the same reference (including both null) or both are non-null
	 * and equal by that class's own equals.
	 */
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof RolePackageMapId))
			return false;
		RolePackageMapId castOther = (RolePackageMapId) other;

		return ((this.getRoleBean() == castOther.getRoleBean()) || (this
				.getRoleBean() != null
				&& castOther.getRoleBean() != null && this.getRoleBean()
				.equals(castOther.getRoleBean())))
				&& ((this.getPackageBean() == castOther.getPackageBean()) || (this
						.getPackageBean() != null
						&& castOther.getPackageBean() != null && this
						.getPackageBean().equals(castOther.getPackageBean())));
	}

	/**
	 * Role is folded in before package whatever the field order. With both null the result is 17 *
	 * 37 * 37 = 23273.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getRoleBean() == null ? 0 : this.getRoleBean().hashCode());
		result = 37
				* result
				+ (getPackageBean() == null ? 0 : this.getPackageBean()
						.hashCode());
		return result;
	}

}
