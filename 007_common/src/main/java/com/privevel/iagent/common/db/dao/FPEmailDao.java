/*
 * Manages FPEmail rows, each tied to an FPEmailGroup, through Hibernate sessions from the
 * inherited getSession. Every method opens a session and works inside a transaction. On a
 * HibernateException it logs, rolls back, and rethrows as IAgentDataAccessException, and the
 * session is closed in finally. SaveEmails differs by committing each email separately.
 */
package com.privevel.iagent.common.db.dao;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.FPEmail;
import com.privevel.iagent.common.db.pojo.FPEmailGroup;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class FPEmailDao extends IAgentBaseDao {

	private static final Logger logger = Logger.getLogger(FPEmailDao.class);

	/**
	 * Fetches the emails whose groupId association points to the group with the given key. The
	 * path groupId.groupId walks from the email to its group's id. An unknown id gives an empty
	 * list.
	 */
	@SuppressWarnings("unchecked")
	public List<FPEmail> findEmailsOfAGroup(Integer groupId) throws IAgentDataAccessException {

		Session session = null;
		Transaction txn = null;
		try {
			session = getSession();
			txn = session.beginTransaction();
			Query query = session.createQuery("from FPEmail where groupId.groupId = :groupId");
			query.setParameter("groupId", groupId);
			List<FPEmail> emailList = query.list();
			txn.commit();
			return emailList;
		} catch (HibernateException e) {
			logger.error("Exception while retrieving email ids for group id " + groupId, e);
			try {
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException ex) {
				logger.error("unable to rollback ", ex);
			}
			throw new IAgentDataAccessException("Exception while retrieving email ids for group id " + groupId, e);
		} finally {
			session.close();
		}
	}

	/**
	 * load can hand back a proxy for the group without reading the row, so an unknown group id may
	 * only fail later, when the proxy or the foreign key is used inside this transaction. The
	 * group is evicted before the save so the session keeps only the new email, which still refers
	 * to the group for its key.
	 */
	public void addEmail(String emailId, Integer groupId) throws IAgentDataAccessException {
		Session session = null;
		Transaction txn = null;
		try {
			session = getSession();
			txn = session.beginTransaction();
			FPEmailGroup emailGroup = (FPEmailGroup) session.load(FPEmailGroup.class, groupId);
			FPEmail fpEmail = new FPEmail();
			fpEmail.setEmailId(emailId);
			fpEmail.setGroupId(emailGroup);
			session.evict(emailGroup);
			session.saveOrUpdate(fpEmail);
			txn.commit();
		} catch (HibernateException e) {
			logger.error("Exception while addling Email ", e);
			try {
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException ex) {
				logger.error("unable to rollback ", ex);
			}
			throw new IAgentDataAccessException("Exception while addling Email ", e);
		} finally {
			session.close();
		}
	}

	/**
	 * Deletes the given email by its identifier in its own transaction.
	 */
	public void deleteEmail(FPEmail fpEmail) throws IAgentDataAccessException {
		Session session = null;
		Transaction txn = null;
		try {
			session = getSession();
			txn = session.beginTransaction();
			session.delete(fpEmail);
			txn.commit();
		} catch (HibernateException e) {
			logger.error("Exception while deleting email ", e);
			try {
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException ex) {
				logger.error("unable to rollback ", ex);
			}
			throw new IAgentDataAccessException("Exception while deleting email ", e);
		} finally {
			session.close();
		}
	}

	/**
	 * Each email is committed in its own transaction, so emails saved before a failure stay saved.
	 * A Hibernate failure is logged, rolled back and rethrown wrapped.
	 */
	public void SaveEmails(List<FPEmail> fpEList) throws IAgentDataAccessException {
		Session session = null;
		Transaction txn = null;
		try {
			session = getSession();
			Iterator<FPEmail> iter = fpEList.iterator();
			while (iter.hasNext()) {
				FPEmail fpEmail = iter.next();
				// A fresh transaction is used per email. After each commit the email is evicted so
				// the session does not keep every saved object. An empty list begins no
				// transaction.
				txn = session.beginTransaction();
				session.saveOrUpdate(fpEmail);
				txn.commit();
				session.evict(fpEmail);
			}
		} catch (HibernateException e) {
			logger.error("Exception while saving Emails ", e);
			try {
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException ex) {
				logger.error("unable to rollback ", ex);
			}
			throw new IAgentDataAccessException("Exception while saving Emails ", e);
		} finally {
			session.close();
		}
	}

	/**
	 * Adds a sample address to group 13 as a manual check.
	 */
	public static void main(String[] args) {
		FPEmailDao dao = new FPEmailDao();
		try {
			dao.addEmail("sampleuser@company.example", 13);
		} catch (IAgentDataAccessException e) {
			e.printStackTrace();
		}
	}
}
