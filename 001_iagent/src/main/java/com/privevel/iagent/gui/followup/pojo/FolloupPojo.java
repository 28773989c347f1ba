/*
 * Flat bean that FollowUpHandler copies to and from the persisted FollowUpObject, holding one
 * follow-up with its saved time as a string instead of a timestamp. Status uses the same 0 and 1
 * values that FollowUpDAO filters on. Reads fill savedAt with Timestamp.toString, and
 * updateFollowUps parses it back with Timestamp.valueOf, so that value round-trips.
 */
package com.privevel.iagent.gui.followup.pojo;

public class FolloupPojo
{
	/**
	 * Record key. updateFollowUps copies it into the entity to choose which row is written, and
	 * saveFollowUp ignores it.
	 */
	private int Id;
	private String customerId;
	private String agentId;
	private String followupText;
	private int status;
	private String phoneNumber;
	private String callID;
	/**
	 * Must be in Timestamp.valueOf format (yyyy-[m]m-[d]d hh:mm:ss[.f...]) whenever the bean is
	 * passed to updateFollowUps.
	 */
	private String savedAt;
	
	public FolloupPojo()
	{
		
	}
	
	public void setCustomerId(String customerId)
	{
		this.customerId = customerId;
	}
	public String getCustomerId()
	{
		return this.customerId;
	}
	
	public void setAgentId(String agentId)
	{
		this.agentId = agentId;
	}
	public String getAgentId()
	{
		return this.agentId;
	}

	public void setFollowupText(String followupText)
	{
		this.followupText = followupText;
	}
	public String getFollowupText()
	{
		return this.followupText;
	}
	
	public void setStatus(int status)
	{
		this.status = status;
	}
	public int getStatus()
	{
		return this.status;
	}
	
	public void setSavedAt(String savedAt)
	{
		this.savedAt = savedAt;
	}
	public String getSavedAt()
	{
		return this.savedAt;
	}
	
	public void setPhoneNumber(String phoneNumber)
	{
		this.phoneNumber = phoneNumber;
	}
	public String getPhoneNumber()
	{
		return this.phoneNumber;
	}
	
	public void setCallID(String callID)
	{
		this.callID = callID;
	}
	public String getCallID()
	{
		return this.callID;
	}
	
	public void setId(int id) {
		this.Id = id;
	}

	public int getId() {
		return Id;
	}

}
