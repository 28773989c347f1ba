package com.privevel.iagent.common.db.dao;

import com.privevel.iagent.common.db.util.HibernateUtil;

import org.hibernate.Session;

/**
 * This class provides the method to get the connection to the knowledge base
 * Database
 *
 */
public class KBBaseDao extends IAgentBaseDao {

	/**
	 * Uses the knowledge base session, so all inherited helpers run against that database.
	 */
	@Override
	public Session getSession() {
        final Session session = HibernateUtil.getInstance().getKbSession();
        session.flush();
        session.clear();
        return session;
	}

}
