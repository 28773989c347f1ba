package com.privevel.iagent.gui.security;

import com.privevel.iagent.common.pojo.AbstractCallDetails;

import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * SQMemoryObjectsHandler
 * this class maintains the list for all SQ objects and can get and 
 * feed security questions method of a class which returns arrayList of SQ object
 *
 */
public class SQMemoryObjectsHandler 
{
   private static final Logger log = Logger.getLogger(SQMemoryObjectsHandler.class);
   /**
    * Loaded on the first request and kept for the life of the class; nothing here reloads it, so
    * later table changes are not seen.
    */
   private static MemoryObject memoryObject;
   
   /**
    * Holds the result of the latest call on this instance.
    */
   private MemoryObject objectToReturn;
	
   /**
    *  getSQAnswers method
    *  to get security questions with their answers. 
    *  For each group the implementing class from the preloaded list is called with the customer id.
    *  
    * @param customerId
    * @param callDetails
    * @return MemoryObject
    */
   
   public MemoryObject getSQAnswers(String customerId, AbstractCallDetails callDetails)
   {
	   log.debug("setting up memory objcet");
	   setMemoryObject(customerId, callDetails);
	   log.debug("returning memory object");
	   return objectToReturn;
   }
   
   private void setMemoryObject(String customerID, AbstractCallDetails callDetails)
   {
	   log.debug("checking for memory object .");
	   if(memoryObject == null)
	   {
		   log.debug("memory object found null . populating it from DB");
		   memoryObject = DBHandler.getMemoryObject();
	   }
	   populateData(customerID, callDetails);
   }
   
   /**
    * Builds a new return object on each call, with a copy of each cached group holding the list
    * its implementing class returns for this customer; on failure that list is empty.
    */
   private void populateData(String customerId, AbstractCallDetails callDetails)
   {
	   log.debug("populating question object  with answers for request with customer id:"+customerId);
	   
	   objectToReturn = new MemoryObject();
	   objectToReturn.setTotalMinimumAnswerRequired(memoryObject.getTotalMinimumAnswerRequired());
	   objectToReturn.setMemoryObjectSQGroupList(new ArrayList<MemoryObjectSQGroup>());
	   log.debug("inside populateData method question List = "+memoryObject.getMemoryObjectSQGroupList().size());
	   for(MemoryObjectSQGroup cached:memoryObject.getMemoryObjectSQGroupList())
	   {
		   MemoryObjectSQGroup mosqg = new MemoryObjectSQGroup();
		   mosqg.setGroupID(cached.getGroupID());
		   mosqg.setGroupLabel(cached.getGroupLabel());
		   mosqg.setMinimumAnswerRequired(cached.getMinimumAnswerRequired());
		   mosqg.setMaxQuestionOneTime(cached.getMaxQuestionOneTime());
		   mosqg.setImplementedClassName(cached.getImplementedClassName());
		   objectToReturn.getMemoryObjectSQGroupList().add(mosqg);
		   log.debug("inside populateData method ");
		   log.debug("inside populateData method - impl class name = "+mosqg.getImplementedClassName());
		   mosqg.setMemoryObjectSQList(DBHandler.getAnswerList(cached,cached.getImplementedClassName(),customerId, callDetails));
		   log.debug("populateData method Called successfully");
	   }
	   log.debug("answer list populated");
   }
   
}
