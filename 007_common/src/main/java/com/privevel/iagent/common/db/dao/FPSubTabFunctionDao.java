/*
 * Reads and writes FPSubTabFunctions rows with Hibernate. getfunctionsOfTab filters them by the
 * name of their linked sub tab inside a transaction. findAll returns all of them without a
 * transaction. saveOrUpdate writes a list atomically. On HibernateException each method logs the
 * error, rolls back when a transaction is open, and throws IAgentDataAccessException. A main
 * method runs one lookup by hand.
 */
package com.privevel.iagent.common.db.dao;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.FPSubTabFunctions;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;

public class FPSubTabFunctionDao extends IAgentBaseDao {

	private static final Logger logger = Logger
			.getLogger(FPSubTabFunctionDao.class);

	/**
	 * This method returns list of all functions give for a sub tab.
	 * 
	 * @param subTabName
	 * @return
	 * @throws IAgentDataAccessException
	 */
	public List<FPSubTabFunctions> getfunctionsOfTab(String subTabName)
			throws IAgentDataAccessException {
		Session session = null;
		Transaction txn = null;
		try {
			session = getSession();
			txn = session.beginTransaction();
			// The property path fpSubTabDetails.subTabName makes Criteria join to the associated
			// FPSubTabDetails and compare its subTabName for equality. Passing "chequeBook"
			// returns only the functions whose linked sub tab has exactly that name.
			List<FPSubTabFunctions> fpSList = session.createCriteria(
					FPSubTabFunctions.class).add(
					Restrictions.eq("fpSubTabDetails.subTabName", subTabName))
					.list();
			txn.commit();
			return fpSList;
		} catch (HibernateException e) {
			logger
					.error(
							"Exception caught while retrieving function details of sub tab "
									+ subTabName + "  ", e);
			try {
				if (txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException ex) {
				logger.error("unable to roll back, ", ex);
			}
			throw new IAgentDataAccessException(
					"Exception caught while retrieving function details of sub tab "
							+ subTabName + "  ", e);
		} finally {
			// The null check keeps a failure in getSession from causing a second exception here in
			// finally.
			if (session != null) session.close();
		}
	}

	/**
	 * This method gives list of all Functions of all Sub Tabs
	 * 
	 * @return
	 * @throws IAgentDataAccessException
	 */
	public List<FPSubTabFunctions> findAll() throws IAgentDataAccessException {
		Session session = null;
		try {
			session = getSession();
			// Neither a filter nor an ordering is applied, so rows come back in whatever order the
			// database returns them.
			return session.createCriteria(
					FPSubTabFunctions.class).list();
		} catch (HibernateException e) {
			logger
					.error(
							"Exception caught while retrieving functions of sub tabs ",
							e);
			throw new IAgentDataAccessException(
					"Exception caught while retrieving functions of sub tabs ",
					e);
		}
	}

	/**
	 * This method saves list of functions to database
	 * 
	 * @param fpSList
	 * @throws IAgentDataAccessException
	 */
	public void saveOrUpdate(List<FPSubTabFunctions> fpSList)
			throws IAgentDataAccessException {
		Session session = null;
		Transaction txn = null;
		try {
			session = getSession();
			txn = session.beginTransaction();
			// Every function in the list is written in the single transaction begun above, so one
			// failing entity rolls back the whole batch.
			for (FPSubTabFunctions fpSubTabFunctions : fpSList) {
				session.saveOrUpdate(fpSubTabFunctions);
			}
			txn.commit();
		} catch (HibernateException e) {
			logger.error("unbale to insert in fp_sub_tab_function table ", e);
			try {
				if (txn != null && txn.isActive())
					txn.rollback();
			} catch (HibernateException ex) {
				logger.error("unable to rollback ", ex);
			}
			throw new IAgentDataAccessException(
					"unbale to insert in fp_sub_tab_function table ", e);
		} finally {
			if (session != null) session.close();
		}
	}


	/**
	 * Creates the DAO directly, prints the toString of the functions found for the sub tab
	 * "chequeBook", and prints the stack trace if the lookup throws IAgentDataAccessException.
	 */
	public static void main(String[] args) {
		FPSubTabFunctionDao fpSubTabFunctionDao = new FPSubTabFunctionDao();
		try {
			System.out.println(fpSubTabFunctionDao
					.getfunctionsOfTab("chequeBook"));
		} catch (IAgentDataAccessException e) {
			e.printStackTrace();
		}
	}

}
