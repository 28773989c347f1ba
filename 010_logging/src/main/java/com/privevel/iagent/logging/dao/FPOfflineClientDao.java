/*
 * Stores offline client requests with their related rows, and lists a customer's most recent
 * requests, newest first by doneAt. Saving first points each relation back at its parent before
 * the base class save. The query runs on a cleared session that it releases through cleanSession.
 */
package com.privevel.iagent.logging.dao;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.logging.pojo.FPOfflineClient;
import com.privevel.iagent.logging.pojo.FPOfflineClientRelation;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;

public class FPOfflineClientDao extends DBLoggingBaseDao {
	
	private static final Logger log = Logger.getLogger(FPOfflineClientDao.class);

	public void saveOfflineClientDynamicValues(FPOfflineClient fp) throws IAgentDataAccessException {
		try {
			// Each relation gets its back-reference to the parent before the save, so the child
			// rows are written linked to it; a null collection throws NullPointerException here,
			// which is wrapped below.
			for (FPOfflineClientRelation relation : fp.getFpOfflineAgentRelations()) {
				relation.setFpOfflineAgent(fp);
			}
			saveWithTransaction(fp);
		} catch (Throwable e) {
			throw new IAgentDataAccessException("unable to insert the Offline Client Values in to Database ", e);
		}

	}
	
	 public List<FPOfflineClient> getLastXOfflineRequestsByCustomer(int numberOfRecords, String customerID) throws Exception {
			log.debug("Getting Last " + numberOfRecords + " Offline Requests from Customer : " + customerID);
			try {
				Session session = getSession();
				String queryString = "from FPOfflineClient as model where model.customerId =:customerId " +
						"ORDER BY model.doneAt DESC ";
				Query queryObject = session.createQuery(queryString);
				queryObject.setParameter("customerId", customerID);
				// The cap applies after sorting, so 3 with 10 matching requests returns the 3
				// newest.
				List<FPOfflineClient>list = queryObject.setMaxResults(numberOfRecords).list();
				// After this close the returned entities are detached, so a lazy association not
				// loaded beforehand cannot be initialised later.
				cleanSession(session);
				return list;
			} catch (Exception re) {
				log.error("getLastXCallFromPhone failed", re);
				throw re;
			}
		}
	 
	/**
	 * Builds one sample request with no relations and saves it, printing any data-access failure
	 * before "done".
	 */
	public static void main(String[] args) {
		FPOfflineClient agent = new FPOfflineClient();
		agent.setSubjectId(2);
		agent.setSubject("sample");
		agent.setComments("auto save");
		agent.setDoneAt(new java.util.Date());
		
		try {
			new FPOfflineClientDao().saveOfflineClientDynamicValues(agent);
		} catch (IAgentDataAccessException e) {
			e.printStackTrace();
		}
		
		System.out.println("done");
	}
	
}
