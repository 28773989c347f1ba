/*
 * JPA entity for one row of fp_on_mouse_over_log_detail, written once per reveal of a masked card
 * number. The rows are only appended, and no field is read back here. Hibernate maps the rows
 * through the annotated getters.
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
 * One record of an agent moving the mouse over a masked card number to see it. Mapped in the
 * logging database.
 */
@Entity
@Table(name = "fp_on_mouse_over_log_detail")
public class FPonMouseOverLogDetail implements Serializable {

	private static final long serialVersionUID = -3179260734818123352L;
	/**
	 * Filled by the sequence generator on insert, like the other entities in this package.
	 */
	private int id;
	private String agentId;
	private String callId;
	private String cardType;
	private Timestamp logTime;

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

	/**
	 * Agent, call and card type are nullable and capped at 100 characters, so longer values fail
	 * at the database, not here.
	 */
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

	@Column(name = "card_type", length = 100)
	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	/**
	 * Nullable; whoever builds the entry must set the time, because nothing here defaults it.
	 */
	@Column(name = "log_time")
	public Timestamp getLogTime() {
		return logTime;
	}

	public void setLogTime(Timestamp logTime) {
		this.logTime = logTime;
	}
}
