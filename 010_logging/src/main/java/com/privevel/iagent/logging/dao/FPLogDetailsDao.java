/*
 * Inserts one log-details row through the base class save helper, logging any failure and
 * rethrowing it wrapped in IAgentDataAccessException.
 */
package com.privevel.iagent.logging.dao;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.FPLogDetails;

import org.apache.log4j.Logger;

public class FPLogDetailsDao extends DBLoggingBaseDao {


	private static final Logger logger = Logger.getLogger(FPLogDetailsDao.class);
	
	public void insertLog(final FPLogDetails logDetails) throws IAgentDataAccessException {
		
		    try {
				saveWithTransaction(logDetails);
			} catch (Throwable e) {
				logger.error(e);
				throw new IAgentDataAccessException(e);
			}

	}

}
