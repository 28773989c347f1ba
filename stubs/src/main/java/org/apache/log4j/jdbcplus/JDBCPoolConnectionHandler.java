// Stand-in for the log4j "jdbcplus" JDBC appender API: the connection handler the appender asks for its connections.
package org.apache.log4j.jdbcplus;

import java.sql.Connection;

/**
 * Gives the appender its database connections and takes them back after each write.
 */
public interface JDBCPoolConnectionHandler {

	public Connection getConnection() throws Exception;

	public Connection getConnection(String url, String user, String password) throws Exception;

	public void freeConnection(Connection conn) throws Exception;
}
