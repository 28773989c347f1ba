/*
 * Plain holder that pairs an AdminUsers record with the Package list that admin has rights to. The
 * setters store the given references as they are, and the getters return null until those setters
 * are called.
 */
package com.privevel.iagent.admin.pojo;

import com.privevel.iagent.common.db.pojo.Package;

import java.util.List;

/**
 * Result Holder whic holds admin users and admin's package rights.
 * 
 * 
 */
public class AdminAuthenticationResultHolder {
	
	private AdminUsers adminUsers;
	private List<Package> adminPackages;
	
	public AdminUsers getAdminUsers() {
		return adminUsers;
	}
	public void setAdminUsers(AdminUsers adminUsers) {
		this.adminUsers = adminUsers;
	}
	public List<Package> getAdminPackages() {
		return adminPackages;
	}
	public void setAdminPackages(List<Package> adminPackages) {
		this.adminPackages = adminPackages;
	}
}
