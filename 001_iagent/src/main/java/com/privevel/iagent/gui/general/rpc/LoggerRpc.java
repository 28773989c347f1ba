/*
 * Thin remote facade that logs a debug line and forwards each call-log operation, with its
 * arguments unchanged, to the CallLogHandler instance.
 */
package com.privevel.iagent.gui.general.rpc;

import com.privevel.iagent.gui.general.pojo.CallVariable;
import com.privevel.iagent.logging.CallLogHandler;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class LoggerRpc
{
	private static final Logger logger = Logger.getLogger(LoggerRpc.class);
		
	/**
	 * Returns the string that CallLogHandler.saveLogs produces, without inspecting it.
	 */
	public String saveLogs(String recordID, String agentID, String callId, ArrayList<CallVariable> callVariableList,String extension)
	{
		logger.debug("saving call logs into db...");
		return CallLogHandler.getInstance().saveLogs(recordID, agentID,callId, callVariableList,extension );
	}
	
	public void updateLogs(String recordID)
	{
		logger.debug("updating call end time in call_log table record...");
		CallLogHandler.getInstance().updateLogs(recordID);
	}
	
	/**
	 * action is passed through as given; nothing here checks whether it names a login or a logout.
	 */
	public void logCTIUserLoginLogout(String ctiUserId, String extension,String agentId, String action)
	{
		logger.debug("Logging Login Logout for Extra Login Page");
		CallLogHandler.getInstance().logCTIUserLoginLogout(ctiUserId,extension,agentId, action);
	}
}
