/*
 * Maps one call outcome, a user contacted within a campaign, to the campaign_user table. The user
 * points at its Campaign through a required campaignId column. It holds a set of
 * CampaignUserReasonRelation rows on the inverse side, each linking back through its campaignUser
 * property. Because all operations cascade from the user, saving a user stores its relations and
 * deleting one removes them, which is how the DAO's campaign-wide delete clears relations too. All
 * scalar columns are non-null, and customerId, agentId and callId are capped at 20 characters.
 */
package com.privevel.iagent.campaign.pojo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

/**
 * @CampaignUser: This is the entity class to hold user's details like customerId, date and time,
 * 				    phone call ID, Reasons / End Results , Comments etc.
 *
 */
@Entity
@Table(name = "campaign_user")
public class CampaignUser implements Serializable {

	private static final long serialVersionUID = -8723803679723804498L;
	private Integer campaignUserId;
	private Campaign campaign;
	private String callId;
	private String customerId;
	private String agentId;
	private String comments;
	
	private Date dateAndTime;
	/**
	 * Starts empty, so getCamUserReasonRelations is non-null unless a constructor or setter passes
	 * null; saveCampignUser iterates it directly.
	 */
	private Set<CampaignUserReasonRelation> camUserReasonRelations = 
								new HashSet<CampaignUserReasonRelation>();
	
	public CampaignUser() {
	
	}

	public CampaignUser(Integer campaignUserId, Campaign campaign, String callId,
						String customerId, String agentId, String comments,Date dateAndTime) {
		this.campaignUserId = campaignUserId;
		this.campaign = campaign;
		this.callId = callId;
		this.customerId = customerId;
		this.agentId = agentId;
		this.comments = comments;
		this.dateAndTime = dateAndTime;
	}

	/**
	 * Takes the given relation set as it is. Each relation's campaignUser must still point at this
	 * user before saving, and saveCampignUser sets it.
	 */
	public CampaignUser(Integer campaignUserId, Campaign campaign, String callId,
						String customerId, String agentId, String comments,
						Set<CampaignUserReasonRelation> camUserReasonRelations,Date dateAndTime) {
		this.campaignUserId = campaignUserId;
		this.campaign = campaign;
		this.callId = callId;
		this.customerId = customerId;
		this.agentId = agentId;
		this.comments = comments;
		this.camUserReasonRelations = camUserReasonRelations;
		this.dateAndTime = dateAndTime;
	}

	/**
	 * A null id on save lets the provider generate one, and saveCampignUser clears it for that
	 * reason.
	 */
	@Id
	@Column(name = "campaignUserId", unique = true, nullable = false)
	@GeneratedValue(strategy=GenerationType.AUTO)
	public Integer getCampaignUserId() {
		return this.campaignUserId;
	}

	public void setCampaignUserId(Integer campaignUserId) {
		this.campaignUserId = campaignUserId;
	}

	@ManyToOne(targetEntity=Campaign.class)
	@JoinColumn(name="campaignId",nullable=false)
	public Campaign getCampaign() {
		return this.campaign;
	}

	public void setCampaign(Campaign campaign) {
		this.campaign = campaign;
	}

	@Column(name = "customerId", nullable = false, length = 20)
	public String getCustomerId() {
		return this.customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	@Column(name = "agentId", nullable = false, length = 20)
	public String getAgentId() {
		return this.agentId;
	}
	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	/**
	 * Required, with the JPA default length of 255.
	 */
	@Column(name = "comments", nullable = false)
	public String getComments() {
		return this.comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	/**
	 * When loaded, the relations are ordered by their id.
	 */
	@OneToMany(mappedBy="campaignUser", cascade=CascadeType.ALL)
	@OrderBy(value = "id")
	public Set<CampaignUserReasonRelation> getCamUserReasonRelations() {
		return this.camUserReasonRelations;
	}
	
	public void setCamUserReasonRelations(Set<CampaignUserReasonRelation> camUserReasonRelations) {
		this.camUserReasonRelations = camUserReasonRelations;
	}

	@Column(name = "callId", nullable = false, length = 20)
	public String getCallId() {
		return this.callId;
	}

	public void setCallId(String callId) {
		this.callId = callId;
	}

	@Column(name = "dateAndTime", nullable = false, length = 23)
	public Date getDateAndTime() {
		return this.dateAndTime;
	}

	public void setDateAndTime(Date dateAndTime) {
		this.dateAndTime = dateAndTime;
	}
}
