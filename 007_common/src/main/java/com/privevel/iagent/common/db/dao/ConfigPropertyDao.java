/*
 * Reads and writes ConfigProperty rows through Hibernate sessions from the inherited getSession.
 * Each public method opens a session, does its work in one transaction and commits. On a
 * HibernateException it logs, rolls back if the transaction is still active, and throws
 * IAgentDataAccessException. The session is closed in finally on both paths. findAll flattens the
 * table into a Properties object keyed by property name.
 */
package com.privevel.iagent.common.db.dao;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.ConfigProperty;

import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class ConfigPropertyDao extends IAgentBaseDao {
    private static final Logger logger = Logger.getLogger(ConfigPropertyDao.class);

    /**
     * Builds a Properties map from every row, in no set order. Rows with the same property name
     * collapse to one entry, and the later row in the list wins because put replaces an existing
     * key. Properties is a Hashtable, so a row with a null name or value makes put throw
     * NullPointerException, which the HibernateException handler does not catch.
     */
    public Properties findAll() throws IAgentDataAccessException {
        Session session =null;
        Transaction txn = null;
        try {
            session = getSession();
            txn=session.beginTransaction();
            List<ConfigProperty> conList = session.createCriteria(ConfigProperty.class).list();
            Properties properties = new Properties();
            for (ConfigProperty configProperty : conList) {
                properties.put(configProperty.getProperty_name(), configProperty.getProperty_value());
            }
            txn.commit();
            return properties;
        } catch (HibernateException e) {
        	 logger.error("unable to read config_property table: ",e);
             try {
                 // Rollback is tried only when a transaction was begun and is still active. A
                 // failure inside getSession, where txn is still null, skips it.
                 if (txn != null && txn.isActive()) {
                     txn.rollback();
                 }
             } catch (HibernateException ex) {
                 logger.error("unable to roll back, ", ex);
             }
            throw new IAgentDataAccessException("unable to read config_property table: ", e);
        }finally {
        	if (session != null) session.close();
        }
    }

    /**
     * Saves or updates every element in one transaction, so a failure on any element rolls back
     * the whole batch. An empty list commits an empty transaction.
     */
    public void saveOrUpdate(List<ConfigProperty>configPList)throws IAgentDataAccessException{
    	Transaction txn = null;
    	Session session = null;
    	try {
			session = getSession();
			txn = session.beginTransaction();
			for(ConfigProperty confProp : configPList)
				session.saveOrUpdate(confProp);
			txn.commit();
		} catch (HibernateException e) {
			logger.error("Error",e);
			try {
                if (txn != null && txn.isActive()) {
                    txn.rollback();
                }
            } catch (HibernateException ex) {
                logger.error("unable to rollback ",ex);
            }
            throw new IAgentDataAccessException("Error", e);
		}finally {
        	if (session != null) session.close();
        }
    	
    }
    
    /**
     * Single-row form of the list method, with the same transaction, rollback and close handling
     * for one ConfigProperty.
     */
    public void saveOrUpdate(ConfigProperty configProperty)throws IAgentDataAccessException{
    	Transaction txn = null;
    	Session session = null;
    	try {
			session = getSession();
			txn = session.beginTransaction();
			session.saveOrUpdate(configProperty);
			txn.commit();
		} catch (HibernateException e) {
			logger.error("Error: ",e);
			try {
                if (txn != null && txn.isActive()) {
                    txn.rollback();
                }
            } catch (HibernateException ex) {
                logger.error("Unable to rollback ",ex);
            }
            throw new IAgentDataAccessException("", e);
		}finally {
        	if (session != null) session.close();
        }
    	
    }
    
    /**
     * Prints the whole table as a Properties map to standard output.
     */
    public static void main(String[] args) {
		ConfigPropertyDao configPropertyDao = new ConfigPropertyDao();
		try {
			System.out.println(configPropertyDao.findAll());
		} catch (IAgentDataAccessException e) {
			e.printStackTrace();
		}
	}
}
