package com.privevel.iagent.logging;

import com.privevel.iagent.common.db.util.HibernateUtil;
import com.privevel.iagent.gui.general.pojo.CallVariable;
import java.util.Hashtable;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Enumeration;

import org.apache.log4j.Logger;
import org.apache.log4j.MDC;
import org.hibernate.engine.spi.SessionFactoryImplementor;

/**
 * <p>
 * The Class CallLogHandler is a singleton used to write call logs through
 * log4j loggers.
 * </p>
 * This class is having methods which are used to insert/update the call log
 * records.
 * 
 * <br>
 * <p>
 * The constructor checks the kind of DB used for logging (i.e MySQL / MS SQL
 * Server) to decide upon the type of logger to be used.
 * <p>
 * The values of a record are put into the MDC before the appropriate logger
 * is used.
 * 
 * 
 */
public final class CallLogHandler {

	private final static Logger logger = Logger.getLogger(CallLogHandler.class);
	private static Logger manual_load_logger = Logger.getLogger("manual_load");
	private static Logger call_log_logger = Logger.getLogger("call_log");
	private static Logger cti_login_logout_logger = Logger.getLogger("cti_login_logout");

	private static Logger call_log_update_logger = Logger
			.getLogger("call_log_update");
	private static CallLogHandler callLogHandler = null;

	/**
	 * <p>
	 * Constructor should not be called from outside.
	 * <p>
	 * This will call the HibernateUtil method to get the type of DB used. After
	 * that according to the DB type the logger is initialized.
	 */
	private CallLogHandler() {
		// On SQLException the default call_log and call_log_update loggers stay in use.
		try {
			SessionFactoryImplementor sessionFactoryImplementor = (SessionFactoryImplementor) HibernateUtil
					.getInstance().getLoggingSessionFactory();
			Connection connection = sessionFactoryImplementor
					.getConnectionProvider().getConnection();
			DatabaseMetaData dmd = connection.getMetaData();
			String db = dmd.getDatabaseProductName();
			sessionFactoryImplementor.getConnectionProvider().closeConnection(connection);
			logger.debug("DB used for logging is = " + db);
			// Both MySQL and Microsoft SQL Server switch to the "_mysql" loggers. Any other
			// product name keeps the defaults. Only the SQL Server comparison trims the name.
			if ("MySQL".equalsIgnoreCase(db)
					|| "Microsoft SQL Server".equalsIgnoreCase(db.trim())) {
				// These are static fields, so the switch happens once, in the first getInstance
				// call, and applies to every later insert and update.
				call_log_logger = Logger.getLogger("call_log_mysql");
				call_log_update_logger = Logger.getLogger("call_log_update_mysql");
			}
		} catch (SQLException e) {
			logger.debug(
					"exception while getting db type to get the appropriate logger for logging using log4J ",
					e);
		}
	}

	/**
	 * <p>
	 * This method checks if the callLogger has been instantiated or not. If
	 * not, return a new instance else return the same instance. This is a
	 * singleton design pattern implementation.
	 * 
	 * @return CallLogHandler
	 */
	public static synchronized CallLogHandler getInstance() {
		// The method is synchronized, so concurrent first calls still build only one instance and
		// check the database type only once.
		if (callLogHandler != null) {
			return callLogHandler;
		}
		callLogHandler = new CallLogHandler();

		return callLogHandler;
	}

