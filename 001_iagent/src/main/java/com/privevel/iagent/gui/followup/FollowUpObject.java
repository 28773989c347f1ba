/*
 * Maps one row of the followup table through Hibernate: a generated numeric key, the call, agent
 * and customer it belongs to, the note text, a status code and the time it was saved. The mapping
 * annotations sit on the getters, so Hibernate reads and writes every column through these getter
 * and setter pairs rather than through the fields.
 */
package com.privevel.iagent.gui.followup;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * FollowUpObject class to hold a follow up saved by an agent; status 0 is pending, 1 is done.
 *
 */

@Entity
@Table(name = "followup")
public class FollowUpObject 
{
	/**
	 * Holds 0 on a new object, since an int cannot be null, until Hibernate assigns the generated
	 * key on save.
	 */
	private int id;
	private String call_id;
	private String agent_id;
	private String customer_id;
	private String phone_number;
	private String followup_text;
	/**
	 * A primitive, so a follow-up created without setStatus carries 0.
	 */
	private int status;
	/**
	 * Its column is declared not null, so this must be set before the row is written.
	 */
	private Timestamp saved_at;
	
	@Id
	@GeneratedValue(generator = "sagIdGenerator")
	@GenericGenerator(name = "sagIdGenerator", strategy = "org.hibernate.id.enhanced.SequenceStyleGenerator")
	@Column(name = "id")
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	@Column(name = "call_id", nullable = true, length = 100)
	public String getCall_id() {
		return call_id;
	}
	public void setCall_id(String call_id) {
		this.call_id = call_id;
	}
	@Column(name = "agent_id", nullable = true, length = 50)
	public String getAgent_id() {
		return agent_id;
	}
	public void setAgent_id(String agent_id) {
		this.agent_id = agent_id;
	}
	@Column(name = "customer_id", nullable = true, length = 50)
	public String getCustomer_id() {
		return customer_id;
	}
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
	@Column(name = "phone_number", nullable = true, length = 50)
	public String getPhone_number() {
		return phone_number;
	}
	public void setPhone_number(String phone_number) {
		this.phone_number = phone_number;
	}
	/**
	 * The length sets the column size only when Hibernate generates the schema.
	 */
	@Column(name = "followup_text", nullable = true, length = 4000)
	public String getFollowup_text() {
		return followup_text;
	}
	public void setFollowup_text(String followup_text) {
		this.followup_text = followup_text;
	}
	@Column(name = "status", nullable = false)
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	@Column(name = "saved_at", nullable = false)
	public Timestamp getSaved_at() {
		return saved_at;
	}
	public void setSaved_at(Timestamp saved_at) {
		this.saved_at = saved_at;
	}
}
