/*
 * Exposes a remote call that turns a Flex ObjectProxy into call details and returns the customer
 * profile that the FP call-details handler builds from them.
 */
package com.privevel.iagent.gui.general.rpc;

import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.fp.exception.FPCallDetailsExpection;
import com.privevel.iagent.fp.handlers.FPCallDetailsHandler;
import com.privevel.iagent.gui.general.handler.CallDetailsHandler;

import flex.messaging.io.ObjectProxy;

import org.apache.log4j.Logger;

public class ClientInfoPlaceHolderRpc
{
	private static final Logger logger = Logger.getLogger(ClientInfoPlaceHolderRpc.class);


	public ClientInfoPlaceHolderRpc()
	{
	}


	/**
	 * The customer profile of the call, as the configured FP call-details implementation gives it.
	 */
	public Object getCustomerProfile(String custId, ObjectProxy objectProxy) throws FPCallDetailsExpection
	{
		// Any Throwable, including a conversion failure, is logged and rethrown as
		// FPCallDetailsExpection carrying only the message text.
		try {
			AbstractCallDetails callDetails = new CallDetailsHandler().convertFlexObjectToCallDetails(objectProxy);
			return new FPCallDetailsHandler().getCustomerData(callDetails);
		} catch (Throwable e) {
			logger.error("error while getting the customer profile, ", e);
			throw new FPCallDetailsExpection(e.getMessage());
		}
	}

}
