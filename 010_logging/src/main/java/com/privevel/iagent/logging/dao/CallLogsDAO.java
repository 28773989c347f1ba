/*
 * Reads call log rows from the logging database. Two queries return the newest rows for an agent
 * id or a caller number, ordered by start time and capped at a count the caller gives. A third
 * counts the rows for a customer value since the start of the current month. Each method opens a
 * fresh session through the base class, logs and rethrows any exception, and closes the session in
 * finally.
 */
package com.privevel.iagent.logging.dao;

import com.privevel.iagent.logging.pojo.CallLogsEntity;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;

public class CallLogsDAO extends DBLoggingBaseDao {
	private static final Logger log = Logger.getLogger(CallLogsDAO.class);
	public List<CallLogsEntity> getLastXCallTransferredToAgent(int noOfRecords, String agentId) throws Exception {
        log.debug("Getting Last " + noOfRecords + " calls transferred to "+ agentId);
        Session session=null;
        try {
            session = getSession();
            String queryString = "from CallLogsEntity as model where model.agentId = ? " +
            								"ORDER BY model.startTime DESC";
            Query queryObject = session.createQuery(queryString);
            queryObject.setParameter(0, agentId);

            // setMaxResults applies after the descending sort, so noOfRecords 5 with 12 matching
            // rows returns the 5 latest, and 3 matching rows returns all 3.
            return queryObject.setMaxResults(noOfRecords).list();
        } catch (Exception re) {
            log.error("getLastXCallFromPhone failed", re);
            throw re;
        }finally{
            if(null!=session)
            session.close();
        }
    }

	public List<CallLogsEntity> getLastXCallFromPhone(int noOfRecords, String ANI) throws Exception {
        log.debug("Getting Last " + noOfRecords + " calls transferred to ");
        Session session = null;
        try {
            session = getSession();
            String queryString = "from CallLogsEntity as model where model.ani = ? ORDER BY model.startTime DESC";
            Query queryObject = session.createQuery(queryString);
            queryObject.setParameter(0, ANI);

            return queryObject.setMaxResults(noOfRecords).list();
        } catch (Exception re) {
            log.error("getLastXCallFromPhone failed", re);
            throw re;
        }finally{
            if(null!=session)
            session.close();

        }
    }
	
	public Integer getMonthlyAgentUsage(String customerId) throws Exception {
		log.debug("Getting Monthly Usage of customer " + customerId);
		Session session = null;
		try {

			// The first instant of the current month, so the query matches the rows for this value
			// started in this month.
			Calendar month = Calendar.getInstance();
			// The six-argument set resets the day to the 1st and the hour of day, minute and
			// second to zero in the default time zone, keeping year and month; a call mid-month at
			// 14:30:12.345 gives the 1st at 00:00:00 with milliseconds still 345.
			month.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1, 0, 0, 0);
			// The six-argument set leaves milliseconds unchanged, so without this the cutoff would
			// carry the current millisecond and miss rows started in that first fraction of a
			// second.
			month.set(Calendar.MILLISECOND, 0);
			Date firstDate = new Timestamp(month.getTimeInMillis());

			
			session = getSession();
			String queryString = "from CallLogsEntity as model where model.var1 = ? and model.startTime >= ?";
			Query queryObject = session.createQuery(queryString);
			queryObject.setParameter(0, customerId);
			queryObject.setParameter(1, firstDate);

			// The whole matching entity list is loaded only to take its size, so no matches
			// returns 0 rather than null.
			List<CallLogsEntity> list = queryObject.list();
			log.debug("The size of Agent usage list = " + list.size());
			return list.size();
		} catch (Exception re) {
			log.error("getLastXCallFromPhone failed", re);
			throw re;
		} finally {
			if (null != session) {
				session.close();
			}
		}
	}
}
