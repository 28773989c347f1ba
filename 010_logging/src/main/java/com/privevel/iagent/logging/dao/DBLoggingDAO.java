/*
 * Writes audit records to the logging database without making the caller wait. The public method
 * queues the save on the Swing event dispatch thread, and the private worker saves or updates the
 * bean in its own transaction, rolling back if it fails. Errors are only logged and never reach
 * the caller.
 */
package com.privevel.iagent.logging.dao;

import com.privevel.iagent.logging.pojo.AuditBean;

import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class DBLoggingDAO extends DBLoggingBaseDao {
	private static final Logger log = Logger.getLogger(DBLoggingDAO.class);

    public DBLoggingDAO() {
    }

    public void auditUserActivity(final AuditBean auditBean) {
		SwingUtilities.invokeLater(new Runnable() {
            public void run() {
            	doAuditUserActivity(auditBean);
            }
        });
	}

	private void doAuditUserActivity(AuditBean auditBean) {
		Transaction tx = null;
		Session  session = getSession();
		try {
			tx = session.beginTransaction();
			
			session.saveOrUpdate(auditBean);

			tx.commit();

			log.info("auditBean saved successfully");
		} catch (Throwable tEx) {
			if (tx != null && tx.isActive()) {
				try {
					tx.rollback();
				} catch (HibernateException e1) {
					log.error("Error rolling back transaction " + e1);
				}
			}

			log.error("Error in auditUserActivity: ", tEx);
		} finally {
			if (session != null)
				session.close();
		}
	}
}
