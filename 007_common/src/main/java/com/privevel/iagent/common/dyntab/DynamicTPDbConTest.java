/*
 * Opens JDBC connections to a database given by user name, password, driver class and URL,
 * building a fresh c3p0 DriverManagerDataSource on each call. One method only proves that a
 * connection can be opened and then closes it. The other returns the open connection, so its
 * caller must close it.
 */
package com.privevel.iagent.common.dyntab;

import com.mchange.v2.c3p0.DriverManagerDataSource;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class DynamicTPDbConTest {
	
	private static final Logger log= Logger.getLogger(DynamicTPDbConTest.class);
	
	
	public void testConnection(String userName, String password,
			String driver, String url) throws Exception {
		
		Connection conn=  null;
		DriverManagerDataSource bds=new DriverManagerDataSource();
		try {
			
			bds.setDriverClass(driver);
            bds.setUser(userName);
            bds.setPassword(password);
            bds.setJdbcUrl(url);
            conn =  bds.getConnection();
        } catch (Exception e) {
			log.debug("unable to get connection "+e);
			throw e;
		} finally{
			// The close runs whether or not the connection attempt succeeded, so a successful test
			// never leaves a connection open.
			try {
				if(conn!=null)
					conn.close();
			} catch (SQLException e) {
				log.debug("unable to get connection "+e);
				throw e;
			}
		}
		
	}	

public Connection getConnectionDataRetrieve(String userName, String password,
		String driver, String url) throws Exception {
	
	Connection conn=  null;
	DriverManagerDataSource bds=new DriverManagerDataSource();
	try {
		
		bds.setDriverClass(driver);
        bds.setUser(userName);
        bds.setPassword(password);
        bds.setJdbcUrl(url);
        conn =  bds.getConnection();
        return conn;
    } catch (Exception e) {
		log.error("unable to get connection ",e);
		throw e;
	}
	
	

}	
	
}
