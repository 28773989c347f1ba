/*
 * Hibernate entity for one row of security_question_group; the mapping annotations sit on the
 * getters, so JPA uses property access and reads and writes the columns through these getters and
 * setters.
 */
package com.privevel.iagent.gui.security;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * SecurityQuestionGroupObject
 * class to hold data of a security question group
 *
 */

@Entity
@Table(name = "security_question_group")
public class SecurityQuestionGroupObject {

     private int sq_group_id;
     private String sq_group_label;
     private int minimum_answer_required;
     /**
      * DBHandler sums this across groups into the overall required count, separately from the
      * per-group minimum_answer_required.
      */
     private int total_answer_required;
     /**
      * Caps how many of this group's questions SecurityQuestionHandler presents at once.
      */
     private int max_question_one_time;
     /**
      * Fully qualified name of the ISecurityQuestions class that DBHandler.getAnswerList creates
      * for this group; the column sets no nullable or length values, so the JPA defaults apply.
      */
     private String implementedClassName;
     
     @Id
     @Column(name = "sq_group_id")
	public int getSq_group_id() {
		return sq_group_id;
	}
	public void setSq_group_id(int sq_group_id) {
		this.sq_group_id = sq_group_id;
	}
	@Column(name = "sq_group_label", nullable = true, length = 100)
	public String getSq_group_label() {
		return sq_group_label;
	}
	public void setSq_group_label(String sq_group_label) {
		this.sq_group_label = sq_group_label;
	}
	@Column(name = "minimum_answer_required", nullable = true)
	public int getMinimum_answer_required() {
		return minimum_answer_required;
	}
	public void setMinimum_answer_required(int minimum_answer_required) {
		this.minimum_answer_required = minimum_answer_required;
	}
	@Column(name = "total_answer_required", nullable = true)
	public int getTotal_answer_required() {
		return total_answer_required;
	}
	public void setTotal_answer_required(int total_answer_required) {
		this.total_answer_required = total_answer_required;
	}

	@Column(name = "max_question_one_time", nullable = true)
	public int getMax_question_one_time() {
		return max_question_one_time;
	}
	public void setMax_question_one_time(int max_question_one_time) {
		this.max_question_one_time = max_question_one_time;
	}
	
	@Column(name = "implemented_class_name")
	public String getImplementedClassName() {
		return implementedClassName;
	}
	public void setImplementedClassName(String implementedClassName) {
		this.implementedClassName = implementedClassName;
	}

}
