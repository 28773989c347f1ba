/*
 * Maps fp_dynamic_form_relation, one row per field of a form: a generated id stored in the pid
 * column, the owning FPDynamicForm, and a required field id and field name of up to 500 characters
 * each. This entity holds the foreign key that FPDynamicForm's relation list reads through
 * mappedBy.
 */
package com.privevel.iagent.common.db.pojo;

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

/**
 * POJO class for fp_dynamic_form_relation table
 * 
 *         Description :To store form Related details ,those belong to one form
 *
 */
@Entity
@Table(name = "fp_dynamic_form_relation")
public class FPDynamicFormRelation implements Serializable {
	private static final long serialVersionUID = 168654027153679389L;

	/**
	 * An Integer rather than an int, so a relation not yet saved can carry a null id.
	 */
	private Integer id;
	private FPDynamicForm fpDynamicForm;
	private String fieldId;
	private String fieldName;

	public FPDynamicFormRelation() {
	}

	public FPDynamicFormRelation(Integer id, FPDynamicForm fpDynamicForm, String fieldId, String fieldName) {
		super();
		this.id = id;
		this.fpDynamicForm = fpDynamicForm;
		this.fieldId = fieldId;
		this.fieldName = fieldName;
	}

	@Id
	@GeneratedValue(generator = "sagIdGenerator")
	@GenericGenerator(name = "sagIdGenerator", strategy = "org.hibernate.id.enhanced.SequenceStyleGenerator")
	@Column(name = "pid")
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Writes dyn_form_id, which must not be null, so the form must be set before saving. It is
	 * fetched eagerly, as the form's list is, so loading either side loads the other.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "dyn_form_id", nullable = false)
	public FPDynamicForm getFpDynamicForm() {
		return fpDynamicForm;
	}

	public void setFpDynamicForm(FPDynamicForm fpDynamicForm) {
		this.fpDynamicForm = fpDynamicForm;
	}

	@Column(name = "fieldId", nullable = false, length = 500)
	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	@Column(name = "field_name", nullable = false, length = 500)
	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

}
