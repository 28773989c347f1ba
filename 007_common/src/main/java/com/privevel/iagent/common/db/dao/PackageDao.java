/*
 * Reads and updates Package rows through Hibernate sessions taken from the inherited getSession.
 * Each method runs one HQL query or one batch of updates. Every HibernateException is logged and
 * rethrown as IAgentDataAccessException, so callers only ever see that checked type. The three
 * methods that open a transaction roll it back on failure, but only while it is still active, and
 * then close the session in a finally block.
 */
package com.privevel.iagent.common.db.dao;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.Package;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class PackageDao extends IAgentBaseDao {

	private static final Logger logger = Logger.getLogger(PackageDao.class);

	/**
	 * To retrieve all packages
	 * 
	 * @return List<Package> contains all packages.
	 */
	@SuppressWarnings("unchecked")
	public List<Package> findAll() throws IAgentDataAccessException {

		Session session = null;

		try {
			session = getSession();

			// The query names the mapped entity Package, not a table, and the unchecked cast is
			// why the method suppresses warnings. Unlike the other methods here, no transaction is
			// begun and the session is not closed.
			return (List<Package>) session.createQuery("from Package").list();
		} catch (HibernateException e) {

			logger.error("Exception while retrieving package details ", e);

			throw new IAgentDataAccessException(
					"Exception while retrieving package details ", e);
		}
	}

	@SuppressWarnings("unchecked")
	public List<Package> findAll(String appName)
			throws IAgentDataAccessException {

		Session session = null;
		Transaction txn = null;

		try {

			session = getSession();

			// The read runs inside a transaction that is committed before the list is returned. A
			// rollback only happens if the query or the commit throws.
			txn = session.beginTransaction();

			List<Package> packages = session.createQuery(
					"from Package where appName = :appName")
					.setParameter("appName", appName).list();

			txn.commit();

			return packages;

		} catch (HibernateException e) {

			logger.error("Exception while retrieving package details ", e);

			// The isActive check skips rollback for a transaction that never began or has already
			// ended. A failing rollback is only logged, so the exception thrown is always the
			// original query failure.
			try {
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException he) {

				logger.error("Exception while roll back");
			}

			throw new IAgentDataAccessException(
					"Exception while retrieving package details ", e);
		} finally {

			session.close();
		}
	}

	public Package find(String appName, String packageName)
			throws IAgentDataAccessException {

		Session session = null;
		Transaction txn = null;

		try {

			session = getSession();

			txn = session.beginTransaction();

			// uniqueResult returns null when no package matches. It throws if more than one row
			// shares the appName and packageName pair, and that failure lands in the catch below.
			Package packageObject = (Package) session.createQuery(
					"from Package where appName = :appName and "
							+ "packageName = :packageName")
					.setParameter("appName", appName)
					.setParameter("packageName", packageName)
					.uniqueResult();

			txn.commit();

			return packageObject;

		} catch (HibernateException e) {

			logger.error("Exception while retrieving package details ", e);

			try {
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException he) {

				logger.error("Exception while roll back");
			}

			throw new IAgentDataAccessException(
					"Exception while retrieving package details ", e);
		} finally {

			session.close();
		}
	}

	/**
	 * To update the given packages.
	 * 
	 * @param packages
	 *            packages to update.
	 */
	public void updateAll(List<Package> packages)
			throws IAgentDataAccessException {

		Session session = null;
		Transaction txn = null;

		try {

			session = getSession();

			txn = session.beginTransaction();

			// All updates share one transaction, so if any update throws, the whole batch is
			// rolled back. An empty list commits without making any change.
			for (Package package1 : packages) {

				session.update(package1);
			}

			txn.commit();
		} catch (HibernateException e) {

			logger.error("Exception while updating package details ", e);

			try {
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException he) {

				logger.error("Exception while roll back");
			}

			throw new IAgentDataAccessException(
					"Exception while updating package details ", e);
		} finally {

			session.close();
		}
	}
}
