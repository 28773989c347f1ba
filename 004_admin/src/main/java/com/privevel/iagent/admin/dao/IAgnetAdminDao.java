/*
 * Stores and reads, per tab name (optionally narrowed by sub-tab name), which implementation class
 * a tab uses and which fields it shows, each with two priority flags. saveImplementedClassSettings
 * drives the write path. It finds or creates the PackageFunctionImplDetails row for the tab,
 * replaces all of that row's PackageFunctionFieldDetails rows with the supplied list, and then
 * refreshes DBManager. The query methods each open a session and a transaction, run one HQL query
 * with positional parameters and commit, releasing the session through cleanSession in a finally
 * block; on failure they roll back, log and rethrow. Lookups by tab name alone use uniqueResult,
 * so they throw when more than one row matches that tab name.
 */
package com.privevel.iagent.admin.dao;

import com.privevel.iagent.common.db.dao.DBManager;
import com.privevel.iagent.common.db.dao.IAgentBaseDao;
import com.privevel.iagent.common.db.pojo.PackageFunctionFieldDetails;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplDetails;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplMaster;
import com.privevel.iagent.gui.general.pojo.FieldObject;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.NoResultException;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public abstract class IAgnetAdminDao extends IAgentBaseDao {

	private static final Logger log = Logger.getLogger(IAgnetAdminDao.class);

	/**
	 * Failures from the DAO steps come back as "Failed To Save : " plus the exception text instead
	 * of being thrown. The old field rows are deleted in a committed transaction before any new
	 * field is stored, so a failure while saving fields leaves the tab with only the fields stored
	 * up to that point.
	 */
	public String saveImplementedClassSettings(String tabName, String implementedClassName,
			ArrayList<FieldObject> fieldObjectList) {
		PackageFunctionImplMaster master = null;
		try {
			// The master is read first so the create branch can link a new details row to it. If
			// no master matches, it stays null; if several match, the general catch returns a
			// failure.
			master = this.getPakgFuncImplMaster(tabName);
			
			PackageFunctionImplDetails details = this.getPakgFuncImplDetails(tabName);
			// uniqueResult() yields null when no row exists; treat it as a missing record
			if (details == null) {
				throw new NoResultException();
			}
			details.setImplClass(implementedClassName);
			// Existing row: only the implementation class name changes.
			this.mergeWithTransaction(details);
		} catch (NoResultException ex) {
			// Create branch, reached when the details lookup above finds no row for the tab.
			PackageFunctionImplDetails details = new PackageFunctionImplDetails();
			details.setPackageFunctionImplMaster(master);
			details.setImplClass(implementedClassName);
			try {
				this.persistWithTransaction(details);
			} catch (Throwable e) {
				log.error("Exception catched while storing PackageFunctionImplDetails ", e);
				return "Failed To Save : " + e;
			}	
		} catch (Throwable throwable) {
			log.error("Exception catched while getting implemented class : ", throwable);
			return "Failed To Save : " + throwable;
		}

		PackageFunctionImplDetails implDetails = null;
		try {
			// Re-read because each branch's details object exists only inside its own block; this
			// also loads a newly created row from the database before it becomes the owner of
			// field rows.
			implDetails = this.getPakgFuncImplDetails(tabName);
			// All old field rows are removed first, so the supplied list replaces them completely;
			// an empty list leaves the tab with no fields.
			this.deletePackgFuncFieldDetails(implDetails);
		}catch (Throwable e) {
			log.error("Exception catched while getting deleting the Packg Function Field Details : ", e);
			return "Failed To Save : " + e;
		}	
		
		for (FieldObject fieldObject: fieldObjectList) {
			PackageFunctionFieldDetails details = new PackageFunctionFieldDetails();
			details.setFieldName(fieldObject.getFieldName());
			// Flags are stored as the strings "true" and "false", not as boolean columns.
			String priority0Value = fieldObject.getPriority0()?"true":"false";
			details.setPriority0(priority0Value);
			String priority1Value = fieldObject.getPriority1()?"true":"false";
			details.setPriority1(priority1Value);
			// The display name is set to null on every save.
			details.setDisplayName(null);
			details.setPackageFunctionImplDetails(implDetails);
			try {
				this.persistWithTransaction(details);
			} catch (Throwable e) {
				log.error("Exception catched while storing the packg function field details : ", e);
				return "Failed To Save : " + e;
			}	
		}
		// the desktop reads tabs and fields through DBManager's cache
		DBManager.reInitialize();
		// Reached only when every step succeeded; each earlier return skips the cache refresh.
		return "success";
	}
	
	public PackageFunctionImplMaster getPakgFuncImplMaster(String tabName) throws Throwable {
		PackageFunctionImplMaster master = null;
		Session session = null;
		Transaction tx = null;
		try {
			session = this.getSession();
			tx = session.beginTransaction();
			// uniqueResult returns null when no master has this tab name and throws when more than
			// one does.
			Query query = session.createQuery("from PackageFunctionImplMaster where tabName = ?");
			query.setParameter(0, tabName);
			master = (PackageFunctionImplMaster)query.uniqueResult();
			tx.commit();
		} catch (Throwable tEx) {
			if (tx != null && tx.isActive()) {
				try {
					tx.rollback();
				} catch (HibernateException e1) {
					log.error("Error rolling back transaction " + e1);
				}
			}
			log.error("Exception ", tEx);
			throw tEx;
		} finally {
			if (session != null) {
				this.cleanSession(session);
			}
		}
		return master;
	}
	
	/**
	 * Same lookup as the one-argument version, narrowed by sub-tab name so tabs that share a name
	 * resolve to a single row.
	 */
	public PackageFunctionImplMaster getPakgFuncImplMaster(String tabName, String subTabName) throws Throwable {
		PackageFunctionImplMaster master = null;
		Session session = null;
		Transaction tx = null;
		try {
			session = this.getSession();
			tx = session.beginTransaction();
			Query query = session.createQuery("from PackageFunctionImplMaster where tabName = ? and subTabName = ?");
			query.setParameter(0, tabName);
			query.setParameter(1, subTabName);
			master = (PackageFunctionImplMaster)query.uniqueResult();
			tx.commit();
		} catch (Throwable tEx) {
			if (tx != null && tx.isActive()) {
				try {
					tx.rollback();
				} catch (HibernateException e1) {
					log.error("Error rolling back transaction " + e1);
				}
			}
			log.error("Exception ", tEx);
			throw tEx;
		} finally {
			if (session != null) {
				this.cleanSession(session);
			}
		}
		return master;
	}

	public PackageFunctionImplDetails getPakgFuncImplDetails(String tabName) throws Throwable {
		PackageFunctionImplDetails details = null;
		Session session = null;
		Transaction tx = null;

		try {
			session = this.getSession();
			tx = session.beginTransaction();
			// Filters through the owning master's tab name; more than one matching details row
			// makes uniqueResult throw.
			Query query = session
			.createQuery("from PackageFunctionImplDetails funImplDetails where funImplDetails.packageFunctionImplMaster.tabName=?");
			query.setParameter(0, tabName);
			details = (PackageFunctionImplDetails)query.uniqueResult();
			tx.commit();
		} catch (NoResultException ex) {
			if (tx != null && tx.isActive()) {
				try {
					tx.rollback();
				} catch (HibernateException e1) {
					log.error("Error rolling back transaction " + e1);
				}
			}
			log.debug("There is no Record for Tab Name " + tabName);
			throw ex;
		} catch (Throwable throwable) {
			if (tx != null && tx.isActive()) {
				try {
					tx.rollback();
				} catch (HibernateException e1) {
					log.error("Error rolling back transaction " + e1);
				}
			}
			log.error("Exception catched while getting implemented class : ", throwable);
			throw throwable;
		} finally {
			if (session != null) {
				this.cleanSession(session);
			}
		}
		
		return details;
	}
	
	public PackageFunctionImplDetails getPakgFuncImplDetails(String tabName, String subTabName) throws Throwable {
		PackageFunctionImplDetails details = null;
		Session session = null;
		Transaction tx = null;

		try {
			session = this.getSession();
			tx = session.beginTransaction();
			Query query = session
			.createQuery("from PackageFunctionImplDetails funImplDetails where funImplDetails.packageFunctionImplMaster.tabName=? and funImplDetails.packageFunctionImplMaster.subTabName=?");
			query.setParameter(0, tabName);
			query.setParameter(1, subTabName);
			details = (PackageFunctionImplDetails)query.uniqueResult();
			tx.commit();
		} catch (NoResultException ex) {
			if (tx != null && tx.isActive()) {
				try {
					tx.rollback();
				} catch (HibernateException e1) {
					log.error("Error rolling back transaction " + e1);
				}
			}
			log.debug("There is no Record for Tab Name " + tabName);
			throw ex;
		} catch (Throwable throwable) {
			if (tx != null && tx.isActive()) {
				try {
					tx.rollback();
				} catch (HibernateException e1) {
					log.error("Error rolling back transaction " + e1);
				}
			}
			log.error("Exception catched while getting implemented class : ", throwable);
			throw throwable;
		} finally {
			if (session != null) {
				this.cleanSession(session);
			}
		}
		
		return details;
	}
	
	private void deletePackgFuncFieldDetails(PackageFunctionImplDetails implDetails) throws Throwable{
		Session session = null;
		Transaction tx = null;
		

		try {
			session = this.getSession();
			tx = session.beginTransaction();
			// Bulk delete bound to the details entity itself, so it removes every field row owned
			// by that details row; it commits on its own, before any new field is stored.
			Query query = session
			.createQuery("delete from PackageFunctionFieldDetails funcFieldDetails where funcFieldDetails.packageFunctionImplDetails = ?");
			query.setParameter(0, implDetails);
			query.executeUpdate();
			tx.commit();
		} catch (Throwable throwable) {
			if (tx != null && tx.isActive()) {
				try {
					tx.rollback();
				} catch (HibernateException e1) {
					log.error("Error rolling back transaction " + e1);
				}
			}
			log.error("Exception catched while getting implemented class : ", throwable);
			throw throwable;
		} finally {
			if (session != null) {
				this.cleanSession(session);
			}
		}
	}
	
	/**
	 * Returns the field rows of every details row whose master has this tab name, possibly
	 * spanning several sub-tabs; the list is empty when none match.
	 */
	public List<PackageFunctionFieldDetails> getPackgFuncFieldDetails(String tabName) throws Throwable {
		List<PackageFunctionFieldDetails> list = null;
		Session session = null;
		Transaction tx = null;
		try {
			session = this.getSession();
			tx = session.beginTransaction();

			Query query = session.createQuery("from PackageFunctionFieldDetails fieldDetails where fieldDetails.packageFunctionImplDetails.packageFunctionImplMaster.tabName = ?");
			
			query.setParameter(0, tabName);
			
			list = query.list();
			tx.commit();
		
		} catch (Throwable throwable) {
			if (tx != null && tx.isActive()) {
				try {
					tx.rollback();
				} catch (HibernateException e1) {
					log.error("Error rolling back transaction " + e1);
				}
			}
			log.error("Exception catched while getting implemented class : ", throwable);
			throw throwable;
		} finally {
			if (session != null) {
				this.cleanSession(session);
			}
		}
		return list;
	}
	
	/**
	 * Same query, restricted to one sub-tab.
	 */
	public List<PackageFunctionFieldDetails> getPackgFuncFieldDetails(String tabName,String subTabName) throws Throwable {
		List<PackageFunctionFieldDetails> list = null;
		Session session = null;
		Transaction tx = null;
		try {
			session = this.getSession();
			tx = session.beginTransaction();

			Query query = session.createQuery("from PackageFunctionFieldDetails fieldDetails where fieldDetails.packageFunctionImplDetails.packageFunctionImplMaster.tabName = ? and fieldDetails.packageFunctionImplDetails.packageFunctionImplMaster.subTabName = ?");
			
			query.setParameter(0, tabName);
			query.setParameter(1, subTabName);
			
			list = query.list();
			tx.commit();
		
		} catch (Throwable throwable) {
			if (tx != null && tx.isActive()) {
				try {
					tx.rollback();
				} catch (HibernateException e1) {
					log.error("Error rolling back transaction " + e1);
				}
			}
			log.error("Exception catched while getting implemented class : ", throwable);
			throw throwable;
		} finally {
			if (session != null) {
				this.cleanSession(session);
			}
		}
		return list;
	}
}
