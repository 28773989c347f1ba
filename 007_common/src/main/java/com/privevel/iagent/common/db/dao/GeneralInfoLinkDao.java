/*
 * Loads and stores GeneralInfoLink entities through Hibernate. findAll reads every link with an
 * HQL query inside a transaction. saveOrUpdate writes a list atomically. Both roll back an active
 * transaction on HibernateException, rethrow the error as IAgentDataAccessException, and close the
 * session in finally.
 */
package com.privevel.iagent.common.db.dao;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.GeneralInfoLink;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class GeneralInfoLinkDao extends IAgentBaseDao {
	private static final Logger logger = Logger
			.getLogger(GeneralInfoLinkDao.class);

	/**
	 * This method returns list of Links for General Information
	 * 
	 * @return
	 * @throws IAgentDataAccessException
	 */
	public List<GeneralInfoLink> findAll() throws IAgentDataAccessException {
		Session session = null;
		Transaction txn = null;
		try {
			session = getSession();
			txn = session.beginTransaction();
			// "from GeneralInfoLink" is HQL naming the entity rather than a table, and it selects
			// every instance with no ordering.
			List<GeneralInfoLink> genList = session.createQuery(
					"from GeneralInfoLink").list();
			txn.commit();
			return genList;
		} catch (HibernateException e) {
			logger.error(
					"Exception while reading general info link from database",
					e);
			// Rollback is tried only when a transaction was begun and is still active. A failed
			// rollback is logged without replacing the original error.
			try {
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException ex) {
				logger.error("unable to rollback ", ex);
			}
			throw new IAgentDataAccessException(
					"Exception while reading general info link from database",
					e);
		} finally {
			session.close();
		}
	}

	/**
	 * This method saves general info links in database
	 * 
	 * @param geList
	 * @throws IAgentDataAccessException
	 */
	public void saveOrUpdate(List<GeneralInfoLink> geList)
			throws IAgentDataAccessException {
		Session session = null;
		Transaction txn = null;
		try {
			session = getSession();
			txn = session.beginTransaction();
			// Each link is saved or updated in the same transaction, so a failure on one link
			// undoes the whole list.
			for (GeneralInfoLink generalInfoLink : geList) {
				session.saveOrUpdate(generalInfoLink);
			}
			txn.commit();
		} catch (HibernateException e) {
			logger.error("Exception while updating General Info Link", e);
			try {
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException ex) {
				logger.error("unable to rollback ", ex);
			}
			throw new IAgentDataAccessException(
					"Exception while updating General Info Link", e);
		} finally {
			session.close();
		}
	}
}
