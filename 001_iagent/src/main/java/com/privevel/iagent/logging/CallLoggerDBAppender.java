/*
 * Supplies JDBC connections to the log4j jdbcplus appender from one c3p0 pool, configured when the
 * class loads from log4jlogging.properties. The file is read from the directory named by the
 * "filePath" system property, or else from WEB-INF/conf under the startup listener's context path.
 * Any failure is logged and leaves the pool unconfigured. Each getConnection draws from that pool,
 * and freeConnection closes the connection.
 */
package com.privevel.iagent.logging;

import com.privevel.iagent.common.init.IAgentStartupListener;
import com.mchange.v2.c3p0.ComboPooledDataSource;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Connection;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.jdbcplus.JDBCPoolConnectionHandler;

public class CallLoggerDBAppender implements JDBCPoolConnectionHandler {

	/** Define a static logger variable so that it references the proper Category instance */
	private static final Logger log = Logger.getLogger(CallLoggerDBAppender.class);

	private static ComboPooledDataSource logDataSource = null;
	private static String filePath;

	static {
		logDataSource = new ComboPooledDataSource();
		Properties properties = new Properties();
		
		try {
			filePath = System.getProperty("filePath");
			if (null != filePath) {
				try (FileInputStream in = new FileInputStream(filePath + File.separator
								+ "log4jlogging.properties")) {
					properties.load(in);
				}
			} else {
				try (FileInputStream in = new FileInputStream(
						IAgentStartupListener.getContextPath() + "WEB-INF"
								+ File.separator + "conf" + File.separator
								+ "log4jlogging.properties")) {
					properties.load(in);
				}
			}
		
			// Missing keys default to empty strings, and trimming keeps stray spaces in the file
			// out of the driver class and URL.
			String dbUrl = properties.getProperty("db_url", "").trim();
			String dbDriver = properties.getProperty("db_driverClass", "").trim();
			String dbUserName = properties.getProperty("db_user", "").trim();
			String dbPwd = properties.getProperty("db_password", "").trim();

			logDataSource.setDriverClass(dbDriver);
			logDataSource.setJdbcUrl(dbUrl);
			logDataSource.setUser(dbUserName);
			logDataSource.setPassword(dbPwd);
			log.info("Logger Database Details - Url:'"+dbUrl+"' dbDriver:'"+dbDriver+"'");
		} catch (Exception e) {
			log.error("System will not be able to do the Database operations. ", e);
		}
	}

	public void freeConnection(Connection conn) throws Exception {
		if (conn != null) {
			conn.close();
		}
	}

	public Connection getConnection() throws Exception {
		return logDataSource.getConnection();
	}

	/**
	 * The URL and credentials passed in are ignored; connections always come from the pool set up
	 * in the static block.
	 */
	public Connection getConnection(String url, String user, String password)throws Exception {
		return logDataSource.getConnection();
	}
}
