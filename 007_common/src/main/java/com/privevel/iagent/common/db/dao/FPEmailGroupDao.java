/*
 * Lists, deletes and saves FPEmailGroup rows through Hibernate sessions from the inherited
 * getSession. Each method runs in one transaction and rolls back on a HibernateException if the
 * transaction is still active. It then rethrows the error as IAgentDataAccessException, and the
 * session is closed in finally.
 */
package com.privevel.iagent.common.db.dao;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.FPEmailGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class FPEmailGroupDao extends IAgentBaseDao {

	private static final Logger logger = Logger.getLogger(FPEmailGroupDao.class);

	/**
	 * Returns every group row. The cast covers the raw list from Query.list.
	 */
	@SuppressWarnings("unchecked")
	public List<FPEmailGroup> getEmailGroups() throws IAgentDataAccessException {
		Session session = null;
		Transaction txn = null;
		try {
			session = getSession();
			txn = session.beginTransaction();
			List<FPEmailGroup> groups = (List<FPEmailGroup>) session.createQuery("from FPEmailGroup").list();
			txn.commit();
			return groups;
		} catch (HibernateException e) {
			logger.error("Exception while getting all email groups", e);
			try {
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException ex) {
				logger.error("unable to roll back");
			}
			throw new IAgentDataAccessException("Exception while getting all email groups", e);
		} finally {
			session.close();
		}

	}

	/**
	 * Deletes the given group by its identifier in one transaction.
	 */
	public void deleteFroup(FPEmailGroup fpEmailGroup) throws IAgentDataAccessException {
		Session session = null;
		Transaction txn = null;
		try {
			session = getSession();
			txn = session.beginTransaction();
			session.delete(fpEmailGroup);
			txn.commit();
		} catch (HibernateException e) {
			logger.error("Exception while deleting email group", e);
			try {
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException ex) {
				logger.error("unable to roll back");
			}
			throw new IAgentDataAccessException("Exception while deleting email group", e);
		} finally {
			session.close();
		}
	}

	/**
	 * Saves or updates all groups in one transaction, so a failure on any of them rolls back the
	 * lot. The returned list holds the same instances in input order, so identifiers assigned
	 * during the save are visible on them. An empty input commits an empty transaction and returns
	 * an empty list.
	 */
	@SuppressWarnings("unchecked")
	public List<FPEmailGroup> saveGropus(List<FPEmailGroup> fpEList) throws IAgentDataAccessException {
		Session session = null;
		Transaction txn = null;
		try {
			session = getSession();
			txn = session.beginTransaction();
			List<FPEmailGroup> toSend = new ArrayList<FPEmailGroup>();
			Iterator<FPEmailGroup> iter = fpEList.iterator();
			while (iter.hasNext()) {
				FPEmailGroup fpEmail = iter.next();
				session.saveOrUpdate(fpEmail);
				toSend.add(fpEmail);
			}
			txn.commit();
			return toSend;
		} catch (HibernateException e) {
			logger.error("Exception while saving Email Groups ", e);
			try {
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException ex) {
				logger.error("Unable to rollback", ex);
			}
			throw new IAgentDataAccessException("Exception while saving Email Groups ", e);
		} finally {
			session.close();
		}
	}
}
