/*
 * Base class for the DAOs. getSession takes the session from the HibernateUtil singleton and
 * flushes and clears it before handing it out; KBBaseDao overrides it to use a different session.
 * Five helpers each wrap one Hibernate operation (save, update, merge, persist, delete) in its own
 * transaction. After a commit they call cleanSession. On failure they roll back if the transaction
 * is still active, call cleanSession, log the error and rethrow it unchanged.
 */
package com.privevel.iagent.common.db.dao;

import com.privevel.iagent.common.db.util.HibernateUtil;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Top-level base DAO class for IAgent projects.
 * 
 *
 */
public abstract class IAgentBaseDao implements HibernateBaseDAO {

    private static final Logger log = Logger.getLogger(IAgentBaseDao.class);

    /**
     * Obtains the session from HibernateUtil, flushing and clearing it before use.
     * @return Session
     */
    @Override
    public Session getSession() {
        // The flush runs before the clear so that any changes still pending in the session are
        // written rather than thrown away. The clear then evicts every cached entity, so later
        // loads read from the database.
        final Session hSession = HibernateUtil.getInstance().getSession();
        hSession.flush();
        hSession.clear();
        return hSession;
    }

    
    /* (non-Javadoc)
     * @see com.privevel.iagent.common.db.dao.HibernateBaseDAO#saveWithTransaction(java.lang.Object)
     */
    @Override
    public void saveWithTransaction(final Object object) throws Throwable {
        log.debug("saving");
        Session session = null;
        Transaction tx = null;
        try {
            session = getSession();
            // These helpers never close the session. After commit they only clear and flush it; on
            // failure they first roll back the transaction they began.
            tx = session.beginTransaction();
            session.save(object);
            tx.commit();
            
            // A committed transaction is no longer active, so after a normal commit this check
            // passes and the saved object is evicted from the session.
            if(!tx.isActive()) {
                log.debug("save successful");
                cleanSession(session);
            }
        } catch (Throwable t) {
            // On failure the transaction is rolled back and the session cleared so the failed object
            // does not stay cached, then the original Throwable is rethrown unchanged.
            if (session != null) {
                // tx is null when beginTransaction itself failed. isActive is false when the
                // failure came after commit finished. In both cases there is nothing to roll back.
                if (tx != null && tx.isActive()) {
                    tx.rollback();
                }
                cleanSession(session);
            }
            log.error("Exception : ",t);
            throw t;
        }
    }
    
    /* (non-Javadoc)
     * @see com.privevel.iagent.common.db.dao.HibernateBaseDAO#updateWithTransaction(java.lang.Object)
     */
    @Override
    public boolean updateWithTransaction(final Object object) throws Throwable {
        log.debug("Updating");
        Transaction tx = null;
        boolean update = false;
        Session session = null;
        try {
            session = getSession();
            tx = session.beginTransaction();
            session.update(object);
            tx.commit();
            // update becomes true only after a successful commit, and every failure leaves the
            // method by rethrowing. So a normal return always yields true.
            update = true;
            
            if(!tx.isActive()) {
                log.debug("Update successful");
                cleanSession(session);
            }
        } catch (Throwable t) {
            if (session != null) {
                if (tx != null && tx.isActive()) {
                    tx.rollback();
                }
                cleanSession(session);
            }
            log.error("Exception : ",t);
            throw t;
        }
        return update;
    }


	/* (non-Javadoc)
     * @see com.privevel.iagent.common.db.dao.HibernateBaseDAO#mergeWithTransaction(java.lang.Object)
     */
    @Override
    public Object mergeWithTransaction(final Object object) throws Throwable {
        log.debug("Merging");
        Transaction tx = null;
        Session session = null;
        try {
            session = getSession();
            tx = session.beginTransaction();
            // merge copies the state of the argument onto a persistent instance and returns that
            // instance, while the argument itself is not attached. Callers must use the returned
            // object, which cleanSession below detaches as well.
            final Object newObject = session.merge(object);
            tx.commit();
            
            if(!tx.isActive()) {
                log.debug("Merging successful");
                cleanSession(session);
            }
            return newObject;
        } catch (Throwable t) {
            if (session != null) {
                if (tx != null && tx.isActive()) {
                    tx.rollback();
                }
                cleanSession(session);
            }
            log.error("Exception : ",t);
            throw t;
        }
    }

    /* (non-Javadoc)
     * @see com.privevel.iagent.common.db.dao.HibernateBaseDAO#persistWithTransaction(java.lang.Object)
     */
    @Override
    public void persistWithTransaction(final Object object) throws Throwable {
        log.debug("Persisting");
        Transaction tx = null;
        Session session = null;
        try {
            session = getSession();
            tx = session.beginTransaction();
            // Unlike save, persist returns no generated identifier.
            session.persist(object);
            tx.commit();
            
            if(!tx.isActive()) {
                log.debug("Persist successful");
                cleanSession(session);
            }
        } catch (Throwable t) {
            if (session != null) {
                if (tx != null && tx.isActive()) {
                    tx.rollback();
                }
                cleanSession(session);
            }
            log.error("Exception : ",t);
            throw t;
        }
    }
    
    /* (non-Javadoc)
     * @see com.privevel.iagent.common.db.dao.HibernateBaseDAO#deleteWithTransaction(java.lang.Object)
     */
    @Override
    public void deleteWithTransaction(final Object object) throws Throwable {
        log.debug("Deleting");
        Session session = null;
        Transaction tx = null;
        try {
            session = getSession();
            tx = session.beginTransaction();
            // The object is removed in its own transaction, so it stays deleted even if a later
            // call fails.
            session.delete(object);
            tx.commit();
            
            if(!tx.isActive()) {
                log.debug("Delete successful");
                cleanSession(session);
            }
        } catch (Throwable t) {
            if (session != null) {
                if (tx != null && tx.isActive()) {
                    tx.rollback();
                }
                cleanSession(session);
            }
            log.error("Exception : ",t);
            throw t;
        }
    }




	/* (non-Javadoc)
     * @see com.privevel.iagent.common.db.dao.HibernateBaseDAO#cleanSession(org.hibernate.Session)
     */
    @Override
    public void cleanSession(final Session session) {
        // Hibernate's clear evicts every instance and cancels pending saves, updates and
        // deletions. Because it runs first, the following flush has nothing queued from those
        // entities, and the session is left empty.
        session.clear();
        session.flush();
    }

}
