/*
 * Maps one row of the users table through Hibernate. The row is keyed by a generated numeric id,
 * and the login userId is kept as an ordinary column beside it. It also holds the person's names,
 * a type code and an enable code, the creation date, the password, a lastPassword value and the
 * date the password was last changed. The annotations are on the getters, so Hibernate uses
 * property access.
 */
package com.privevel.iagent.admin.pojo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Hibernate entity for the users table. The password is kept Base64-encoded; users loaded from the
 * CTI server have none.
 */
@Entity
@Table(name = "users")
public class UserBean implements Serializable {
	private static final long serialVersionUID = 3580411645382715930L;

	/**
	 * Generated with GenerationType.AUTO on save; an unsaved object holds 0.
	 */
	private int id;
	private String userId;
	private String password;
	private String firstName;
	private String lastName;
	/**
	 * userType and enable are primitives mapped to not null columns, so an unset value is written
	 * as 0 rather than null.
	 */
	private int userType;
	private int enable;
	/**
	 * These dates may stay null, since their columns are nullable by default.
	 */
	private Date dateCreated;
	private String lastPassword;
	private Date passwordChangedDate;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "id", nullable = false)
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Column(name = "userid")
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Column(name = "password")
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Column(name = "firstname")
	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	@Column(name = "lastname")
	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	@Column(name = "usertype", nullable = false)
	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	@Column(name = "enable", nullable = false)
	public int getEnable() {
		return enable;
	}

	public void setEnable(int enable) {
		this.enable = enable;
	}

	@Column(name = "datecreated")
	public Date getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(Date dateCreated) {
		this.dateCreated = dateCreated;
	}

	@Column(name = "lastpassword")
	public String getLastPassword() {
		return lastPassword;
	}

	public void setLastPassword(String lastPassword) {
		this.lastPassword = lastPassword;
	}

	@Column(name = "passwordchangeddate")
	public Date getPasswordChangedDate() {
		return passwordChangedDate;
	}

	public void setPasswordChangedDate(Date passwordChangedDate) {
		this.passwordChangedDate = passwordChangedDate;
	}
}
