package com.privevel.iagent.admin.pojo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * pojo for an admin console user
 *
 */
@Entity
@Table(name="admin_users")
public class AdminUsers implements Serializable {

	private static final long serialVersionUID = 1L;
	private String userId;
	private String password;
	private Set<AdminUserRights> adminUserRightses = new HashSet<AdminUserRights>();

	public AdminUsers() {}

	@Id
	@Column(name="user_id", unique=true, nullable=false, length=20)
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Stored Base64 encoded.
	 */
	@Column(name="password", length=100)
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Inverse side: each AdminUserRights writes user_id through its id. Saving or updating the
	 * user saves the rights in this set.
	 */
	@OneToMany(fetch=FetchType.EAGER, mappedBy="adminUsers", cascade=CascadeType.ALL)
	public Set<AdminUserRights> getAdminUserRightses() {
		return adminUserRightses;
	}
	public void setAdminUserRightses(Set<AdminUserRights> adminUserRightses) {
		this.adminUserRightses = adminUserRightses;
	}
}
