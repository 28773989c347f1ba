package com.privevel.iagent.logging.dao;

import com.privevel.iagent.logging.pojo.CallDetailsEntity;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;

public class CallDetailsDao extends DBLoggingBaseDao {
    private static final Logger logger = Logger.getLogger(CallDetailsDao.class);

    public CallDetailsDao() {
    }

    /**
     * Method to get the last X calls from the specified Phone
     *
     * @param noOfRecordsToLog - the last X records
     * @param aNI - the phone number
     * @return - the call details
     */
    public List<CallDetailsEntity> getLastXCallsFromPhone(int noOfRecordsToLog, String aNI) {
        //Log
        if (logger.isDebugEnabled())
            logger.debug("getting last " + noOfRecordsToLog + " calls from the logging db for phone number " + aNI + " :");

        Session session = getSession();

        //Retrieve the call details from the DB
        Query query = session.createQuery(
                "from CallDetailsEntity where phoneNumber = ? ORDER BY timeStamp DESC");
        // Position 0 binds aNI to the only "?" in the query.
        query.setParameter(0, aNI);
        // Combined with the DESC order, this keeps only the newest rows. For example, 5 returns
        // the five most recent calls for that phone.
        query.setMaxResults(noOfRecordsToLog);

        List<CallDetailsEntity> records = query.list();
        System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>");
        System.out.println(records);
        System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>");
        return records;
    }

    /**
     * Method to retrieve the call details from the logging db.
     * @param callid - callid#
     * @return - the call details
     */
    public CallDetailsEntity getCallDetails(String callid)  {
        Session session = getSession();
        Query query = session.createQuery("from CallDetailsEntity where callId = :callId");
        query.setParameter("callId", callid);
        
        // Returns null when no row matches and throws if more than one row has this callId.
        return (CallDetailsEntity) query.uniqueResult();
    }

    /**
     * Exceptions are logged and rethrown unchanged.
     */
    public List<CallDetailsEntity> getLastXCallFromCustomer(int numberOfRecords, String customerNumber) throws Exception {
		logger.debug("Getting Last " + numberOfRecords + " calls from customer " + customerNumber);
		try {
			Session session = getSession();
			String queryString = "from CallDetailsEntity as model where model.customerNumber = ? " +
					"ORDER BY model.timeStamp DESC";
			Query queryObject = session.createQuery(queryString);
			queryObject.setParameter(0, customerNumber);
			List<CallDetailsEntity>list = queryObject.setMaxResults(numberOfRecords).list();
			// The list is fully loaded before cleanSession clears and closes the session. The
			// returned entities are detached.
			cleanSession(session);
			return list;
		} catch (Exception re) {
			logger.error("getLastXCallFromPhone failed", re);
			throw re;
		}
	}
}
