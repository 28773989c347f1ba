/*
 * Reads the security questions of one group and stores a security question result, each in its own
 * Hibernate session from IAgentBaseDao.
 */
package com.privevel.iagent.gui.security;

import com.privevel.iagent.common.db.dao.IAgentBaseDao;

import java.sql.Timestamp;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * SecurityQuestionDAO
 * class to handle data base interection for security_question table
 *
 */

public class SecurityQuestionDAO  extends IAgentBaseDao
{
	private static final Logger log = Logger.getLogger(SecurityQuestionDAO.class);
	
	@SuppressWarnings("unchecked")
	public List<SecurityQuestionObject> findAll(int groupID) throws Throwable 
	{
        Session hSession = null;
        try {
                    hSession = this.getSession();

		    // HQL over the mapped entity with one positional parameter, bound at index 0 to the
		    // group id; a group with no questions gives an empty list.
		    Query query = hSession.createQuery("from SecurityQuestionObject a where a.sq_group_id=? ");
		    query.setParameter(0, groupID);
		    List<SecurityQuestionObject> list = query.list();
	        this.cleanSession(hSession);
	        return list;
		    
		    } catch(Throwable re){ 
		    	this.cleanSession(hSession);
		            log.error("find by property name failed", re);
		            throw re;
		    } finally {
		    	this.cleanSession(hSession);
		    }
		}
	public void SaveResult(SecurityQuestionResult securityQuestionResult) throws Throwable 
	{
	
		Session hSession = null;
		Transaction txn = null;
		
		try {
			hSession = this.getSession();
			txn = hSession.beginTransaction();
		
			// The answer time is always overwritten with the current time, whatever the caller
			// set.
			Timestamp tStamp = new Timestamp(System.currentTimeMillis());
			securityQuestionResult.setAnsTime(tStamp);
			
			// Only a result reading "true" after trimming, in any letter case, becomes Pass; any
			// other text becomes Fail. For example, " TRUE " is stored as Pass and "yes" as Fail.
			if(securityQuestionResult.getResult().trim().equalsIgnoreCase("true"))
			{
				securityQuestionResult.setResult("Pass");
			}
			else
			{
				securityQuestionResult.setResult("Fail");
			}
			hSession.saveOrUpdate(securityQuestionResult);
			txn.commit();
		    
		} catch(HibernateException e){ 
			
			  try{
		            if(txn!=null && txn.isActive()){
		                txn.rollback();
		            }
		        }catch(HibernateException ex){}
				// A Hibernate failure rolls back an active transaction, ignores errors from the
				// rollback, and is rethrown wrapped with the original as its cause.
				throw new Throwable("unable to Save Security Question Result ", e);
		}finally{
			 this.cleanSession(hSession);
		}
	
	}
}
