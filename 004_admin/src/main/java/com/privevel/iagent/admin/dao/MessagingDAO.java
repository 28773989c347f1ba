package com.privevel.iagent.admin.dao;

import com.privevel.iagent.admin.pojo.MessagingObject;
import com.privevel.iagent.common.db.dao.IAgentBaseDao;

import java.sql.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;

public class MessagingDAO extends IAgentBaseDao {

	private static final Logger log = Logger.getLogger(MessagingDAO.class);
	
	/*
	 * HQL Queries
	 */
	private static final String SELECT_MESSAGES = "from MessagingObject a where a.valid_till > :currentDate";




	/**
	 * This method retrieves data from MessagingTable.
	 * 
	 * @return list of messages still valid at the current time
	 */
	public List<MessagingObject> findAll() throws Throwable {

		Session hSession = null;
		try {

			hSession = this.getSession();

			// query to fetch messaging objects whose valid_till lies after the current date
			Query query = hSession.createQuery(SELECT_MESSAGES);
			query.setTimestamp("currentDate", new Date(System.currentTimeMillis()));
			
			// retrieve a list of MessagingObject entities
			List<MessagingObject> list = query.list();

			this.cleanSession(hSession);
			return list;

		} catch (Throwable re) {
			log.error("find by property name failed", re);
			throw re;
		}finally{
			if(hSession!=null){
				this.cleanSession(hSession);
			}
		}
	}

}
