/*
 * Reads and saves DisplayName rows through Hibernate sessions from the inherited getSession. Reads
 * filter on package name. Writes run in one transaction with rollback on failure, and Hibernate
 * errors are wrapped in IAgentDataAccessException.
 */
package com.privevel.iagent.common.db.dao;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.DisplayName;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class DisplayNameDao extends IAgentBaseDao{

	private static final Logger logger = Logger.getLogger(DisplayNameDao.class);
	
	/**
	 * Returns the display names for the package ordered by id, binding the name as a named
	 * parameter. A name that matches no row gives an empty list. The read runs without a
	 * transaction.
	 */
	public List<DisplayName> getDisplayNameList(String packageName) throws IAgentDataAccessException{
		Session session =null;
		try {
			session = getSession();
			Query query = session.createQuery("from DisplayName where packageName=:packageName order by id");
			query.setParameter("packageName", packageName);
			return query.list();
		} catch (HibernateException e) {
			logger.error("Exception caught while retrieving display name details: ",e);
			throw new IAgentDataAccessException("Exception caught while retrieving display name details: ", e);
		}
	}
	
	/**
	 * Inserts or updates one DisplayName in its own transaction. On failure it logs, rolls back if
	 * the transaction is still active, and rethrows wrapped.
	 */
	public void saveOrUpdate(DisplayName displayName) throws IAgentDataAccessException{
		Session session = null;
		Transaction txn=null;
		try {
			session = getSession();
			txn = session.beginTransaction();
			session.saveOrUpdate(displayName);
			txn.commit();
		} catch (HibernateException e) {
			logger.error("unable to insert int display_name table",e);
			try {
                if (txn != null && txn.isActive()) {
                    txn.rollback();
                }
            } catch (HibernateException ex) {
                logger.error("unable to rollback ",ex);
            }
            throw new IAgentDataAccessException("unable to insert int display_name table", e);

		}finally{
			session.close();
		}
	}
}
