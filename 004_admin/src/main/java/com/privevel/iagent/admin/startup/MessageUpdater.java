/*
 * Keeps an in-memory list of broadcast messages loaded from the database, stores new messages with
 * an expiry taken from their duration in minutes, and drops expired ones once a minute on a
 * background thread. getInstance creates the single instance lazily, and its constructor starts
 * that thread, so the first getInstance call begins pruning. After each save or prune, a
 * NEW_MESSAGE prompt goes to the supervisor agent queue through MessagePoster.
 */
package com.privevel.iagent.admin.startup;

import com.privevel.iagent.admin.dao.MessagingDAO;
import com.privevel.iagent.admin.pojo.MessagePOJO;
import com.privevel.iagent.admin.pojo.MessagingObject;
import com.privevel.iagent.admin.util.MessagePoster;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class MessageUpdater implements Runnable{
	
	private static final Logger log = Logger
			.getLogger(MessageUpdater.class);
	
	/**
	 * The list is swapped for a new one rather than edited in place, and is volatile so
	 * getMessageHistory sees the latest list.
	 */
	private volatile ArrayList<MessagingObject> mssghistory = new ArrayList();
	private static Byte lock[] = new Byte[1];
	private static volatile MessageUpdater instanceObject = null;
	private Thread executerThread =null; 
	
	private MessageUpdater(){
		executerThread = new Thread(this);
		startExecuter();
	}
	
	public static MessageUpdater getInstance(){
		
		if(instanceObject==null){
			synchronized(lock){
				if(instanceObject==null){
					instanceObject=new MessageUpdater();
				}
			}
	    }
		return instanceObject;
	}
	
	private MessagingDAO messagingDAO = new MessagingDAO();
	
	public void updateMessageHistory(MessagePOJO msgObject) throws Throwable {
		// The send time is always now, replacing any timestamp the caller set, and it is parsed
		// back from its string form to give sentAt.
		msgObject.setTimestamp(new Timestamp(new Date().getTime()).toString());
		MessagingObject toSaveObject = new MessagingObject(); 
				
		Timestamp senntAt = Timestamp.valueOf(msgObject.getTimestamp());
		// Duration is in minutes, so a duration of 5 adds 5*60000 = 300000 ms and a message sent
		// at 10:00:00 is valid till 10:05:00.
		Timestamp expireAt = new Timestamp(senntAt.getTime() + (msgObject.getDuration()*60000));
		
		toSaveObject.setMessage(msgObject.getMessage());
		toSaveObject.setSent_at(senntAt);
		toSaveObject.setValid_till(expireAt);  
		
		// A failed save is logged and rethrown; the history is not reloaded and agents are not
		// prompted.
		try {
			messagingDAO.saveWithTransaction(toSaveObject);
		} catch (Throwable e) {
			log.error(e);
			throw e;
		}
		fetchMesssages();
		MessagePoster.postMessage("SUPERVISOR_AGENT_MESSAGE_PROMPT_QUEUE","NEW_MESSAGE", "");
		log.debug("History Updated");
	} 
	
	public synchronized void fetchMesssages(){
		try { 
			mssghistory = (ArrayList<MessagingObject>)messagingDAO.findAll();
		} catch (Throwable e) {
			log.error(e);
		}
	}
	
	public ArrayList<MessagingObject> getMessageHistory(){
		log.debug("Returing MessageHistory");
		// An empty list causes a reload from the database, so an empty history costs one query per
		// call.
		if(mssghistory.size() == 0){
			fetchMesssages();
		}
		return mssghistory;
	}
	
	public synchronized void removeExpiredMessages(){
		log.debug("Checking for expired messages currrent items in history are:"+mssghistory.size());
		// Pruned on a copy that then replaces the list, so a request reading the list never sees
		// it change.
		ArrayList<MessagingObject> pruned = new ArrayList<MessagingObject>(mssghistory);
		Iterator<MessagingObject> iterator = pruned.iterator();  
		MessagingObject message = null;
		while(iterator.hasNext()){
			message = iterator.next();
			// compareTo gives -1 only when valid_till is strictly before now, so a message that
			// expires exactly now stays for this pass.
			if(message.getValid_till().compareTo(new Timestamp(new Date().getTime())) == -1){
				iterator.remove();
			}
		}
		mssghistory = pruned;
		log.debug("Checking for expired messages complete currrent items in history are:"+mssghistory.size());
		MessagePoster.postMessage("SUPERVISOR_AGENT_MESSAGE_PROMPT_QUEUE","NEW_MESSAGE", "");
		log.debug("posted prompt to agent");
	} 
	
	public void startExecuter(){
		if(!executerThread.isAlive()){
			log.debug("thread started");
			executerThread.start();
		}
	}

	/**
	 * Prunes, then sleeps 60 seconds; a runtime error from pruning is logged and the loop goes on,
	 * while an interrupt ends the thread.
	 */
	public void run() {
		while(true){
		try {
			
			try {
				removeExpiredMessages();
			} catch (RuntimeException e) {
				log.error(e);
			}
			log.debug("sleep called");
			Thread.sleep(60000);
			log.debug("wakeup ");
			
		} catch (InterruptedException e) {
			log.error(e);
			break;
		}
		}
		
	}
		
}
