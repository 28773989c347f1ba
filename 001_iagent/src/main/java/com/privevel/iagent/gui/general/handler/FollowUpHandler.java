/*
 * Translates between the FolloupPojo beans and the persisted FollowUpObject entities. Save and
 * update copy the bean fields into a new entity and write it through FollowUpDAO's transactional
 * methods. The four read methods each run one DAO query and map every row back into a bean. On
 * save the saved time is set on the server. On update it is parsed from the bean's string, which
 * the read methods produce with Timestamp.toString. Write failures are logged and rethrown as a
 * plain Exception.
 */
package com.privevel.iagent.gui.general.handler;

import com.privevel.iagent.gui.followup.FollowUpDAO;
import com.privevel.iagent.gui.followup.FollowUpObject;
import com.privevel.iagent.gui.followup.pojo.FolloupPojo;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class FollowUpHandler 
{
	private static final Logger log = Logger.getLogger(FollowUpHandler.class);
	
	/**
	 * Persists a new follow-up and returns "success" only if saveWithTransaction did not throw.
	 * The id is not copied, and the savedAt value of the bean is replaced by the current server
	 * time.
	 */
	public String saveFollowUp(FolloupPojo objFlex) throws Exception
	{
		FollowUpObject fobj = new FollowUpObject();
		fobj.setCall_id(objFlex.getCallID());
		fobj.setAgent_id(objFlex.getAgentId());
		fobj.setCustomer_id(objFlex.getCustomerId());
		fobj.setPhone_number(objFlex.getPhoneNumber());
		fobj.setFollowup_text(objFlex.getFollowupText());
		fobj.setStatus(objFlex.getStatus());
		fobj.setSaved_at(new Timestamp(new Date().getTime()));
		FollowUpDAO fdao = new FollowUpDAO();
		try
		{
			fdao.saveWithTransaction(fobj);
			return "success";
		}
		catch(Throwable e)
		{
			log.error(e);
			// The original throwable goes only to the log; the new Exception carries its toString
			// text and no cause.
			throw new Exception("Save FollowUp Error:"+e);
		}
	}
	
	/**
	 * Updates each bean in its own updateWithTransaction call. The first failure stops the loop,
	 * and this method does not undo the items already written before it.
	 */
	public String updateFollowUps(ArrayList<FolloupPojo> objListFlex) throws Exception
	{
		
		for(FolloupPojo objFlex : objListFlex)
		{
			FollowUpObject fobj = new FollowUpObject();
			// The copied id decides which stored row the update targets.
			fobj.setId(objFlex.getId());
			fobj.setCall_id(objFlex.getCallID());
			fobj.setAgent_id(objFlex.getAgentId());
			fobj.setFollowup_text(objFlex.getFollowupText());
			fobj.setStatus(objFlex.getStatus());
			fobj.setCustomer_id(objFlex.getCustomerId());
			fobj.setPhone_number(objFlex.getPhoneNumber());
			// Timestamp.valueOf throws IllegalArgumentException for a null or badly formatted
			// savedAt. This happens outside the try, so that exception propagates unwrapped and
			// the rest of the list is skipped.
			fobj.setSaved_at(Timestamp.valueOf(objFlex.getSavedAt()));
			FollowUpDAO fdao = new FollowUpDAO();
			try
			{
				fdao.updateWithTransaction(fobj);
			}
			catch(Throwable e)
			{
				log.error(e);
				throw new Exception("Save FollowUp Error:"+e);
			}
		}
		return "success";
	}
	
	
	/**
	 * Returns the status 0 follow-ups of one agent, newest first. A row with a null saved_at would
	 * fail with a NullPointerException at toString.
	 */
	public List<FolloupPojo> getFollowUpDetails(String agentID) throws Throwable
	{
		FollowUpDAO fdao = new FollowUpDAO();
		ArrayList<FolloupPojo> returnList = new ArrayList<FolloupPojo>();
		for(FollowUpObject fobj : fdao.findAll(agentID))
		{
			FolloupPojo fpojo = new FolloupPojo();
			fpojo.setId(fobj.getId());
			fpojo.setAgentId(fobj.getAgent_id());
			fpojo.setCallID(fobj.getCall_id());
			fpojo.setCustomerId(fobj.getCustomer_id());
			fpojo.setFollowupText(fobj.getFollowup_text());
			fpojo.setPhoneNumber(fobj.getPhone_number());
			// Timestamp.toString produces exactly the format that Timestamp.valueOf accepts, so
			// these beans can be sent back to updateFollowUps unchanged.
			fpojo.setSavedAt(fobj.getSaved_at().toString());
			fpojo.setStatus(fobj.getStatus());
			returnList.add(fpojo);
		}
		return returnList;
	}
	
	/**
	 * Returns the ten most recently saved status 1 follow-ups of one agent, because the limit of
	 * 10 is passed to findXDone.
	 */
	public List<FolloupPojo> getDoneFollowUpDetails(String agentID) throws Throwable
	{
		FollowUpDAO fdao = new FollowUpDAO();
		ArrayList<FolloupPojo> returnList = new ArrayList<FolloupPojo>();
		for(FollowUpObject fobj : fdao.findXDone(10, agentID))
		{
			FolloupPojo fpojo = new FolloupPojo();
			fpojo.setId(fobj.getId());
			fpojo.setAgentId(fobj.getAgent_id());
			fpojo.setCallID(fobj.getCall_id());
			fpojo.setCustomerId(fobj.getCustomer_id());
			fpojo.setFollowupText(fobj.getFollowup_text());
			fpojo.setPhoneNumber(fobj.getPhone_number());
			fpojo.setSavedAt(fobj.getSaved_at().toString());
			fpojo.setStatus(fobj.getStatus());
			returnList.add(fpojo);
		}
		return returnList;
	}		

	/**
	 * Returns the status 0 follow-ups of every agent, with no limit.
	 */
	public List<FolloupPojo> getFollowUpDetailsAll() throws Throwable
	{
		FollowUpDAO fdao = new FollowUpDAO();
		ArrayList<FolloupPojo> returnList = new ArrayList<FolloupPojo>();
		for(FollowUpObject fobj : fdao.findAllPending())
		{
			FolloupPojo fpojo = new FolloupPojo();
			fpojo.setId(fobj.getId());
			fpojo.setAgentId(fobj.getAgent_id());
			fpojo.setCallID(fobj.getCall_id());
			fpojo.setCustomerId(fobj.getCustomer_id());
			fpojo.setFollowupText(fobj.getFollowup_text());
			fpojo.setPhoneNumber(fobj.getPhone_number());
			fpojo.setSavedAt(fobj.getSaved_at().toString());
			fpojo.setStatus(fobj.getStatus());
			returnList.add(fpojo);
		}
		return returnList;
	}
	
	/**
	 * Returns the status 1 follow-ups of every agent, with no limit.
	 */
	public List<FolloupPojo> getDoneFollowUpDetailsAll() throws Throwable
	{
		FollowUpDAO fdao = new FollowUpDAO();
		ArrayList<FolloupPojo> returnList = new ArrayList<FolloupPojo>();
		for(FollowUpObject fobj : fdao.findAllDone())
		{
			FolloupPojo fpojo = new FolloupPojo();
			fpojo.setId(fobj.getId());
			fpojo.setAgentId(fobj.getAgent_id());
			fpojo.setCallID(fobj.getCall_id());
			fpojo.setCustomerId(fobj.getCustomer_id());
			fpojo.setFollowupText(fobj.getFollowup_text());
			fpojo.setPhoneNumber(fobj.getPhone_number());
			fpojo.setSavedAt(fobj.getSaved_at().toString());
			fpojo.setStatus(fobj.getStatus());
			returnList.add(fpojo);
		}
		return returnList;
	}		
	
}
