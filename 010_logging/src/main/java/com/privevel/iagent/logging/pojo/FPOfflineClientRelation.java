/*
 * Stores one named field of an offline-agent record as a row of fp_offline_agent_relation, with
 * its name, value and field id. It is the owning side of the link to FPOfflineClient: the
 * offline_agent_id column is filled from the parent set on this object, and the parent is loaded
 * eagerly with each row. As with the parent, Hibernate goes through the getter and setter pairs.
 */
package com.privevel.iagent.logging.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "fp_offline_agent_relation")
public class FPOfflineClientRelation implements Serializable {

	private static final long	serialVersionUID	= -749601756181931710L;
	private int					      id;
	private FPOfflineClient		  fpOfflineAgent;
	private String				    fieldName;
	private String				    fieldValue;
	private String 				    fieldId;

	public FPOfflineClientRelation() {

	}

	/**
	 * Leaves the parent null, so call setFpOfflineAgent before saving or the join column is stored
	 * empty.
	 */
	public FPOfflineClientRelation(int id, String fieldName, String fieldValue, String fieldId) {
		this.id = id;
		this.fieldName = fieldName;
		this.fieldValue = fieldValue;
		this.fieldId = fieldId;
	}

	public FPOfflineClientRelation(int id, FPOfflineClient fpOfflineAgent, String fieldName, String fieldValue, String fieldId) {
		this.id = id;
		this.fpOfflineAgent = fpOfflineAgent;
		this.fieldName = fieldName;
		this.fieldValue = fieldValue;
		this.fieldId = fieldId;

	}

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
	 * The property name fpOfflineAgent is the one the parent's mappedBy refers to, so it must stay
	 * in step with that mapping.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "offline_agent_id")
	public FPOfflineClient getFpOfflineAgent() {
		return fpOfflineAgent;
	}

	public void setFpOfflineAgent(FPOfflineClient fpOfflineAgent) {
		this.fpOfflineAgent = fpOfflineAgent;
	}

	@Column(name = "field_name", nullable = false, length = 500)
	public String getFieldName() {
		return this.fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	@Column(name = "field_value", nullable = true, length = 500)
	public String getFieldValue() {
		return this.fieldValue;
	}

	public void setFieldValue(String fieldValue) {
		this.fieldValue = fieldValue;
	}
	
	/**
	 * fieldId and fieldName are required columns, while fieldValue may be null.
	 */
	@Column(name = "fieldid", nullable = false, length = 500)
	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}
}
