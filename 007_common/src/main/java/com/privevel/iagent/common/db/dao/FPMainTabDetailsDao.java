/*
 * Reads and writes FPMainTabDetails rows with Hibernate. findAll returns them sorted by the indx
 * property and runs without a transaction. The two saveOrUpdate overloads, one for a list and one
 * for a single entity, each open a transaction on a fresh getSession, roll back on failure and
 * close the session in finally. Every HibernateException is logged and rethrown wrapped in
 * IAgentDataAccessException.
 */
package com.privevel.iagent.common.db.dao;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.FPMainTabDetails;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;

public class FPMainTabDetailsDao extends IAgentBaseDao {
	private static final Logger logger = Logger
			.getLogger(FPMainTabDetailsDao.class);

	/**
	 * This method returns the list of main tab details ordered by index
	 * 
	 * @return
	 */
	public List<FPMainTabDetails> findAll() throws IAgentDataAccessException {
		Session session = null;

		try {
			session = getSession();
			// Order.asc on the mapped indx property sorts the rows, so stored indx values 3, 1, 2
			// come back in the order 1, 2, 3. No transaction is begun for this read.
			return session
					.createCriteria(FPMainTabDetails.class).addOrder(
							Order.asc("indx")).list();
		} catch (HibernateException e) {
			logger.error("Exception caught while retrieving main tab details: ",
					e);
			throw new IAgentDataAccessException(
					"Exception caught while retrieving main tab details:", e);
		}
	}

	/**
	 * This method saves the list of main tab details to database
	 * 
	 * @param fpMList
	 * @throws IAgentDataAccessException
	 */
	public void saveOrUpdate(List<FPMainTabDetails> fpMList)
			throws IAgentDataAccessException {
		Transaction txn = null;
		Session session = null;

		try {
			session = getSession();
			txn = session.beginTransaction();
			// All elements share one transaction, so a failure on the third element also undoes
			// the first two. An empty list just commits with nothing written. Hibernate's
			// saveOrUpdate inserts an entity whose identifier marks it as unsaved and updates the
			// others.
			for (FPMainTabDetails fpMainTabDetails : fpMList) {
				session.saveOrUpdate(fpMainTabDetails);
			}
			txn.commit();
		} catch (HibernateException e) {
			logger.error("unable to save main tab details: ", e);
			try {
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException ex) {
				logger.error("unable to rollback, ", ex);
			}
			throw new IAgentDataAccessException("unable to save main tab details:", e);
		} finally {
			session.close();
		}
	}

	/**
	 * This method saves or update a main tab
	 * 
	 * @param fpMDetails
	 * @throws IAgentDataAccessException
	 */
	public void saveOrUpdate(FPMainTabDetails fpMDetails)
			throws IAgentDataAccessException {
		Transaction txn = null;
		Session session = null;

		try {
			session = getSession();
			txn = session.beginTransaction();
			// Same pattern as the list overload, but for one entity in its own transaction.
			session.saveOrUpdate(fpMDetails);
			txn.commit();
		} catch (HibernateException e) {
			logger.error("unable to insert main tab details: ", e);
			try {
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException ex) {
				logger.error("Exception while roll back transaction", ex);
			}
			throw new IAgentDataAccessException("unable to insert main tab details: ", e);
		} finally {
			session.close();
		}
	}
}
