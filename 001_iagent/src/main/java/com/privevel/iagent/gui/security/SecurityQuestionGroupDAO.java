/*
 * Loads every security question group row through a Hibernate session from IAgentBaseDao, logging
 * and rethrowing any failure.
 */
package com.privevel.iagent.gui.security;

import com.privevel.iagent.common.db.dao.IAgentBaseDao;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;

public class SecurityQuestionGroupDAO extends IAgentBaseDao 
{
	private static final Logger log = Logger.getLogger(SecurityQuestionDAO.class);
	
	@SuppressWarnings("unchecked")
	public List<SecurityQuestionGroupObject> findAll() throws Throwable 
	{
        Session hSession = null;
        try {
                    hSession = this.getSession();

		    // There is no filter or ordering, so groups come back in whatever order the database
		    // returns, and DBHandler keeps that order.
		    Query query = hSession.createQuery("from SecurityQuestionGroupObject  ");
		    List<SecurityQuestionGroupObject> list = query.list();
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

}
