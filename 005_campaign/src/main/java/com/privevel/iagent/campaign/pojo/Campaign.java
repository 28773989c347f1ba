/*
 * Maps a campaign to the campaign table, with a generated id, a required name and timestamp, and
 * the set of its reasons. The annotations sit on the getters, so Hibernate reads and writes the
 * columns through these accessors. The reasons set is the inverse side: CampaignReason.campaign
 * holds the foreign key. The cascade passes saves, merges and deletes on a campaign on to its
 * reasons.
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
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

@Entity
@Table(name = "campaign")
public class Campaign implements Serializable{
	
	private static final long serialVersionUID = -1426981795859287659L;
	private Integer campaignId;
	private String campaignName;
	
	private  Date dateAndTime;
	/**
	 * Starts empty, so getReasons is non-null unless a constructor or setter passes null.
	 */
	private Set<CampaignReason> reasons = new HashSet<CampaignReason>();

	public Campaign() {
	}

	public Campaign(Integer campaignId, String campaignName, Date dateAndTime) {
		this.campaignId = campaignId;
		this.campaignName = campaignName;
		this.dateAndTime = dateAndTime;

	}

	public Campaign(Integer campaignId, String campaignName,
			Date dateAndTime, Set<CampaignReason> reasons) {
		this.campaignId = campaignId;
		this.campaignName = campaignName;
		this.reasons = reasons;
		this.dateAndTime = dateAndTime;

	}

	/**
	 * AUTO lets the provider choose the key strategy, and a null id on save means a new key is
	 * generated.
	 */
	@Id
	@Column(name = "campaignId", unique = true, nullable = false)
	@GeneratedValue(strategy = GenerationType.AUTO)
	public Integer getCampaignId() {
		return this.campaignId;
	}

	public void setCampaignId(Integer campaignId) {
		this.campaignId = campaignId;
	}

	@Column(name = "campaignName", nullable = false, length = 500)
	public String getCampaignName() {
		return this.campaignName;
	}

	public void setCampaignName(String campaignName) {
		this.campaignName = campaignName;
	}

	/**
	 * When loaded, the reasons are ordered by reasonId.
	 */
	@OneToMany(mappedBy = "campaign", cascade = CascadeType.ALL)
	@OrderBy(value = "reasonId")
	public Set<CampaignReason> getReasons() {
		return this.reasons;
	}

	public void setReasons(Set<CampaignReason> reasons) {
		this.reasons = reasons;
	}

	@Column(name = "dateAndTime", nullable = false, length = 23)
	public Date getDateAndTime() {
		return this.dateAndTime;
	}

	public void setDateAndTime(Date dateAndTime) {
		this.dateAndTime = dateAndTime;
	}

}
