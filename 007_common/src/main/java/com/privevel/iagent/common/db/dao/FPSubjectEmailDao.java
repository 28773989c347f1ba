/*
 * Maintains FPSubjectEmail mappings between subjects and email groups, and resolves the email
 * addresses that belong to a subject or a group. The write methods use saveOrUpdate in a
 * transaction. removeSubject deletes any related dynamic form before the mapping, using the
 * inherited deleteWithTransaction. One email lookup joins tables in native SQL; the other runs an
 * HQL query on FPEmail. Each method gets its own session from getSession, and failures surface as
 * IAgentDataAccessException.
 */
package com.privevel.iagent.common.db.dao;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.FPSubjectEmail;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class FPSubjectEmailDao extends IAgentBaseDao {
	private static final Logger logger = Logger
			.getLogger(FPSubjectEmailDao.class);

	/**
	 * Links fp_email to fp_subject_email through the shared group_id. The joins are LEFT OUTER,
	 * but the WHERE on c.subject_id drops rows where c is null, so only emails whose group is
	 * mapped to the subject remain. If subject 7 maps to group 2, which holds two emails, the
	 * query returns two rows. There is no DISTINCT, so two mapping rows for the same group would
	 * return each email twice.
	 */
	private static final String queryForEmail = "SELECT a.email_id FROM fp_email a " +
			"LEFT OUTER JOIN fp_email_group b ON a.group_id = b.group_id " +
			"LEFT OUTER JOIN fp_subject_email c ON b.group_id = c.group_id " +
			"where c.subject_id = :subjectId";

	/**
	 * This method saves subject-email mapping
	 * 
	 * @param fpSubjectEmail
	 * @throws IAgentDataAccessException
	 */
	public void addSubject(FPSubjectEmail fpSubjectEmail)
			throws IAgentDataAccessException {
		Transaction txn = null;
		Session session = null;

		try {
			session = getSession();
			txn = session.beginTransaction();
			// saveOrUpdate lets the same method update an existing mapping as well as insert a new
			// one.
			session.saveOrUpdate(fpSubjectEmail);
			txn.commit();
		} catch (HibernateException e) {
			logger.error("unable to insert in fp_subject_email table ", e);
			try {
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException ex) {
				logger.error("Unable to rollback", ex);
			}
			throw new IAgentDataAccessException(
					"unable to insert in fp_subject_email table ", e);
		} finally {
			session.close();
		}
	}

	/**
	 * This method deletes subject-email grouping along with its dynamic form,
	 * if any
	 * 
	 * @param fpSubjectEmail
	 * @throws IAgentDataAccessException
	 */
	public void removeSubject(FPSubjectEmail fpSubjectEmail)
			throws IAgentDataAccessException {
		FPDynamicFormDao dynamicFormDao=new FPDynamicFormDao();
		try {
			// getSubjectDynamicForm is called once to test for a form and again to fetch the form
			// it deletes. The form and the mapping are deleted in separate transactions, so if the
			// mapping delete fails, the form deletion stays committed.
			if (null!=dynamicFormDao.getSubjectDynamicForm(fpSubjectEmail))
			{
				deleteWithTransaction(dynamicFormDao.getSubjectDynamicForm(fpSubjectEmail));
			}
			deleteWithTransaction(fpSubjectEmail);
		} catch (Throwable e) {
			logger.error("unable to remove in fp_subject_email table ", e);
			throw new IAgentDataAccessException(
					"unable to remove in fp_subject_email table ", e);
		}
	}

	/**
	 * This method returns e-mail addresses corresponding to a subject
	 * 
	 * @param subjectId
	 * @return
	 * @throws IAgentDataAccessException
	 */
	public List<String> getRelatedEmailIds(int subjectId)
			throws IAgentDataAccessException {
		Session session = null;
		Transaction txn = null;

		try {
			session = getSession();
			txn = session.beginTransaction();
			// Native SQL bound by the named parameter :subjectId. Each result element is the
			// single email_id column value, read as a List of String.
			SQLQuery query = session.createSQLQuery(queryForEmail);
			query.setInteger("subjectId", subjectId);
			List<String> emails = query.list();
			txn.commit();
			return emails;
		} catch (HibernateException e) {
			logger
					.error(
							"Exception caught while retrieving email ids corresponding to a subject",
							e);
			try {
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException ex) {
				logger.error("unable to roll back, ", ex);
			}
			throw new IAgentDataAccessException(
					"Exception caught while retrieving email ids corresponding to a subject",
					e);
		} finally {
			session.close();
		}
	}

	/**
	 * This method returns e-mail addresses corresponding to the group id of a
	 * grouping
	 * 
	 * @param groupId
	 * @return
	 * @throws IAgentDataAccessException
	 */
	public String[] getAllEmailsOfAGroup(int groupId)
			throws IAgentDataAccessException {
		Session session = null;
		Transaction txn = null;

		try {
			session = getSession();
			txn = session.beginTransaction();
			// The query is HQL, so emailId and groupId are property names of the FPEmail entity,
			// not column names.
			Query query = session
					.createQuery("select emailId from FPEmail where groupId = :groupId");
			query.setInteger("groupId", groupId);
			List<String> emails = query.list();
			// The array is sized from the result, so a group with no emails gives a zero-length
			// array, never null.
			String[] allEmails = new String[emails.size()];
			txn.commit();
			for (int i = 0; i < emails.size(); i++) {
				allEmails[i] = emails.get(i);
			}
			return allEmails;
		} catch (HibernateException e) {
			logger.error("unable to retrieve emails by group id ", e);
			try {
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException ex) {
				logger.error("unable to roll back, ", ex);
			}
			throw new IAgentDataAccessException(
					"unable to retrieve emails by group id ", e);
		} finally {
			session.close();
		}
	}

	/**
	 * This method returns list of all e-mail groupings
	 * 
	 * @return
	 * @throws IAgentDataAccessException
	 */
	public List<FPSubjectEmail> findAll() throws IAgentDataAccessException {
		Session session = null;
		Transaction txn = null;
		try {
			session = getSession();
			txn = session.beginTransaction();
			// Returns every mapping with no filter or ordering.
			List<FPSubjectEmail> fpSList = session.createCriteria(
					FPSubjectEmail.class).list();
			txn.commit();
			return fpSList;
		} catch (HibernateException e) {
			logger
					.error(
							"Exception caught while retrieving all subjects of back office followups ",
							e);
			try {
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException ex) {
				logger.error("unable to roll back, ", ex);
			}
			throw new IAgentDataAccessException(
					"Exception caught while retrieving all subjects of back office followups ",
					e);
		} finally {
			session.close();
		}
	}

	/**
	 * This method saves list of all e-mail groupings
	 * 
	 * @param fpSList
	 * @throws IAgentDataAccessException
	 */
	public void saveOrUpdate(List<FPSubjectEmail> fpSList)
			throws IAgentDataAccessException {
		Transaction txn = null;
		Session session = null;

		try {
			session = getSession();
			txn = session.beginTransaction();
			// The whole list is written in one transaction, so a failure on any element rolls back
			// the rest.
			for (FPSubjectEmail fpSEmail : fpSList) {
				session.saveOrUpdate(fpSEmail);
			}
			txn.commit();
		} catch (HibernateException e) {
			logger.error("unable to insert in fp_subject_email table ", e);
			try {
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException ex) {
				logger.error("", ex);
			}
			throw new IAgentDataAccessException(
					"unable to insert in fp_subject_email table ", e);
		} finally {
			session.close();
		}
	}
}
