/*
 * Reads the security question groups and each group's questions from the database into one
 * MemoryObject, and asks a group's named ISecurityQuestions implementation for a customer's answer
 * list. getMemoryObject queries the groups once and then the questions of each group, nesting
 * MemoryObjectSQ lists inside MemoryObjectSQGroup entries. getAnswerList creates the implementing
 * class by name through ObjectInitializer on every call.
 */
package com.privevel.iagent.gui.security;

import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.gui.general.util.ObjectInitializer;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class DBHandler 
{
	 private static final Logger log = Logger.getLogger(DBHandler.class);

	
	  public static MemoryObject getMemoryObject() 
	  {
		  log.debug("memory object requested");
		  SecurityQuestionDAO sqDao                = new SecurityQuestionDAO();
		  SecurityQuestionGroupDAO sqgDao          = new SecurityQuestionGroupDAO();
		  MemoryObject returnObject                = new  MemoryObject();
		  MemoryObjectSQGroup mosqg                = null;
		  ArrayList<MemoryObjectSQGroup> msqgList  = new ArrayList<MemoryObjectSQGroup>();
		  ArrayList<MemoryObjectSQ> mosqList       = null;
		  MemoryObjectSQ mosq                      = null;
		  
		  try {
			
			  // There is one group query followed by one question query per group, so 3 groups
			  // take 4 queries, and groups keep the order the query returns.
			  for(SecurityQuestionGroupObject sqgobj : sqgDao.findAll())
			  {
				  mosqg = new MemoryObjectSQGroup();
				  mosqg.setGroupID(sqgobj.getSq_group_id());
				  mosqg.setGroupLabel(sqgobj.getSq_group_label());
				  mosqg.setMinimumAnswerRequired(sqgobj.getMinimum_answer_required());
				  mosqg.setMaxQuestionOneTime(sqgobj.getMax_question_one_time());
				  mosqg.setImplementedClassName(sqgobj.getImplementedClassName());
				  // The overall total adds up the totals of all groups.
				  returnObject.setTotalMinimumAnswerRequired(returnObject.getTotalMinimumAnswerRequired() + sqgobj.getTotal_answer_required());
				  
				  // Each group gets a fresh list, so groups never share question entries.
				  mosqList = new ArrayList<MemoryObjectSQ>(); 
				  
				  for(SecurityQuestionObject sqobj : sqDao.findAll(sqgobj.getSq_group_id()))
				  {
					  mosq = new MemoryObjectSQ();
					  mosq.setImplementedClassName(sqobj.getImplemented_class_name());
					  mosq.setSqText(sqobj.getSq_text());
					  mosq.setSqId(sqobj.getSq_id());
					  mosqList.add(mosq);
				  }
				  mosqg.setMemoryObjectSQList(mosqList);
				  msqgList.add(mosqg); 
			  }
			  // The group list is attached only after every group is read, so if any query fails,
			  // the catch below leaves it unset while the total keeps what was summed so far.
			  returnObject.setMemoryObjectSQGroupList(msqgList);	
			} 
		  catch (Throwable e) 
		  {
			   log.error("Error occured while retrving SQ data from data base: "+e);
		  }
		  log.debug("returning  SQ Memory Object");
		  return returnObject;
	  } 

	  public static ArrayList<MemoryObjectSQ> getAnswerList(MemoryObjectSQGroup memoryObjectSQGroup ,String implementedClassName, String customerId, AbstractCallDetails callDetails) {
		  ArrayList<MemoryObjectSQ> returnList = new ArrayList<MemoryObjectSQ>();  
		  log.debug("answer list requested for implemented class:"+implementedClassName);
		  log.error("Memory Object SQ List size = "+memoryObjectSQGroup.getMemoryObjectSQList().size());
		  try
		  {
			  // The class name must name a class with a public no-argument constructor that
			  // implements ISecurityQuestions; otherwise the exception is caught below and the
			  // empty list created at the start is returned.
			  ISecurityQuestions sqi = (ISecurityQuestions) ObjectInitializer.createObject(implementedClassName);
			  log.debug("inside getAnswerList method question List"+implementedClassName);
			  returnList = sqi.getAnswerList(memoryObjectSQGroup, customerId, callDetails);
			  log.debug("inside getAnswerList method question List"+returnList.size());
		  }
		  catch(Exception e)
		  {
			  log.error("Exception while getting answers : " +e);
		  }
		  log.debug("returning answer list by implemented class :"+implementedClassName);
		  return returnList;
	  }

}
