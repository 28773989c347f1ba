/*
 * Resolves the customer-specific ICallDetails implementation and delegates every call to it. Each
 * of the four methods looks up the class configured under "Call_Details" through
 * getImplClassDetails, instantiates it with ReflectionManager, casts it and forwards its
 * arguments. The lookup happens on every call and this class caches nothing. Any Exception along
 * the way is logged and wrapped in CallDetailsExpection. Because CallDetailsExpection extends
 * Throwable, one thrown by the implementation itself is not caught by catch (Exception) and
 * propagates unwrapped.
 */
package com.privevel.iagent.gui.general.handler;

import com.privevel.iagent.common.db.pojo.PackageFunctionImplDetails;
import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.common.util.reflection.AbstractHandler;
import com.privevel.iagent.common.util.reflection.ReflectionManager;
import com.privevel.iagent.gui.general.abstrct.ICallDetails;
import com.privevel.iagent.gui.general.exception.CallDetailsExpection;
import com.privevel.iagent.gui.general.pojo.CallVariable;

import flex.messaging.io.ObjectProxy;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class CallDetailsHandler extends AbstractHandler{

	private static final Logger logger  = Logger.getLogger(CallDetailsHandler.class);
	/**
	 * Taken once per handler instance from the ReflectionManager singleton accessor.
	 */
	private ReflectionManager reflectionManager = ReflectionManager.getInstance();
	
	/**
	 * Returns the implementation's call details for the given event. If getImplClassDetails
	 * returns null, which GIDataHandler allows for, the NullPointerException from getImplClass is
	 * wrapped like any other Exception.
	 */
	public AbstractCallDetails getCallDetails(ArrayList<CallVariable> callvariableList, String event, String agentId) throws CallDetailsExpection {
		try {
			PackageFunctionImplDetails packageFunctionImplDetails = getImplClassDetails ("Call_Details", "Call_Details") ;
			// If the configured class is not an ICallDetails, the ClassCastException is caught
			// below and wrapped.
			ICallDetails callDetails = (ICallDetails)reflectionManager.getObject(packageFunctionImplDetails.getImplClass());
			logger.debug("object of "+packageFunctionImplDetails.getImplClass()+ " has been created successfully");
			return callDetails.getCallDetails(callvariableList, event, agentId);
		} catch (Exception e) {
			logger.error("Exception: ", e);
			throw new CallDetailsExpection(e);
		}
		
	}
	 
	/**
	 * Uses getCallDetailsOnManualLoadAndLog, which logs the manual load request when the
	 * implementation has a manualLoadType and substitutes the generated id when the call unique id
	 * is empty.
	 */
	public AbstractCallDetails getCallDetailsManualLoad(ArrayList<CallVariable> callvariableList, String event, String agentId) throws CallDetailsExpection {
		try {
			PackageFunctionImplDetails packageFunctionImplDetails = getImplClassDetails ("Call_Details", "Call_Details");
			ICallDetails callDetails = (ICallDetails)reflectionManager.getObject(packageFunctionImplDetails.getImplClass());
			logger.debug("object of "+packageFunctionImplDetails.getImplClass()+ " has been created successfully");
			return callDetails.getCallDetailsOnManualLoadAndLog(callvariableList, event, agentId);
		} catch (Exception e) {
			logger.error("Exception: ", e);
			throw new CallDetailsExpection(e);
		}
		
	}
	
	/**
	 * Hands the Flex ObjectProxy to the implementation, which converts it into its own
	 * AbstractCallDetails subtype.
	 */
	public AbstractCallDetails convertFlexObjectToCallDetails(ObjectProxy callDetail) throws CallDetailsExpection {
		try {
			PackageFunctionImplDetails packageFunctionImplDetails = getImplClassDetails ("Call_Details", "Call_Details");
			ICallDetails callDetails = (ICallDetails)reflectionManager.getObject(packageFunctionImplDetails.getImplClass());
			logger.debug("object of "+packageFunctionImplDetails.getImplClass()+ " has been created successfully");
			return callDetails.convertFlexObjectToCallDetails(callDetail);
		} catch (Exception e) {
			logger.error("Exception: ", e);
			throw new CallDetailsExpection(e);
		}
		
	}
	
	/**
	 * Returns nothing, so success means only that neither the lookup nor the implementation threw.
	 */
	public void unloadManualLoad(AbstractCallDetails callDetails, String agentId)throws CallDetailsExpection{
		try {
			PackageFunctionImplDetails packageFunctionImplDetails = getImplClassDetails("Call_Details", "Call_Details");
			ICallDetails iCallDetails = (ICallDetails)reflectionManager.getObject(packageFunctionImplDetails.getImplClass());
			logger.debug("object of "+packageFunctionImplDetails.getImplClass()+ " has been created successfully");
			iCallDetails.unloadManualLoad(callDetails,agentId);
		} catch (Exception e) {
			logger.error("Exception: ",e);
			throw new CallDetailsExpection(e);
		}
	}
	
}
