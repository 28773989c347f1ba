/*
 * Maps one link row between a CampaignUser and a CampaignReason, recording which reasons apply to
 * a user's call. Both sides are required many-to-one joins without cascade, so saving or deleting
 * a relation never writes the user or reason rows. The user side cascades to its relations
 * instead. The admin manager refuses a guarded reason delete while any of these rows reference the
 * reason.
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

/**
 * @CampaignUserReasonRelation: This class is used to maintain the relations
 * 							  between reason and user for the current campaign i.e. @Campaign
 * 
 */
@Entity
@Table(name = "campaign_user_reason_relation")
public class CampaignUserReasonRelation  implements Serializable{

private static final long serialVersionUID = 3449134354859018074L;
	
	/**
	 * Generated on insert; saveCampignUser clears it to null so that every relation is inserted as
	 * new.
	 */
	private Integer id;
	private CampaignReason reason;
	private CampaignUser campaignUser;

	public CampaignUserReasonRelation() {
	}
	public CampaignUserReasonRelation(Integer id, CampaignReason reason,
									  CampaignUser campaignUser) {
		this.id = id;
		this.reason = reason;
		this.campaignUser = campaignUser;
	}
	
	@Id
	@Column(name = "id", unique = true, nullable = false)
	@GeneratedValue(strategy = GenerationType.AUTO)
	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
	
	/**
	 * Required reasonId column. The reason must already exist, since nothing cascades to it from
	 * here.
	 */
	@ManyToOne(targetEntity=CampaignReason.class)
	@JoinColumn(name="reasonId",nullable=false)
	public CampaignReason getReason() {
		return this.reason;
	}
	public void setReason(CampaignReason reason) {
		this.reason = reason;
	}

	/**
	 * Owning side of CampaignUser.camUserReasonRelations; it must be set before saving, and
	 * saveCampignUser sets it.
	 */
	@ManyToOne(targetEntity=CampaignUser.class)	
	@JoinColumn(name="campaignUserId",nullable=false)
	public CampaignUser getCampaignUser() {
		return this.campaignUser;
	}
	public void setCampaignUser(CampaignUser campaignUser) {
		this.campaignUser = campaignUser;
	}	
}
