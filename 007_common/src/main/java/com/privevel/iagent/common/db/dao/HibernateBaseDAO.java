package com.privevel.iagent.common.db.dao;

import org.hibernate.Session;

/**
 * Interface for other DAOs to extend from.
 * 
 *
 */
public interface HibernateBaseDAO {

    /**
     * Returns a Hibernate Session.
     * 
     * @return a lightweight, non-threadsafe object representating a single unit of
     *         work with the database.
     */
     Session getSession();
    /**
     * Saves a transient instance wrapped in a transaction.
     * 
     * @param t represents the object to be saved
     * @throws Throwable Wrapping database errors
     */
     void saveWithTransaction(Object t) throws Throwable;

    /**
     * Updates object which have been made persistent wrapped in a transaction.
     * 
     * @param t represents the object to be updated.
     * @throws Throwable Wrapping database errors
     * @return boolean
     */
     boolean updateWithTransaction(Object t) throws Throwable;
    
    /**
     * Update the persistent state associated with the given identifier wrapped in a
     * transaction. Returns a persistent instance of the object with mergeWithTransaction
     * 
     * @param t represents the object to be update
     * @throws Throwable Wrapping database errors
     * @return Object
     */
     Object mergeWithTransaction(Object t) throws Throwable;
    
    /**
     * Makes persistent any transient instance. Assigns an identifier. 
     * 
     * @param t transient instance to be made persistent
     * @throws Throwable wrapping database errors
     */
     void persistWithTransaction(Object t) throws Throwable;

    /**
     * Deletes a persistent instance wrapped in a transaction.
     * 
     * @param t instance to be deleted 
     * @throws Throwable wrapping database errors
     */
     void deleteWithTransaction(Object t) throws Throwable;

    /**
     * Simply clears all the data out of the session cache and also flushes any pending updates/inserts.
     * @param session
     * 
     */
     void cleanSession(Session session);

}
