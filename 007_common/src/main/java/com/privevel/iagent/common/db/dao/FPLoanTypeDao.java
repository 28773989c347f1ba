/*
 * Reads every FPLoanType row through an unrestricted, unordered Hibernate Criteria query inside a
 * transaction on the session from the inherited getSession. Any HibernateException is logged, the
 * transaction is rolled back if it is still open, and the error is rethrown wrapped in
 * IAgentDataAccessException; the session is closed in finally.
 */
package com.privevel.iagent.common.db.dao;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.FPLoanType;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class FPLoanTypeDao extends IAgentBaseDao {

	private static final Logger logger = Logger
			.getLogger(FPLoanTypeDao.class);

	public List<FPLoanType> findAll() throws IAgentDataAccessException {
		Session session = null;
		Transaction txn = null;

		try {
			session = getSession();
			txn = session.beginTransaction();
			List<FPLoanType> fpList = session.createCriteria(
					FPLoanType.class).list();
			txn.commit();
			return fpList;
		} catch (HibernateException e) {
			logger.error("unable to retrieve loan type list from db ", e);
			try {
				// Rollback runs only when beginTransaction succeeded and the transaction is still
				// active. A rollback failure is only logged, so the query error is the one that
				// gets wrapped and thrown.
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException ex) {
				logger.error("unable to rollback,", ex);
			}
			throw new IAgentDataAccessException(
					"unable to retrieve loan type list from db ", e);
		} finally {
			session.close();
		}
	}
}
