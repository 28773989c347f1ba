/*
 * Passes an outbound result to a new OutboundDao for saving and logs any failure.
 */
package com.privevel.iagent.outbound.rpc;

import com.privevel.iagent.outbound.dao.OutboundDao;
import com.privevel.iagent.outbound.pojo.OutboundResult;

import org.apache.log4j.Logger;

public class OutboundRpc
{
	private static Logger logger = Logger.getLogger(OutboundRpc.class) ;
	
	public void saveOutBoundResult(OutboundResult outboundResult) throws Throwable
	{
		logger.debug("Saving OutBound Result in to DB"); 
		
		try
		{
			OutboundDao dao = new OutboundDao();
			dao.saveOutboundResult(outboundResult);
		}
		catch(Throwable e)
		{
			logger.error("unbale to log: " + e.getMessage(), e);
			// The same throwable is rethrown after logging, so callers still receive the DAO's
			// error.
			throw e;
		}
	}
}
