/*
 * Maps one outbound_result row through JPA annotations on the getters: a generated Integer id,
 * three required text columns and an optional call time.
 */
package com.privevel.iagent.outbound.pojo;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Result of an outbound call; one row per customer number, contact number and campaign name.
 */
@Entity
@Table(name = "outbound_result")
public class OutboundResult implements Serializable {

	private static final long serialVersionUID = -6125880437312871506L;
	private Integer id;
	private String customerNo;
	private String contactNo;
	private String campaignName;
	private Timestamp callTime;

	public OutboundResult() {
	}

	/**
	 * GenerationType.AUTO lets the JPA provider pick the id strategy; the id is an Integer, so it
	 * stays null on a new object until the row is saved.
	 */
	@Id
	@Column(name = "id", unique = true, nullable = false)
	@GeneratedValue(strategy = GenerationType.AUTO)
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Customer and contact numbers are required and at most 20 characters long; saving with either
	 * of them null is rejected.
	 */
	@Column(name = "customer_no", nullable = false, length = 20)
	public String getCustomerNo() {
		return customerNo;
	}

	public void setCustomerNo(String customerNo) {
		this.customerNo = customerNo;
	}

	@Column(name = "contact_no", nullable = false, length = 20)
	public String getContactNo() {
		return contactNo;
	}

	public void setContactNo(String contactNo) {
		this.contactNo = contactNo;
	}

	@Column(name = "campaign_name", nullable = false, length = 500)
	public String getCampaignName() {
		return campaignName;
	}

	public void setCampaignName(String campaignName) {
		this.campaignName = campaignName;
	}

	/**
	 * java.sql.Timestamp keeps fractions of a second; the column has no nullable=false, so the
	 * call time may be empty.
	 */
	@Column(name = "call_time")
	public Timestamp getCallTime() {
		return callTime;
	}

	public void setCallTime(Timestamp callTime) {
		this.callTime = callTime;
	}
}
