/*
 * Supplies HibernateUtil's survey session, flushed so queued writes reach the database, then
 * cleared so each call starts with no cached entities.
 */
package com.privevel.iagent.common.db.dao;

import com.privevel.iagent.common.db.util.HibernateUtil;

import org.hibernate.Session;

public class SurveyBaseDao extends IAgentBaseDao {
    
    @Override
    public Session getSession() {
        Session hSession = HibernateUtil.getInstance().getSurveySession();
        hSession.flush();
        hSession.clear();
        return hSession;
    }
}
