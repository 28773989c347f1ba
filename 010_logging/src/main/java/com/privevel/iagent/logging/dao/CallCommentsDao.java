/*
 * Stores and loads Comments records in the logging database. Each method opens its own session
 * through the base class and closes it in finally, and any failure is logged and rethrown wrapped
 * in IAgentDataAccessException.
 */
package com.privevel.iagent.logging.dao;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.Comments;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class CallCommentsDao extends DBLoggingBaseDao {

	private static final Logger log = Logger.getLogger(CallCommentsDao.class);

	public CallCommentsDao() {
	}

	public void saveOrUpdate(Comments comments) throws IAgentDataAccessException {
		Session session = null;
		Transaction txn = null;
		try {
			session = getSession();
			txn = session.beginTransaction();
			// saveOrUpdate inserts the object when it has no identifier yet and updates the
			// existing row otherwise, so one method covers both first save and later edits.
			session.saveOrUpdate(comments);
			txn.commit();
		} catch (Throwable e) {
			log.error("Exception catched while storing comments ", e);
			throw new IAgentDataAccessException(e);
		} finally {
			if (session != null)
				session.close();
		}
	}

	public Comments getComments(String callId) throws IAgentDataAccessException {
		Session session = null;
		try {
			session = getSession();
			// The call id is the identifier, and session.get returns null when no Comments row has
			// that key, so callers must handle a null result.
			return (Comments) session.get(Comments.class, callId);
		} catch (Exception e) {
			log.error("Exception catched while retreiving the Comments for callId:" + callId, e);
			throw new IAgentDataAccessException(e);
		} finally {
			if (session != null)
				session.close();
		}
	}
}
