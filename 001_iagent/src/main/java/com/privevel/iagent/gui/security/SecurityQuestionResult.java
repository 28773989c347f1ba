/*
 * Hibernate entity for one row of security_question_result recording a customer's security check
 * outcome; SecurityQuestionDAO.SaveResult sets its time and result text before saving it.
 */
package com.privevel.iagent.gui.security;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * SecurityQuestionResult class to hold the security question result of a call
 *
 */

@Entity
@Table(name = "security_question_result")
public class SecurityQuestionResult 
{
	private int id;
	private String agentId;
	private String customerId;
	private String contactNo;
	private String answergiven;
	private String result;
	private Date ansTime;
	/**
	 * The id comes from a Hibernate SequenceStyleGenerator named sagIdGenerator, which uses a
	 * database sequence where supported and a table otherwise, so callers need not set it.
	 */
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
	/**
	 * The text columns agentId, customerId, contactNo and answer_given are each limited to 11
	 * characters.
	 */
	@Column(name = "agentId", nullable = true, length = 11)
	public String getAgentId() {
		return agentId;
	}
	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}
	@Column(name = "customerId", nullable = true, length = 11)
	public String getCustomerId() {
		return customerId;
	}
	
	@Column(name = "contactNo", nullable = true, length = 11)
	public String getContactNo() {
		return contactNo;
	}
	public void setContactNo(String contactNo) {
		this.contactNo = contactNo;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	@Column(name = "answer_given", nullable = true, length = 11)
	public String getAnswergiven() {
		return answergiven;
	}
	public void setAnswergiven(String answergiven) {
		this.answergiven = answergiven;
	}
	/**
	 * SaveResult expects "true" or other text here and replaces it with Pass or Fail, both of
	 * which fit the 11-character column.
	 */
	@Column(name = "result", nullable = true, length = 11)
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	
	/**
	 * This must be non-null; SaveResult always fills it with the current time.
	 */
	@Column(name = "time_of_answer", nullable = false)
	public Date getAnsTime() {
		return ansTime;
	}
	public void setAnsTime(Date ansTime) {
		this.ansTime = ansTime;
	}
	
}
