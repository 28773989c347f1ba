/*
 * Hibernate entity for one row of security_question, with the mappings on the getters so access
 * goes through the properties.
 */
package com.privevel.iagent.gui.security;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * SecurityQuestionObject class to hold data of a security question
 *
 */

@Entity
@Table(name = "security_question")
public class SecurityQuestionObject {
	
	private int sq_id;
	private String sq_text;
	/**
	 * SecurityQuestionDAO.findAll matches this property against the group id to pick a group's
	 * questions.
	 */
	private int sq_group_id;
	private String implemented_class_name;
	
	@Id
	@Column(name = "sq_id")
	public int getSq_id() {
		return sq_id;
	}
	public void setSq_id(int sq_id) {
		this.sq_id = sq_id;
	}
	
	@Column(name = "sq_text", nullable = false, length =400)
	public String getSq_text() {
		return sq_text;
	}
	public void setSq_text(String sq_text) {
		this.sq_text = sq_text;
	}
	
	@Column(name = "sq_group_id", nullable = false)
	public int getSq_group_id() {
		return sq_group_id;
	}
	public void setSq_group_id(int sq_group_id) {
		this.sq_group_id = sq_group_id;
	}
	
	/**
	 * DBHandler copies this into MemoryObjectSQ, but answers are fetched through the class named
	 * on the group, not this one.
	 */
	@Column(name = "implemented_class_name", nullable = false, length =400)
	public String getImplemented_class_name() {
		return implemented_class_name;
	}
	public void setImplemented_class_name(String implemented_class_name) {
		this.implemented_class_name = implemented_class_name;
	}
}
