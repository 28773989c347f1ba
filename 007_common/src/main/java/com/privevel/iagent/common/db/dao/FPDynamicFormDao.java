/*
 * Reads subject emails and their dynamic forms, and bulk-deletes forms, through Hibernate sessions
 * from the inherited getSession. Each read method runs one HQL query in a transaction, commits,
 * and passes the session to the inherited cleanSession once the transaction is no longer active.
 * On a HibernateException they roll back if still active and throw IAgentDataAccessException. The
 * delete method runs an HQL bulk delete, returns the row count, and rethrows any Throwable after
 * logging it.
 */
package com.privevel.iagent.common.db.dao;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.FPDynamicForm;
import com.privevel.iagent.common.db.pojo.FPSubjectEmail;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class FPDynamicFormDao extends IAgentBaseDao {
	private static final Logger log = Logger.getLogger(FPSubjectEmailDao.class);
	/**
	 * Returns FPSubjectEmail rows, not dynamic forms, selected by their swfUrl: either the null
	 * test or the value 'IVR'. The unchecked suppression covers the raw List that Query.list
	 * returns.
	 */
	@SuppressWarnings("unchecked")	
	public List<FPSubjectEmail> findAll() throws IAgentDataAccessException{
		
		Session session = null;
		Transaction txn = null;
		List<FPSubjectEmail> fpSList = null;
		try {
			session = getSession();
			txn = session.beginTransaction();
			Query queryObject = session.createQuery("from FPSubjectEmail as email " +
					"where email.swfUrl = null or email.swfUrl='IVR'");
			fpSList = queryObject.list();
			txn.commit();
			return fpSList;
		} catch (HibernateException e) {
			log.error("Exception caught while retrieving all offline subjects of back office followups ",e);
			try {
                if (txn != null && txn.isActive()) {
                    txn.rollback();
                }
            } catch (HibernateException ex) {
                log.error("unable to roll back, ", ex);
            }
            throw new IAgentDataAccessException("Exception caught while retrieving all offline subjects of back office followups ", e);
		}finally{
			// cleanSession runs only when the transaction is no longer active, which is the case
			// after a commit or a completed rollback.
			if(!txn.isActive()) cleanSession(session);
		}	
	}
	
	/**
	 * Finds the one form whose fpSubjectEmail is the given entity, bound as positional parameter
	 * 0. uniqueResult gives null when no form matches and throws when more than one does, and that
	 * failure is handled like any other Hibernate error. On success cleanSession follows the
	 * commit; in the catch it is called unconditionally after the rollback attempt.
	 */
	public FPDynamicForm getSubjectDynamicForm(FPSubjectEmail subjectEmail)throws IAgentDataAccessException{
		Transaction txn = null;
		Session session = null;
		FPDynamicForm dynamicForm = null;
		try{
			session = getSession();
	        txn = session.beginTransaction();
	        Query queryObject = session.createQuery("from FPDynamicForm as form " +
			"where form.fpSubjectEmail = ?");
	        queryObject.setParameter(0,subjectEmail);
	        dynamicForm= (FPDynamicForm) queryObject.uniqueResult();
	        txn.commit();
	        if(!txn.isActive()) cleanSession(session);
	        return dynamicForm;
		}catch (HibernateException e) {
            log.error("unable to get the dynamic form values using subject email", e);
            try {
                if (txn != null && txn.isActive()) {
                    txn.rollback();
                }
            } catch (HibernateException ex) {
                log.error("Unable to rollback",ex);
            }
            cleanSession(session);
            throw new IAgentDataAccessException("unable to get the dynamic form values using subject email ", e);
		}
		
	}
	
	/**
	 * Same lookup as above, but matched on the subject id through the fpSubjectEmail association,
	 * so the caller needs only the id.
	 */
	public FPDynamicForm getSubjectDynamicFormForFPSubjectEmail(int subject_id)throws IAgentDataAccessException{
		Transaction txn = null;
		Session session = null;
		FPDynamicForm dynamicForm = null;
		try{
			session = getSession();
	        txn = session.beginTransaction();
	        Query queryObject = session.createQuery("from FPDynamicForm as form " +
			"where form.fpSubjectEmail.subjectId = ?");
	        queryObject.setParameter(0,subject_id);
	        dynamicForm= (FPDynamicForm) queryObject.uniqueResult();
	        txn.commit();
	        if(!txn.isActive()) cleanSession(session);
	        return dynamicForm;
		}catch (HibernateException e) {
            log.error("unable to get the dynamic form values using subject id ", e);
            try {
                if (txn != null && txn.isActive()) {
                    txn.rollback();
                }
            } catch (HibernateException ex) {
                log.error("Unable to rollback",ex);
            }
            cleanSession(session);
            throw new IAgentDataAccessException("unable to get the dynamic form values using subject id ", e);
		}
		
	}
	
	/**
	 * Deletes every form of the given subject id and returns the number of rows removed, or 0 when
	 * there were none. The delete goes straight to the database, so form objects already loaded in
	 * a session are not updated. Callers must handle Throwable.
	 */
	public int deleteBySubjectId(int id) throws Throwable{
    	log.debug("deleting FPDynamicFormRelation");
    	int valueToReturn = 0;
    	Session session = null;
			try{
	    		session = getSession();
	    		String queryString = "delete from FPDynamicForm as model where model.fpSubjectEmail.subjectId=?";
	    		Query queryObject = session.createQuery(queryString);
	    		queryObject.setParameter(0, id);
	    		valueToReturn = queryObject.executeUpdate();
			}catch (Throwable re) {
	            log.error("delete failed", re);
	            throw re;
	        }
			return valueToReturn;
    }
}
