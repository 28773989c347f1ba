/*
 * Base for the logging DAOs: it hands out sessions on the logging database and wraps save, update,
 * merge, persist and delete each in its own transaction. Every write helper follows one pattern:
 * get a cleared session, begin, run the operation, commit, then release the session through
 * cleanSession once the transaction is no longer active. On any Throwable it rolls back if the
 * transaction is still active, cleans the session, logs, and rethrows the original throwable.
 * Subclass queries call getSession directly instead.
 */
package com.privevel.iagent.logging.dao;

import com.privevel.iagent.common.db.dao.HibernateBaseDAO;
import com.privevel.iagent.common.db.util.HibernateUtil;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.Transaction;

public abstract class DBLoggingBaseDao implements HibernateBaseDAO{
	private static final Logger log = Logger.getLogger(DBLoggingBaseDao.class);
	/**
	 * @return a hibernate session
	 */
	public Session getSession() {
		Session hSession= HibernateUtil.getInstance().getLoggingDBSession();
		// Clearing evicts any entities already held by the returned session, so the caller starts
		// with no cached instances from earlier work.
		hSession.clear();
		return hSession;
	}

	public void saveWithTransaction(Object object) throws Throwable {
		log.debug("saving");
        Session session = null;
        Transaction tx = null;
        try {
        	session = getSession();
        	tx = session.beginTransaction();
            session.save(object);   
            tx.commit();

            // A successful commit leaves the transaction inactive, so this branch is what releases
            // the session on the normal path.
            if (!tx.isActive()) {
                log.debug("save successful");
                
                cleanSession(session);
            }
        } catch (Throwable throwable) {
        	if (session != null) {
        		// Rollback runs only when the transaction was begun and is still active; if
        		// getSession itself failed, session is null and nothing is cleaned.
        		if (tx != null && tx.isActive()) {
        			tx.rollback();
        		}
        		cleanSession(session);
        	}
            log.error("Exception : ", throwable);
            // The throwable is rethrown unchanged, so callers see the original exception type.
            throw throwable;
        }
    }
	
	public boolean updateWithTransaction(Object object) throws Throwable {
		log.debug("Updating");
        boolean update = false;
        Session session = null;
        Transaction tx = null;
        try {
            session = getSession();
            tx = session.beginTransaction();        	
            session.update(object);
            tx.commit();
            update = true;
            
            if (!tx.isActive()) {
            	log.debug("Update successful");
            	cleanSession(session);
            }
        } catch (Throwable throwable) {
        	if (session != null) {
        		if (tx != null && tx.isActive()) {
        			tx.rollback();
        		}
        		cleanSession(session);
        	}
            log.error("Exception : ", throwable);
            throw throwable;
        }
        // update becomes true only after the commit, and any failure throws instead, so this
        // method never returns false.
        return update;
    }

    public Object mergeWithTransaction(Object object) throws Throwable {
    	log.debug("Merging");
    	Session session = null;
    	Transaction tx = null;
    	try {
			session = getSession();
			tx = session.beginTransaction();
    		// merge copies the state onto a managed instance and returns it; the argument itself
    		// stays detached, so callers should use the returned object.
    		Object newObject = session.merge(object);
    		tx.commit();

            if (!tx.isActive()) {
            	log.debug("Merging successful");
        		cleanSession(session);
            }

    		return newObject;
    	} catch (Throwable throwable) {
    		if (session != null) {
    			if (tx != null && tx.isActive()) {
    				tx.rollback();
    			}
    			cleanSession(session);
    		}
    		log.error("Exception : ", throwable);
    		throw throwable;
    	} 
    }
    
    public void persistWithTransaction(Object object) throws Throwable {
        log.debug("Persisting");
        Session session = null;
        Transaction tx = null;
        try {
            session = getSession();
            tx = session.beginTransaction();
            session.persist(object);
            tx.commit();

			if (!tx.isActive()) {
				log.debug("Persist successful");
				cleanSession(session);
			}
        } catch (Throwable throwable) {
        	if (session != null) {
        		if (tx != null && tx.isActive()) {
        			tx.rollback();
        		}
        		cleanSession(session);
        	}
            log.error("Exception : ", throwable);
            throw throwable;
        }
    }

    public void deleteWithTransaction(Object object) throws Throwable {
        log.debug("Deleting");
        Session session = null;
        Transaction tx = null;
        try {
            session = getSession();
            tx = session.beginTransaction();
            session.delete(object);
            tx.commit();

			if (!tx.isActive()) {
				log.debug("Delete successful");
				cleanSession(session);
			}
        } catch (Throwable throwable) {
        	if (session != null) {
        		if (tx != null && tx.isActive()) {
        			tx.rollback();
        		}
        		cleanSession(session);
        	}
            log.error("Exception : ", throwable);
            throw throwable;
        }
    }
    
	/**
	 * Clearing first drops every managed entity and its pending changes, so the flush that follows
	 * writes nothing for them; close then ends the session, which must not be used afterwards.
	 */
	public void cleanSession(Session session){
		session.clear();
		session.flush();
		session.close();
	}

}
