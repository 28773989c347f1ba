/*
 * Abstract base supplying HibernateUtil's ticketing session, flushed so queued writes reach the
 * database, then cleared of cached entities.
 */
package com.privevel.iagent.common.db.dao;

import com.privevel.iagent.common.db.util.HibernateUtil;

import org.hibernate.Session;

public abstract class TicketingBaseDao extends IAgentBaseDao {

    @Override
    public Session getSession() {
        Session hSession = HibernateUtil.getInstance().getTicketingSession();
        hSession.flush();
        hSession.clear();
        return hSession;
    }
}
