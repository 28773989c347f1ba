/*
 * Writes three kinds of records: log history, call tagging and security-question results. Each is
 * saved through a DAO created per call. Unlike the other Rpc classes, these methods rethrow the
 * original Throwable unchanged after logging, so callers see the real exception type and stack.
 */
package com.privevel.iagent.fp.rpc;

import com.privevel.iagent.common.db.pojo.FPLogDetails;
import com.privevel.iagent.gui.security.SecurityQuestionDAO;
import com.privevel.iagent.gui.security.SecurityQuestionResult;
import com.privevel.iagent.logging.dao.FPCallTaggingDao;
import com.privevel.iagent.logging.dao.FPLogDetailsDao;
import com.privevel.iagent.logging.pojo.CategorySelection;

import flex.messaging.io.ObjectProxy;

import java.sql.Timestamp;

import org.apache.log4j.Logger;

public class FPLoggerRpc extends FPRpc {
	private static final Logger logger = Logger.getLogger(FPLoggerRpc.class);

	public void logHistory(ObjectProxy objectProxy, FPLogDetails log) throws Throwable {
		try {
			FPLogDetailsDao fpLogDetailsDao = new FPLogDetailsDao();
			// The activity date is stamped with server time just before the insert, replacing any
			// value sent by the client.
			log.setActivityDate(new Timestamp(System.currentTimeMillis()));
			fpLogDetailsDao.insertLog(log);
		} catch (Throwable e) {
			logger.error("unbale to log: " + e.getMessage(), e);
			throw e;
		}
	}

	public void saveCallTaggingHistory(CategorySelection categorySelection) throws Throwable {
		try {
			FPCallTaggingDao dao  = new FPCallTaggingDao();
			dao.SaveCallTaggingHistory(categorySelection);
		} catch (Throwable e) {
			// Only the message is logged here, so this entry has no stack trace; the rethrown
			// exception still carries it.
			logger.error("Fail to save history due to = " + e.getMessage());
			throw e;
		}
	}
	
	
	public void saveSecurityQuestionResult(SecurityQuestionResult securityQuestionResult) throws Throwable {
		
		logger.debug("Logging Security question Result in to DB");
		
		try {		
			SecurityQuestionDAO dao = new SecurityQuestionDAO();
			dao.SaveResult(securityQuestionResult);
		} catch (Throwable e) {
			logger.error("unbale to log: " + e.getMessage(), e);
			throw e;
		}
	}	

}
