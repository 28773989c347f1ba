package com.privevel.iagent.common.pojo;

/**
 * Connection details of a database as read from a hibernate configuration file.
 */
public class DBDetails {
	private String driverClass;
	private String dbUrl;
	private String serverIp;
	private String dbUser;
	private String dbPassword;

	public void setDriverClass(String driverClass) {
		this.driverClass = driverClass;
	}

	public void setDbUrl(String dbUrl) {
		this.dbUrl = dbUrl;
	}

	public void setServerIp(String serverIp) {
		this.serverIp = serverIp;
	}

	public void setDbUser(String dbUser) {
		this.dbUser = dbUser;
	}

	public void setDbPassword(String dbPassword) {
		this.dbPassword = dbPassword;
	}

	/**
	 * Driver class, URL, server IP and user must be present and not blank. The password may be
	 * empty or missing.
	 */
	public boolean validate() {
		return isSet(driverClass) && isSet(dbUrl) && isSet(serverIp) && isSet(dbUser);
	}

	private static boolean isSet(String value) {
		return value != null && value.trim().length() > 0;
	}

	/**
	 * Leaves out the password.
	 */
	@Override
	public String toString() {
		return "driverClass = " + driverClass + ", dbUrl = " + dbUrl + ", serverIp = " + serverIp + ", dbUser = "
				+ dbUser;
	}
}
