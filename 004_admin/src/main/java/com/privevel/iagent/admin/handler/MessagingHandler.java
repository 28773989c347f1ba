package com.privevel.iagent.admin.handler;

import com.privevel.iagent.admin.pojo.MessagePOJO;
import com.privevel.iagent.admin.pojo.MessagingObject;
import com.privevel.iagent.admin.startup.MessageUpdater;

import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * Handler to recieve information from user panel and to update it
 * to  the messaging history.
 * 
 *
 */
public class MessagingHandler {

	private static final Logger log = Logger.getLogger(MessagingHandler.class);
	
	/**
	 * Function to save the message that needs to be displayed in the 
	 * new update page.
	 * @param msgObject the object containing message and related info.
	 * @return result if saving is done successfully.
	 * @throws Throwable 
	 */
	public String saveMessageHistory(MessagePOJO msgObject) throws Throwable {
		
		log.debug("History request recieved");
		// Exceptions from the updater propagate to the caller, so "success" is returned only when
		// the update did not throw.
		MessageUpdater.getInstance().updateMessageHistory(msgObject);
		return "success";
	}
	
	/**
	 * Function to send the entire message data to the user panel for processing.
	 * @return msgList the list of objects containing message and related info.
	 */
	public ArrayList<MessagePOJO> getMessageHistory() {
		
		ArrayList<MessagePOJO> msgList = new ArrayList<MessagePOJO>() ;
		
		// The returned list keeps the order of the updater's history.
		ArrayList<MessagingObject> sentList = MessageUpdater.getInstance().getMessageHistory();
		
		for(MessagingObject obj : sentList) {
			
			MessagePOJO sendObj = new MessagePOJO();
			sendObj.setMessage(obj.getMessage());
			// The timestamp is sent as the toString of sent_at. A null sent_at throws here and
			// aborts the whole list.
			sendObj.setTimestamp(obj.getSent_at().toString());
			msgList.add(sendObj);
		}
		
		return msgList;
	}
}
