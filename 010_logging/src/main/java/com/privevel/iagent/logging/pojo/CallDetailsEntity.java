/*
 * Maps one row of call_details through JPA annotations on the getters; the call id is the primary
 * key and has no generator, so the caller must set it before saving.
 */
package com.privevel.iagent.logging.pojo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Details of one call, keyed by its call id.
 */
@Entity
@Table(name = "call_details")
public class CallDetailsEntity implements Serializable {

	private static final long serialVersionUID = -5309927134818726402L;
	private String callId;
	private String phoneNumber;
	private String customerNumber;
	private Date timeStamp;

	public CallDetailsEntity() {
	}

	/**
	 * Two saves with the same call id target the same primary key, so a second insert clashes with
	 * the first row.
	 */
	@Id
	@Column(name = "call_id", length = 100)
	public String getCallId() {
		return callId;
	}

	public void setCallId(String callId) {
		this.callId = callId;
	}

	/**
	 * Phone and customer numbers are text of up to 50 characters, so leading zeros and plus signs
	 * are kept.
	 */
	@Column(name = "phone_number", length = 50)
	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	@Column(name = "customer_number", length = 50)
	public String getCustomerNumber() {
		return customerNumber;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	@Column(name = "time_stamp")
	public Date getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}
}
