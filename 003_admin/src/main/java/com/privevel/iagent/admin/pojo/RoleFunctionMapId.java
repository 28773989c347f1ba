/*
 * Embeddable composite key pairing a RoleBean with a FunctionBean for role_function rows. Both
 * parts are many-to-one joins and together form the identity, so equals and hashCode must stay
 * consistent for Hibernate to match rows.
 */
package com.privevel.iagent.admin.pojo;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Embeddable
public class RoleFunctionMapId implements Serializable {
	private static final long serialVersionUID = 7360644741925115308L;
	private RoleBean roleBean;
	private FunctionBean functionBean;

	@ManyToOne
	@JoinColumn(name = "roleid", nullable = false)
	public RoleBean getRoleBean() {
		return this.roleBean;
	}

	public void setRoleBean(RoleBean roleBean) {
		this.roleBean = roleBean;
	}

	@ManyToOne
	@JoinColumn(name = "functionid", nullable = false)
	public FunctionBean getFunctionBean() {
		return this.functionBean;
	}

	public void setFunctionBean(FunctionBean functionBean) {
		this.functionBean = functionBean;
	}

	/**
	 * Two ids are equal when each part is the same reference, or both are non-null and equal.
	 * FunctionBean does not override equals, so the function half compares by instance.
	 */
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof RoleFunctionMapId))
			return false;
		RoleFunctionMapId castOther = (RoleFunctionMapId) other;

		return ((this.getRoleBean() == castOther.getRoleBean()) || (this
				.getRoleBean() != null
				&& castOther.getRoleBean() != null && this.getRoleBean()
				.equals(castOther.getRoleBean())))
				&& ((this.getFunctionBean() == castOther.getFunctionBean()) || (this
						.getFunctionBean() != null
						&& castOther.getFunctionBean() != null && this
						.getFunctionBean().equals(castOther.getFunctionBean())));
	}

	/**
	 * Combines role then function with multiplier 37. With both null the result is 37 * (37 * 17 +
	 * 0) + 0 = 23273. Swapping the order would change every hash.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getRoleBean() == null ? 0 : this.getRoleBean().hashCode());
		result = 37
				* result
				+ (getFunctionBean() == null ? 0 : this.getFunctionBean()
						.hashCode());
		return result;
	}

}
