/*
 * Maps one row of the roles table through Hibernate: a numeric role id and a role name, accessed
 * through the getters.
 */
package com.privevel.iagent.admin.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Hibernate entity for the roles table. The role id is generated on save.
 */
@Entity
@Table(name = "roles")
public class RoleBean implements Serializable {
	private static final long serialVersionUID = -6038295411797645262L;

	/**
	 * GenerationType.AUTO lets Hibernate pick the key strategy for the database; a new role holds
	 * 0 here until it is saved.
	 */
	private int roleId;
	private String roleName;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "roleid", nullable = false)
	public int getRoleId() {
		return roleId;
	}

	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}

	@Column(name = "rolename")
	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
}
