/*
 * Base class for the Rpc services. Its one helper delegates ObjectProxy conversion to a fresh
 * CallDetailsHandler on each call, and subclasses catch the CallDetailsExpection it declares in
 * their own handlers.
 */
package com.privevel.iagent.fp.rpc;

import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.gui.general.exception.CallDetailsExpection;
import com.privevel.iagent.gui.general.handler.CallDetailsHandler;

import flex.messaging.io.ObjectProxy;

public class FPRpc {

	public AbstractCallDetails convertFlexObjectToCallDetails(ObjectProxy callDetails) throws CallDetailsExpection {
		return new CallDetailsHandler().convertFlexObjectToCallDetails(callDetails);
	}

}
