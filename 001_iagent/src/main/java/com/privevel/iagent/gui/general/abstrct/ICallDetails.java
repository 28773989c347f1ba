package com.privevel.iagent.gui.general.abstrct;

import com.privevel.iagent.common.interfaces.IAgentInterface;
import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.gui.general.exception.CallDetailsExpection;
import com.privevel.iagent.gui.general.pojo.CallVariable;
import com.privevel.iagent.logging.CallLogHandler;

import flex.messaging.io.ObjectProxy;

import java.sql.Timestamp;
import java.util.ArrayList;

public abstract class ICallDetails implements IAgentInterface{
	
	protected ManualLoadType manualLoadType;
	public ICallDetails(){

	}
	
	/**
	 * Returns the customer specific AbstractCallDetails for the given call variables and event type.
	 * @param callVariableList
	 * @param eventType
	 * @return {@link AbstractCallDetails}
	 * @throws CallDetailsExpection
	 */
	public abstract AbstractCallDetails getCallDetails (ArrayList<CallVariable> callVariableList, String eventType,String agentId)throws CallDetailsExpection;
	
	/**
	 * Loads the call details manually and, when a manual load type is set, logs the manual load request.
	 * If the call has no unique id, the generated manual load id is used instead.
	 */
	public AbstractCallDetails getCallDetailsOnManualLoadAndLog(ArrayList<CallVariable> callVariableList, String eventType,String agentId)throws CallDetailsExpection{
		AbstractCallDetails acd = getCallDetailsOnManualLoad(callVariableList, eventType, agentId); 
		String manualId ="";
		if(manualLoadType !=null){
			manualId =manualLoadType.getLoadType()+agentId+System.currentTimeMillis();
			CallLogHandler.logManualLoadsRequest(manualId, acd.getCallUniqueId(), agentId, acd.getUniqueIdentity(), new Timestamp(System.currentTimeMillis()));
		}
		if("".equalsIgnoreCase(acd.getCallUniqueId())){
			acd.setCallUniqueId(manualId);
		}
		return acd;
	}

	public abstract AbstractCallDetails getCallDetailsOnManualLoad (ArrayList<CallVariable> callVariableList, String eventType,String agentId)throws CallDetailsExpection;
	
	
	
	/**
	 * Converts the object sent from Flex into the customer specific AbstractCallDetails,
	 * so that it can be used for manual load.
	 *  
	 * @param callDetail
	 * @return AbstractCallDetails
	 * @throws CallDetailsExpection
	 */
	public abstract AbstractCallDetails convertFlexObjectToCallDetails(ObjectProxy callDetail)throws CallDetailsExpection;
	
	
	public abstract void unloadManualLoad (AbstractCallDetails callDetails, String agentId)throws CallDetailsExpection;

}
