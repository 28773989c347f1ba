/*
 * Returns the FPLog that FPCallDetailsHandler builds for the current call and eventType, after
 * converting the Flex ObjectProxy through the inherited helper. Any failure is logged with its
 * stack trace and rethrown as FPCallDetailsExpection carrying only the message.
 */
package com.privevel.iagent.fp.rpc;

import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.fp.exception.FPCallDetailsExpection;
import com.privevel.iagent.fp.handlers.FPCallDetailsHandler;
import com.privevel.iagent.logging.pojo.FPLog;

import flex.messaging.io.ObjectProxy;

import org.apache.log4j.Logger;

public class FPCallerDetailsRpc extends FPRpc {

	private static final Logger logger = Logger.getLogger(FPCallerDetailsRpc.class);

	public FPLog getFPLog(ObjectProxy objectProxy, String eventType) throws FPCallDetailsExpection {
		try {
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			return new FPCallDetailsHandler().getFPLogger(callDetails, eventType);

		} catch (Throwable e) {
			logger.error("error while getting FPCallDetails, ", e);
			throw new FPCallDetailsExpection(e.getMessage());
		}
	}
}
