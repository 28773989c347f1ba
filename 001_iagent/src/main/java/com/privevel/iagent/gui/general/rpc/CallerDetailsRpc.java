package com.privevel.iagent.gui.general.rpc;

import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.gui.general.exception.CallDetailsExpection;
import com.privevel.iagent.gui.general.handler.CallDetailsHandler;
import com.privevel.iagent.gui.general.pojo.CallVariable;

import flex.messaging.io.ObjectProxy;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class CallerDetailsRpc
{

	private CallDetailsHandler callDetailsHandler = new CallDetailsHandler();

	private static final Logger logger = Logger.getLogger(CallerDetailsRpc.class);

	public CallerDetailsRpc()
	{}


	/**
	 * This method is called to get call Details. A call event loads the call
	 * details directly, any other event loads them manually.
	 * 
	 * @param callvariableList
	 * @param event
	 * @param agentId
	 * @throws CallDetailsExpection
	 */

	public AbstractCallDetails getCallDetails(ArrayList<CallVariable> callvariableList, String event, String agentId) throws CallDetailsExpection
	{
		try
		{
			if ("CallEvent".equalsIgnoreCase(event))
			{
				return this.callDetailsHandler.getCallDetails(callvariableList, event, agentId);
			}
			else
			{
				return this.callDetailsHandler.getCallDetailsManualLoad(callvariableList, event, agentId);
			}
		}
		catch (Throwable exception)
		{
			logger.error("Error in Calldetails RPC >>>>> " + exception.getMessage(), exception);
			System.out.println("Error in Calldetails RPC >>>>> " + exception.getMessage());
			throw new CallDetailsExpection(exception.getMessage());
		}
	}

	/**
	 * This is load to revert back a manual load
	 */
	public void unloadManualLoad(ObjectProxy objectProxy, String agentId) throws CallDetailsExpection
	{
		AbstractCallDetails callDetails = null;

		try
		{
			callDetails = this.callDetailsHandler.convertFlexObjectToCallDetails(objectProxy);
			this.callDetailsHandler.unloadManualLoad(callDetails, agentId);

		}
		catch (Exception exception)
		{
			throw new CallDetailsExpection(exception);
		}

	}
}
