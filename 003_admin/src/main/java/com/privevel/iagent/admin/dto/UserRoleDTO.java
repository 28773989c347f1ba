package com.privevel.iagent.admin.dto;

import java.io.Serializable;

/**
 * A role for the user roles screen, with isSelected set when the user holds it.
 */
public class UserRoleDTO implements Serializable {
	private static final long serialVersionUID = -4723611280935412287L;

	private int roleId;
	private String roleName;
	private boolean isSelected;

	public int getRoleId() {
		return roleId;
	}

	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public boolean getisSelected() {
		return isSelected;
	}

	public void setisSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
}
