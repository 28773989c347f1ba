/*
 * Builds the security questions shown for a customer: it converts the incoming Flex proxy into
 * call details, gets the per-customer groups with answers from SQMemoryObjectsHandler, and maps
 * each group into an SQGroupObject. Each group's questions are shuffled and cut down to the
 * group's maxQuestionOneTime before the result is returned as an SQGroupListObject.
 */
package com.privevel.iagent.gui.security;

import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.gui.general.exception.CallDetailsExpection;
import com.privevel.iagent.gui.general.handler.CallDetailsHandler;

import flex.messaging.io.ObjectProxy;

import java.util.ArrayList;
import java.util.Collections;

import org.apache.log4j.Logger;

/**
 * SecurityQuestionHandler
 * class to build the security question groups for a customer
 *
 */
public class SecurityQuestionHandler 
{
	 private static final Logger log = Logger.getLogger(SecurityQuestionHandler.class);
	
	 
	 public SQGroupListObject getSecurityQuestions(String customerId, ObjectProxy callDetailsObjectProxy) 
	 {
		 log.debug("creating call detail object");
		 CallDetailsHandler cdh      = new CallDetailsHandler();
		 AbstractCallDetails callDetails = null;
		 try
		 {
			// A conversion failure ends the request with an IllegalStateException instead of
			// continuing without call details.
			callDetails = cdh.convertFlexObjectToCallDetails(callDetailsObjectProxy);
		 }
		 catch(CallDetailsExpection e)
		 {
			 log.error("Exception in getSecurityQuestions RPC : " + e);
			 throw new IllegalStateException("*****************Unable to convert proxy object into callDetails object. An Illegal state, can not proceed further**************************");
		 }
		 
		 
		 SQGroupObject sqg                         = null;
		 SQObject sq                               = null;
		 SQGroupListObject returnObject            = new SQGroupListObject();
		 ArrayList<SQObject> sqObjectList          = null;
		 ArrayList<SQGroupObject> sqGroupObjectList= new ArrayList<SQGroupObject>();
		 log.debug("finding question objcet from memory");
		 SQMemoryObjectsHandler memoryObjectsHandler = new SQMemoryObjectsHandler();
		 // The first call in the process loads the groups from the database into a static cache
		 // and later calls reuse it; every call asks each group's implementing class for answers.
		 MemoryObject memoryObject  = memoryObjectsHandler.getSQAnswers(customerId, callDetails);
		 System.out.println("memoryObject.getTotalMinimumAnswerRequired()    = "+memoryObject.getTotalMinimumAnswerRequired());
		 returnObject.setTotalMnimumAnswerRequired(memoryObject.getTotalMinimumAnswerRequired());
		 for(MemoryObjectSQGroup mSQG : memoryObject.getMemoryObjectSQGroupList())
		 {
			  
			  sqg = new SQGroupObject();
			  sqg.setMinimumValidAnswer(mSQG.getMinimumAnswerRequired());
			  sqg.setGroupName(mSQG.getGroupLabel());
			  sqg.setMaxQuestionOneTime(mSQG.getMaxQuestionOneTime());
			  sqObjectList= new ArrayList<SQObject>();
			  for(MemoryObjectSQ msq : mSQG.getMemoryObjectSQList())
			  {
				  sq = new SQObject();
				  sq.setQuestionText(msq.getSqText());
				  // The answer list is shared with the MemoryObjectSQ entry, not copied.
				  sq.setAnswerTextList(msq.getAnswerList());
				  sqObjectList.add(sq);
			  }
			  
			  log.debug("shuffleing  question list. size is :"+sqObjectList.size());
			  // Shuffling before the cut makes the kept questions a random subset that changes
			  // with each request.
			  Collections.shuffle(sqObjectList);
			  //removing elements form list now
			  if(sqg.getMaxQuestionOneTime()<=sqObjectList.size())
			  {
				  ArrayList<SQObject> tmpList = new ArrayList<SQObject>();
				  for(int i=0;i<sqg.getMaxQuestionOneTime();i++)
				  {
					  tmpList.add(sqObjectList.get(i));
				  }
				  sqObjectList = tmpList;
			  }
			  log.debug("sq objectlist size after remove is "+sqObjectList.size());
			  
			  sqg.setSQObjectList(sqObjectList);
			  sqGroupObjectList.add(sqg);
			  
		  }
		  returnObject.setSqGroupObjectList(sqGroupObjectList);
		  log.debug("returning question group list object>>>>>>>>>>"+sqGroupObjectList.size());
		  log.debug("returnObject.getTotalMnimumAnswerRequired()  = "+returnObject.getTotalMnimumAnswerRequired());
		  return returnObject;
	  }
}
