/*
 * Reads follow-up records with Hibernate HQL queries, split by status 0 and status 1, and always
 * orders them by saved_at with the newest first. Each method opens a session through the inherited
 * getSession, runs one query, and releases the session with cleanSession before returning the
 * list. On failure it logs the error and rethrows it. FollowUpHandler calls these methods and maps
 * the resulting FollowUpObject rows into FolloupPojo beans.
 */
package com.privevel.iagent.gui.followup;

import com.privevel.iagent.common.db.dao.IAgentBaseDao;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;

public class FollowUpDAO extends IAgentBaseDao 
{
	/**
	 * One logger shared by every query method of this DAO.
	 */
	private static final Logger log = Logger.getLogger(FollowUpDAO.class);	
	public FollowUpDAO()
	{
		
	}

	
	/**
	 * Returns the status 0 records of a single agent with no row limit, binding agentID to the
	 * first positional parameter (index 0).
	 */
	@SuppressWarnings("unchecked")
	public List<FollowUpObject> findAll(String agentID) throws Throwable {
		
		Session hSession =null;
		try{
			hSession = getSession();
			Query query = hSession.createQuery("from FollowUpObject a where a.agent_id=? and a.status=0 ORDER BY a.saved_at DESC");
			query.setParameter(0, agentID);
			List<FollowUpObject> list = query.list();
			cleanSession(hSession);
			return list;
		}catch (Throwable re) {
			cleanSession(hSession);
			log.error("find by property name failed", re);
			// The original throwable is rethrown unchanged after logging, so the caller sees the
			// real Hibernate failure.
			throw re;
		}
		finally
		{
			cleanSession(hSession);
		}
	}
	
	/**
	 * Returns at most x status 1 records of one agent, and setMaxResults cuts the list after
	 * sorting, so with x = 10 the caller gets the ten most recently saved.
	 */
	@SuppressWarnings("unchecked")
	public List<FollowUpObject> findXDone(int x, String agentID) throws Throwable {
		
		Session hSession =null;
		try{
			hSession = getSession();
			Query query = hSession.createQuery("from FollowUpObject a where a.agent_id=? and a.status=1 ORDER BY a.saved_at DESC");
			query.setParameter(0, agentID);
			List<FollowUpObject> list = query.setMaxResults(x).list();
			cleanSession(hSession);
			return list;
		}catch (Throwable re) {
			cleanSession(hSession);
			log.error("find by property name failed", re);
			throw re;
		}
		finally
		{
			cleanSession(hSession);
		}
	}	
	
	/**
	 * Returns the status 0 records of every agent, with no agent filter and no row limit.
	 */
	@SuppressWarnings("unchecked")
	public List<FollowUpObject> findAllPending() throws Throwable {
		
		Session hSession =null;
		try{
			hSession = getSession();
			Query query = hSession.createQuery("from FollowUpObject a where a.status=0 ORDER BY a.saved_at DESC");
			List<FollowUpObject> list = query.list();
			cleanSession(hSession);
			return list;
		}catch (Throwable re) {
			cleanSession(hSession);
			log.error("find by property name failed", re);
			throw re;
		}
		finally
		{
			cleanSession(hSession);
		}
	}
	
	/**
	 * Returns the status 1 records of every agent, with no agent filter and no row limit.
	 */
	@SuppressWarnings("unchecked")
	public List<FollowUpObject> findAllDone() throws Throwable {
		
		Session hSession =null;
		try{
			hSession = getSession();
			Query query = hSession.createQuery("from FollowUpObject a where a.status=1 ORDER BY a.saved_at DESC");
			List<FollowUpObject> list = query.list();
			cleanSession(hSession);
			return list;
		}catch (Throwable re) {
			cleanSession(hSession);
			log.error("find by property name failed", re);
			throw re;
		}
		finally
		{
			cleanSession(hSession);
		}
	}		
	
}
