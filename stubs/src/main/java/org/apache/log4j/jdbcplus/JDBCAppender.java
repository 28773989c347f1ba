// Stand-in for the log4j "jdbcplus" JDBCAppender: writes each logging event as one SQL statement through a JDBCPoolConnectionHandler's connections.
package org.apache.log4j.jdbcplus;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.ErrorCode;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Runs the configured sql for each event; every @MDC:key@ in it becomes a statement parameter
 * holding that MDC value of the event (null when the key is not set).
 */
public class JDBCAppender extends AppenderSkeleton {

	private static final Pattern MDC_KEY = Pattern.compile("@MDC:([^@]+)@");

	private String connector;
	private String sql;
	private JDBCPoolConnectionHandler handler;

	/** Class name of the JDBCPoolConnectionHandler, created on the first event. */
	public void setConnector(String connector) {
		this.connector = connector;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	protected void append(LoggingEvent event) {
		try {
			if (handler == null) {
				handler = (JDBCPoolConnectionHandler) Class.forName(connector).newInstance();
			}
			List<Object> values = new ArrayList<Object>();
			StringBuffer text = new StringBuffer();
			Matcher m = MDC_KEY.matcher(sql);
			while (m.find()) {
				values.add(event.getMDC(m.group(1)));
				m.appendReplacement(text, "?");
			}
			m.appendTail(text);
			Connection conn = handler.getConnection();
			try {
				PreparedStatement statement = conn.prepareStatement(text.toString());
				for (int i = 0; i < values.size(); i++) {
					statement.setObject(i + 1, values.get(i));
				}
				statement.executeUpdate();
				statement.close();
			} finally {
				handler.freeConnection(conn);
			}
		} catch (Exception e) {
			errorHandler.error("Could not write the logging event: " + sql, e, ErrorCode.WRITE_FAILURE);
		}
	}

	public void close() {
		closed = true;
	}

	public boolean requiresLayout() {
		return false;
	}
}
