/*
 * Reads and writes FPSubTabDetails rows through Hibernate. findAll returns every sub tab sorted by
 * indx without a transaction. saveOrUpdate writes a list in one transaction, rolls it back if a
 * HibernateException occurs, wraps the error in IAgentDataAccessException and closes the session
 * in finally.
 */
package com.privevel.iagent.common.db.dao;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.FPSubTabDetails;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;

public class FPSubTabDetailsDao extends IAgentBaseDao {
	private static final Logger logger = Logger
			.getLogger(FPSubTabDetailsDao.class);

	/**
	 * This method returns list of all Sub Tabs
	 * 
	 * @return
	 * @throws IAgentDataAccessException
	 */
	public List<FPSubTabDetails> findAll() throws IAgentDataAccessException {
		Session session = null;
		try {
			session = getSession();
			// Rows are sorted ascending by the indx property, so a sub tab with indx 1 precedes
			// one with indx 2.
			return session.createCriteria(
					FPSubTabDetails.class).addOrder(Order.asc("indx")).list();
		} catch (HibernateException e) {
			logger.error("Exception caught while retrieving sub tab details : ",
					e);
			throw new IAgentDataAccessException(
					"Exception caught while retrieving sub tab details : ", e);
		}
	}

	/**
	 * This method saves the list of Sub Tab details to database
	 * 
	 * @param fpList
	 * @throws IAgentDataAccessException
	 */
	public void saveOrUpdate(List<FPSubTabDetails> fpList)
			throws IAgentDataAccessException {
		Session session = null;
		Transaction txn = null;

		try {
			session = getSession();
			txn = session.beginTransaction();
			// One transaction covers the whole list, so either all entities are written or, after
			// a failure and rollback, none are.
			for (FPSubTabDetails fpDetails : fpList) {
				session.saveOrUpdate(fpDetails);
			}
			txn.commit();
		} catch (HibernateException e) {
			logger.error("", e);
			try {
				// The null check covers a failure inside beginTransaction, which leaves txn
				// unassigned.
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException ex) {
				logger.error("", ex);
			}
			throw new IAgentDataAccessException("", e);
		} finally {
			session.close();
		}
	}
}
