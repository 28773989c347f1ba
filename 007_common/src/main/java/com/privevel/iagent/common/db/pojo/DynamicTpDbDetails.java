/*
 * Maps one row of dyna_tp_db_details, holding a driver, URL, username and password for a database
 * identified by its name. DynamicTabQuery refers to a row here through its db_name join column.
 */
package com.privevel.iagent.common.db.pojo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "dyna_tp_db_details")
public class DynamicTpDbDetails {

	private String dbName;
	private String dbDriver;
	private String dbUrl;
	private String dbUsername;
	private String dbPwd;

	public DynamicTpDbDetails() {

	}

	public DynamicTpDbDetails(String dbName, String dbDriver, String dbUrl, String dbUsername, String dbPwd) {
		super();
		this.dbName = dbName;
		this.dbDriver = dbDriver;
		this.dbUrl = dbUrl;
		this.dbUsername = dbUsername;
		this.dbPwd = dbPwd;
	}

	/**
	 * The name is an assigned key with no generator, so it must be set before saving; all five
	 * columns are not null.
	 */
	@Id
	@Column(name = "db_name", nullable = false, length = 100)
	public String getDbName() {
		return dbName;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	@Column(name = "db_driver", nullable = false, length = 100)
	public String getDbDriver() {
		return dbDriver;
	}

	public void setDbDriver(String dbDriver) {
		this.dbDriver = dbDriver;
	}

	@Column(name = "db_url", nullable = false, length = 150)
	public String getDbUrl() {
		return dbUrl;
	}

	public void setDbUrl(String dbUrl) {
		this.dbUrl = dbUrl;
	}

	@Column(name = "db_username", nullable = false, length = 50)
	public String getDbUsername() {
		return dbUsername;
	}

	public void setDbUsername(String dbUsername) {
		this.dbUsername = dbUsername;
	}

	/**
	 * Kept in a 50-character column as given, so a longer value exceeds the column length.
	 */
	@Column(name = "db_pwd", nullable = false, length = 50)
	public String getDbPwd() {
		return dbPwd;
	}

	public void setDbPwd(String dbPwd) {
		this.dbPwd = dbPwd;
	}

}
