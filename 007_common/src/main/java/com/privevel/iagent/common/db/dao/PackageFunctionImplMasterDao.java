/*
 * Reads PackageFunctionImplMaster rows through Hibernate: by id, by a named property, by package,
 * tab and sub-tab keys, or all rows, plus the distinct tab names and the sub-tab names of a
 * package. Most methods follow the same sequence: take a session from getSession, begin a
 * transaction, run one query, then commit and return. On a HibernateException they roll back if
 * the transaction is still active, log, and rethrow the error wrapped in
 * IAgentDataAccessException. The session is closed in finally. Nothing is written, so the
 * transactions only bracket reads.
 */
package com.privevel.iagent.common.db.dao;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplMaster;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class PackageFunctionImplMasterDao extends IAgentBaseDao {
    private static final Logger logger = Logger.getLogger(PackageFunctionImplMasterDao.class);
    
    /**
     * Loads one row by primary key with Session.get, which returns null rather than throwing when
     * no row has that id. The commit runs before the return, so the transaction has ended by the
     * time finally closes the session.
     */
    public PackageFunctionImplMaster findById(int id) throws IAgentDataAccessException{
    	Session hSession = null;
        Transaction txn = null;
        try {
            hSession = getSession();
            txn = hSession.beginTransaction();
            PackageFunctionImplMaster pImplMaster = (PackageFunctionImplMaster)hSession.get(PackageFunctionImplMaster.class.getName(), id);
            txn.commit();
            return pImplMaster;
        } catch (HibernateException e) {
            logger.error("Exception caught while retrieving base class info from database: ", e);
            // A rollback failure is only logged, so the original query exception, not the rollback
            // one, becomes the cause handed to the caller.
            try {
                if (txn != null && txn.isActive()) {
                    txn.rollback();
                }
            } catch (HibernateException ex) {
                logger.error("unable to roll back, ", ex);
            }
            throw new IAgentDataAccessException("Exception caught while retrieving base class info from database: ", e);
        } finally {
            hSession.close();
        }
    }
    
    /**
     * Returns every row whose mapped property equals propertyValue. The name is spliced into the
     * HQL text, while the value is bound as a parameter. The pattern allows dotted paths, so
     * packag.packageId passes. A name such as "tabName = 'x'" fails at the space and is rejected
     * before any session is opened. No match gives an empty list.
     */
    @SuppressWarnings("unchecked")
	public List<PackageFunctionImplMaster> findByProperty(String propertyName,Object propertyValue) throws IAgentDataAccessException{
        // property names cannot be bound as parameters, so only plain identifiers are accepted
        if (propertyName == null || !propertyName.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
            throw new IAgentDataAccessException("Invalid property name: " + propertyName);
        }
    	Session hSession = null;
        Transaction txn = null;
        try {
            hSession = getSession();
            txn = hSession.beginTransaction();
            // With propertyName tabName, this builds "from PackageFunctionImplMaster where tabName
            // = :propertyValue".
            Query query = hSession.createQuery("from PackageFunctionImplMaster where " + propertyName
                    + " = :propertyValue");
           query.setParameter("propertyValue", propertyValue);
           List<PackageFunctionImplMaster> pList = query.list();
            txn.commit();
            return pList;
        } catch (HibernateException e) {
            logger.error("Exception caught while retrieving base class info from database: ", e);
            try {
                if (txn != null && txn.isActive()) {
                    txn.rollback();
                }
            } catch (HibernateException ex) {
                logger.error("unable to roll back, ", ex);
            }
            throw new IAgentDataAccessException("Exception caught while retrieving base class info from database: ", e);
        } finally {
            hSession.close();
        }
    }
    
    /**
     * Returns each tab name once for a package, reaching the package id through the packag
     * association. Rows that share a tab name across several sub-tabs collapse to one entry
     * through distinct.
     */
    @SuppressWarnings("unchecked")
	public List<String> findDistinctTabNameByPackageId(int packageId) throws IAgentDataAccessException {
        Session session = null;
        Transaction txn = null;
        try {
            session = getSession();
            txn = session.beginTransaction();
            Query query = session
                    .createQuery("select distinct tabName as tabName from PackageFunctionImplMaster where packag.packageId  = :propVal");
            query.setParameter("propVal", Integer.valueOf(packageId));
            List<String> list = query.list();
            txn.commit();
            return list;
        }
        catch (HibernateException e) {
            logger.error("exceeption while retrieving distinct tabName records from PackageFunctionImplMaster for packageId = "
                    + packageId, e);
            try {
                if (txn != null && txn.isActive()) {
                    txn.rollback();
                }
            }
            catch (HibernateException ex) {
                logger.error("unable to rollback", ex);
            }
            throw new IAgentDataAccessException("exceeption while retrieving distinct tabName records from PackageFunctionImplMaster for packageId = "
                    + packageId, e);
        }
        finally {
            session.close();
        }
    }
    
    /**
     * Lists the sub-tab names of one tab in a package, one entry per matching row, so a name
     * stored in two rows appears twice. On failure, the wrapper carries an empty message, and the
     * cause is the only detail.
     */
    @SuppressWarnings("unchecked")
	public List<String> getSubTabNames(int pkgId, String tabName) throws IAgentDataAccessException {
        Session session = null;
        Transaction txn = null;
        try {
            session = getSession();
            txn = session.beginTransaction();
            Query query = session
                    .createQuery("select subTabName from PackageFunctionImplMaster where packag.packageId = :pkgId and tabName = :tabName");
            query.setParameter("pkgId", Integer.valueOf(pkgId));
            query.setParameter("tabName", tabName);
            List<String> subTList = query.list();
            txn.commit();
            return subTList;
        }
        catch (HibernateException e) {
            logger.error("Exception while getting sub tab names ", e);
            try {
                if (txn != null && txn.isActive()) {
                    txn.rollback();
                }
            }
            catch (HibernateException ex) {
                logger.error("Unable to rollback", ex);
            }
            throw new IAgentDataAccessException("", e);
        }
        finally {
            session.close();
        }
    }

    /**
     * Fetches the single row for a package, tab and sub-tab. uniqueResult gives null when nothing
     * matches. When several rows match, it throws NonUniqueResultException, a HibernateException,
     * which goes through the rollback path below.
     */
    public PackageFunctionImplMaster getBaseClassName(int pkgId, String tabName, String subTabName) throws IAgentDataAccessException {
        Session hSession = null;
        Transaction txn = null;
        try {
            hSession = getSession();
            txn = hSession.beginTransaction();
            Query query = hSession
                    .createQuery("from PackageFunctionImplMaster where packag.packageId = :pkgId and tabName = :tabName and subTabName = :subTabName");
            query.setParameter("pkgId", Integer.valueOf(pkgId));
            query.setString("tabName", tabName);
            query.setString("subTabName", subTabName);
            PackageFunctionImplMaster packageFunctionImplMaster = (PackageFunctionImplMaster) query.uniqueResult();
            txn.commit();
            return packageFunctionImplMaster;
        } catch (HibernateException e) {
            logger.error("Exception caught while retrieving base class info from database: ", e);
            try {
                if (txn != null && txn.isActive()) {
                    txn.rollback();
                }
            } catch (HibernateException ex) {
                logger.error("unable to roll back, ", ex);
            }
            throw new IAgentDataAccessException("Exception caught while retrieving base class info from database: ", e);
        } finally {
            hSession.close();
        }
    }
    
    /**
     * Same lookup without the package filter, so equal tab and sub-tab names in two packages count
     * as several results and make uniqueResult throw. No transaction is begun here; a failure is
     * only logged and wrapped.
     */
    public PackageFunctionImplMaster getBaseClassName(String tabName, String subTabName) throws IAgentDataAccessException {
        Session hSession = null;
        try {
            hSession = getSession();
            Query query = hSession
                    .createQuery("from PackageFunctionImplMaster where tabName = :tabName and subTabName = :subTabName");
            query.setString("tabName", tabName);
            query.setString("subTabName", subTabName);
            return (PackageFunctionImplMaster) query.uniqueResult();
        } catch (HibernateException e) {
            logger.error("Exception caught while retrieving base class info from database: ", e);
            throw new IAgentDataAccessException("Exception caught while retrieving base class info from database: ", e);
        } 
    }

    /**
     * Returns implMasterId for the row matching tab, sub-tab and base class. A missing row is
     * raised as a HibernateException inside the try, so it takes the same rollback, log and wrap
     * path as a query failure. The caller therefore gets IAgentDataAccessException, never null or
     * a default. The Integer unboxes on return.
     */
    public int getId(String tabName,String subTabName,String baseClass) throws IAgentDataAccessException {
        Session hSession = null;
        Transaction txn = null;
        try {
            hSession = getSession();
            txn = hSession.beginTransaction();
            Query query = hSession.createQuery("select implMasterId from PackageFunctionImplMaster where tabName = :tabName and subTabName = :subTabName and baseClass = :baseClass");
            query.setString("tabName", tabName);
            query.setString("subTabName", subTabName);
            query.setString("baseClass", baseClass);
            Integer result = (Integer)query.uniqueResult();
            if (result == null) {
                throw new HibernateException("no row for " + tabName + ", " + subTabName + ", " + baseClass);
            }
            txn.commit();
            return result;
        } catch (HibernateException e) {
            logger.error("Exception caught while retrieving base class info from database: ", e);
            try {
                if (txn != null && txn.isActive()) {
                    txn.rollback();
                }
            } catch (HibernateException ex) {
                logger.error("unable to roll back, ", ex);
            }
            throw new IAgentDataAccessException("Exception caught while retrieving base class info from database: ", e);
        } finally {
            hSession.close();
        }
    }
    
    /**
     * Loads every row with an unrestricted Criteria; an empty table gives an empty list.
     */
    @SuppressWarnings("unchecked")
	public List<PackageFunctionImplMaster> findAll() throws IAgentDataAccessException {
        Session hSession = null;
        Transaction txn = null;
        try {
            hSession = getSession();
            txn = hSession.beginTransaction();
            List<PackageFunctionImplMaster> pList = hSession.createCriteria(PackageFunctionImplMaster.class).list();
            txn.commit();
            return pList;
        } catch (HibernateException e) {
            logger.error("Exception caught while retrieving base class info from database: ", e);
            try {
                if (txn != null && txn.isActive()) {
                    txn.rollback();
                }
            } catch (HibernateException ex) {
                logger.error("unable to roll back, ", ex);
            }
            throw new IAgentDataAccessException("Exception caught while retrieving base class info from database: ", e);
        } finally {
            hSession.close();
        }
    }
    
    /**
     * Looks up package 1, tab Personal_Banking and sub-tab Account_Summary with the three-argument
     * getBaseClassName and prints the stored base class.
     */
    public static void main(String[] args) {
        PackageFunctionImplMasterDao dao = new PackageFunctionImplMasterDao();
        try {
            PackageFunctionImplMaster master = dao.getBaseClassName(1, "Personal_Banking", "Account_Summary");
            System.out.println(master.getBaseClass());
        }
        catch (IAgentDataAccessException e) {
            e.printStackTrace();
        }
    }
}
