/*
 * Maps one reason of a campaign to the campaign_reason table. Its campaign property owns the
 * campaignId foreign key that Campaign.reasons is mapped by, so it must be set before a save or
 * merge. The admin manager sets it for each reason.
 */
package com.privevel.iagent.campaign.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "campaign_reason")
public class CampaignReason implements Serializable{

	private static final long serialVersionUID = -8267421721625827496L;
	
	/**
	 * Null before insert; the admin manager treats 0 as a new reason and clears it to null before
	 * merging.
	 */
	private Integer reasonId;
	 
	private Campaign campaign;
	private String reason;

	public CampaignReason() {}
	public CampaignReason(Integer reasonId, Campaign campaign, String reason) {
		this.reasonId = reasonId;
		this.campaign = campaign;
		this.reason = reason;
	}
	
	@Id
	@Column(name = "reasonId", unique = true, nullable = false)
	@GeneratedValue(strategy = GenerationType.AUTO)
	public Integer getReasonId() {
		return this.reasonId;
	}
	public void setReasonId(Integer reasonId) {
		this.reasonId = reasonId;
	}
	
	@ManyToOne(targetEntity=Campaign.class)
	@JoinColumn(name="campaignId",nullable=false)
	public Campaign getCampaign() {
		return this.campaign;
	}
	public void setCampaign(Campaign campaign) {
		this.campaign = campaign;
	}

	@Column(name = "reason", nullable = false, length=500)
	public String getReason() {
		return this.reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}

}
