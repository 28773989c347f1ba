/*
 * Reads and writes card masking settings and mouse-over log entries through Hibernate on the
 * logging database session. Each public method gets a session from getSession, runs one operation
 * in its own transaction, commits, and closes the session in finally. When Hibernate throws, the
 * error is logged, an active transaction is rolled back, and the failure is rethrown wrapped in
 * IAgentDataAccessException. A failed rollback is only logged, so the original cause is the one
 * that reaches the caller.
 */
package com.privevel.iagent.common.db.dao;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.FPCardMaskingFunction;
import com.privevel.iagent.common.db.pojo.FPonMouseOverLogDetail;
import com.privevel.iagent.common.db.util.HibernateUtil;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * DAO for card masking settings and the mouse-over log. Both tables are in the logging database.
 */
public class FPCardMaskingFuctionDao extends IAgentBaseDao {

	/**
	 * A single logger, shared by all instances, for this DAO's errors.
	 */
	private static final Logger logger = Logger.getLogger(FPCardMaskingFuctionDao.class);

	/**
	 * Uses the logging session, so all inherited helpers run against the logging database.
	 */
	@Override
	public Session getSession() {
		final Session session = HibernateUtil.getInstance().getLoggingDBSession();
		// Flushing first writes out any pending changes, so clear does not drop them; clear then
		// empties the session cache so that later reads load current rows.
		session.flush();
		session.clear();
		return session;
	}

	/**
	 * Returns the masking settings of every card type.
	 */
	@SuppressWarnings("unchecked")
	public List<FPCardMaskingFunction> findAll() throws IAgentDataAccessException {
		Session session = null;
		Transaction txn = null;
		try {
			session = getSession();
			txn = session.beginTransaction();
			// A criteria query with no restrictions returns every row; an empty table yields an
			// empty list.
			List<FPCardMaskingFunction> list = session.createCriteria(FPCardMaskingFunction.class).list();
			txn.commit();
			return list;
		} catch (HibernateException e) {
			logger.error("Exception while reading card masking details ", e);
			try {
				// The isActive check keeps rollback from being called on a transaction that has
				// already committed or never began.
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException ex) {
				logger.error("unable to rollback ", ex);
			}
			throw new IAgentDataAccessException("Exception while reading card masking details ", e);
		} finally {
			// Runs on success and on failure alike, so the session is closed either way.
			session.close();
		}
	}

	/**
	 * Returns the masking settings of one card type, or null when there are none.
	 */
	public FPCardMaskingFunction findSelectedCardTypeFunction(String cardType) throws IAgentDataAccessException {
		Session session = null;
		Transaction txn = null;
		try {
			session = getSession();
			txn = session.beginTransaction();
			// get loads by primary key, and it reaches the database because getSession just
			// cleared the session cache.
			FPCardMaskingFunction function = (FPCardMaskingFunction) session.get(FPCardMaskingFunction.class, cardType);
			txn.commit();
			return function;
		} catch (HibernateException e) {
			logger.error("Exception while reading card masking details of card type " + cardType, e);
			try {
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException ex) {
				logger.error("unable to rollback ", ex);
			}
			throw new IAgentDataAccessException("Exception while reading card masking details of card type " + cardType, e);
		} finally {
			session.close();
		}
	}

	/**
	 * Saves the masking settings of a card type, inserting them when the card type has none yet.
	 */
	public void updateCardMaskingFunction(FPCardMaskingFunction fpCardMaskingFunction) throws IAgentDataAccessException {
		Session session = null;
		Transaction txn = null;
		try {
			session = getSession();
			txn = session.beginTransaction();
			// getSession cleared the session, so no other instance with the same card type is
			// attached that could clash with this one.
			session.saveOrUpdate(fpCardMaskingFunction);
			txn.commit();
		} catch (HibernateException e) {
			logger.error("Exception while updating card masking details ", e);
			try {
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException ex) {
				logger.error("unable to rollback ", ex);
			}
			throw new IAgentDataAccessException("Exception while updating card masking details ", e);
		} finally {
			session.close();
		}
	}

	/**
	 * Inserts one mouse-over log row in its own transaction.
	 */
	public void saveFPonMouseOverLogDetail(FPonMouseOverLogDetail onMouseOverLogDetail) throws IAgentDataAccessException {
		Session session = null;
		Transaction txn = null;
		try {
			session = getSession();
			txn = session.beginTransaction();
			// The row is written only when the transaction commits.
			session.save(onMouseOverLogDetail);
			txn.commit();
		} catch (HibernateException e) {
			logger.error("Exception while saving mouse over log detail ", e);
			try {
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException ex) {
				logger.error("unable to rollback ", ex);
			}
			throw new IAgentDataAccessException("Exception while saving mouse over log detail ", e);
		} finally {
			session.close();
		}
	}
}