	/**
	 * This method is used to insert the logs of the call in database
	 * 
	 * @param recordID
	 * @param agentID
	 * @param callId
	 * @param callVariableList
	 * @param extension
	 * @return the generated record id
	 */
	public String saveLogs(String recordID, String agentID, String callId,
			ArrayList<CallVariable> callVariableList, String extension) {
		Hashtable logParameter = new Hashtable();
		logger.info("inserting call logs into call_log table when call comes to iAgent.");

		// The literal string "null" is stored as an empty CALL_ID, the same as a real null.
		if (null == callId || "null".equalsIgnoreCase(callId)) {
			callId = "";
		}

		// The recordID argument is always overwritten. The ID is the agent id followed by the
		// epoch millis, e.g. "A7" + 1700000000000 gives "A71700000000000". Two inserts for the
		// same agent in the same millisecond get the same ID.
		recordID = agentID + System.currentTimeMillis();
		logParameter.put("ID", recordID);
		logParameter.put("AGENT_ID", agentID);
		logParameter.put("CALL_ID", callId);
		logParameter.put("START_TIME", new Timestamp(System.currentTimeMillis()));
		// END_TIME starts empty and is set later by updateLogs using the returned ID.
		logParameter.put("END_TIME", "");
		logParameter.put("EXTENSION", extension);

		// A null list or a variable with a null key throws here.
		for (CallVariable callVar : callVariableList) {
			if ("ANI".equals(callVar.getKey())) {
				logParameter.put("ANI", callVar.getValue());
			} else if ("DN".equals(callVar.getKey())) {
				logParameter.put("DN", callVar.getValue());
			} else {
				// Other keys are upper-cased to match column names. A variable named "id" or
				// "agent_id" overwrites the value put above, but the returned recordID is
				// unchanged.
				logParameter.put(callVar.getKey().toUpperCase(),
						callVar.getValue());
			}
		}

		// The appender reads the row values from the thread's MDC when the logger is called.
		// Values must be in place before the debug call and removed afterwards so they do not
		// reach later log events on this thread.
		CallLogHandler.setProperties(logParameter);

		call_log_logger.debug("inserting call_log...");

		CallLogHandler.removeProperties(logParameter);

		return recordID;
	}

	/**
	 * This method updates the call_log record with the given id and sets the
	 * end time
	 * 
	 * @param recordId
	 */
	public void updateLogs(String recordId) {
		Hashtable logParameter = new Hashtable();

		logParameter.put("ID", recordId);
		logParameter.put("END_TIME", new Timestamp(System.currentTimeMillis()));

		CallLogHandler.setProperties(logParameter);

		call_log_update_logger.debug("updating call_log record...");

		CallLogHandler.removeProperties(logParameter);
	}

	/**
	 * This method writes the login/logout audit of a CTI user through the cti_login_logout logger.
	 * 
	 * @param ctiUserId
	 * @param extension
	 * @param agentId
	 * @param action
	 */
	public void logCTIUserLoginLogout(String ctiUserId, String extension,
			String agentId, String action) {
		Hashtable logParameter = new Hashtable();
		logger.info("Logging Login Audit for CTI");

		String recordId = ctiUserId + extension + System.currentTimeMillis();
		logParameter.put("ID", recordId);
		logParameter.put("ACTION", action);
		logParameter.put("DONE_AT", new Timestamp(System.currentTimeMillis()));
		logParameter.put("IAGENT_USER_ID", agentId);
		logParameter.put("CTI_USER_ID", ctiUserId);
		logParameter.put("EXTENSION", extension);

		CallLogHandler.setProperties(logParameter);
		cti_login_logout_logger.debug("logging CTI user login/logout...");
		CallLogHandler.removeProperties(logParameter);
	}

	/**
	 * Logs a manual load request when the manual_load logger is debug enabled.
	 * 
	 * @param manual_Id
	 * @param callId
	 * @param agentId
	 * @param customerNumber
	 * @param load_at
	 */
	public static final void logManualLoadsRequest(String manual_Id, String callId,
			String agentId, String customerNumber, Timestamp load_at) {

		// The parameters go into the MDC only when the manual_load logger would actually write.
		if (manual_load_logger.isDebugEnabled()) {
			Hashtable logParameter = new Hashtable();

			logParameter.put("manual_Id", manual_Id);
			logParameter.put("callId", callId);
			logParameter.put("agentId", agentId);
			logParameter.put("customerNumber", customerNumber);
			logParameter.put("load_at", load_at);

			CallLogHandler.setProperties(logParameter);
			manual_load_logger.debug("Logging Manual Load");
			CallLogHandler.removeProperties(logParameter);
		}
	}

	/**
	 * This method set the log property to insert in database as per column name
	 * 
	 * @param logParameter
	 */
	private static void setProperties(Hashtable logParameter) {
		Enumeration enums = logParameter.keys();

		while (enums.hasMoreElements()) {
			String key = (String) enums.nextElement();
			Object value = logParameter.get(key);

			MDC.put(key, value);
		}
	}

	/**
	 * This method removes the property set from hash table
	 * 
	 * @param logParameter
	 */
	private static void removeProperties(Hashtable logParameter) {
		Enumeration enums = logParameter.keys();

		while (enums.hasMoreElements()) {
			String key = (String) enums.nextElement();

			MDC.remove(key);
		}
	}
}
