/*
 * Sends a body to a named Flex destination as an AsyncMessage with new UUIDs for client and
 * message id, and logs any failure instead of throwing it.
 */
package com.privevel.iagent.admin.util;

import flex.messaging.MessageBroker;
import flex.messaging.messages.AsyncMessage;
import flex.messaging.util.UUIDUtils;

import org.apache.log4j.Logger;

public class MessagePoster {

	private static final Logger log = Logger.getLogger(MessagePoster.class);
	 
	
	/*
	 * Routes a message to the given destination through the Flex message broker.
	 */
	public static void postMessage(String qname, Object body, String recepient) {
		try {
			// A null id asks for the default broker; if none is registered, the message is
			// dropped.
			MessageBroker msgBroker = MessageBroker.getMessageBroker(null);
			if (msgBroker == null)
				return;
			
			String clientID = UUIDUtils.createUUID();
			
			AsyncMessage msg = new AsyncMessage();
			
			log.debug("Sending message to:"+qname);
			msg.setDestination(qname);
			msg.setClientId(clientID);
			msg.setMessageId(UUIDUtils.createUUID());
			msg.setTimestamp(System.currentTimeMillis());
			msg.setBody(body);
			msgBroker.routeMessageToService(msg, null);
			msg = null;	
		} catch (Exception e) {
			log.error(e);
		}
	}

}
