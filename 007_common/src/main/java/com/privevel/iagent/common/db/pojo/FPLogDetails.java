/*
 * Maps one activity history row of fp_log_details through Hibernate: a generated id, the agent,
 * call and customer it concerns, text of up to 1000 characters describing the activity, and the
 * time it happened.
 */
package com.privevel.iagent.common.db.pojo;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * One entry of the FP activity history. activityDate is set by the server when the entry is
 * logged. Mapped in the logging database.
 */
@Entity
@Table(name = "fp_log_details")
public class FPLogDetails implements Serializable {

	private static final long serialVersionUID = 5170426409385622108L;
	/**
	 * Holds 0 until saved. The key then comes from SequenceStyleGenerator, which uses a database
	 * sequence, or a table where sequences are missing.
	 */
	private int id;
	private String agentId;
	private String callId;
	private String customerId;
	private String activity;
	/**
	 * Apart from the id, this is the only property in a not null column, so an entry without an
	 * activityDate cannot be written. Agent, call, customer and activity may all be null.
	 */
	private Timestamp activityDate;

	@Id
	@GeneratedValue(generator = "sagIdGenerator")
	@GenericGenerator(name = "sagIdGenerator", strategy = "org.hibernate.id.enhanced.SequenceStyleGenerator")
	@Column(name = "id", nullable = false)
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Column(name = "agent_id", length = 100)
	public String getAgentId() {
		return agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	@Column(name = "call_id", length = 100)
	public String getCallId() {
		return callId;
	}

	public void setCallId(String callId) {
		this.callId = callId;
	}

	@Column(name = "customer_id", length = 100)
	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	@Column(name = "activity", length = 1000)
	public String getActivity() {
		return activity;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	@Column(name = "activity_date", nullable = false)
	public Timestamp getActivityDate() {
		return activityDate;
	}

	public void setActivityDate(Timestamp activityDate) {
		this.activityDate = activityDate;
	}
}
