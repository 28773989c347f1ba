/*
 * Maps fp_dynamic_form, which ties a generated id to one FPSubjectEmail row and to an ordered list
 * of FPDynamicFormRelation rows. The link to the relation rows is stored on the relation side, in
 * its dyn_form_id column, so both directions must be set in memory for a new relation to be saved
 * against this form. Loading a form eagerly loads its subject and its relations.
 */
package com.privevel.iagent.common.db.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * POJO class for fp_dynamic_form table
 * 
 *         Description :To store form Related details
 *
 */
@Entity
@Table(name = "fp_dynamic_form")
public class FPDynamicForm implements Serializable {
	private static final long serialVersionUID = 7545803707719044964L;

	private int id;
	private FPSubjectEmail fpSubjectEmail;
	/**
	 * Starts as an empty list, so a new form can take relations without a null check.
	 */
	private List<FPDynamicFormRelation> fpDynamicFormRelations = new ArrayList<FPDynamicFormRelation>(0);

	public FPDynamicForm() {
	}

	public FPDynamicForm(int id, FPSubjectEmail fpSubjectEmail) {
		this.id = id;
		this.fpSubjectEmail = fpSubjectEmail;
	}

	public FPDynamicForm(int id, FPSubjectEmail fpSubjectEmail, List<FPDynamicFormRelation> fpDynamicFormRelations) {
		this.id = id;
		this.fpSubjectEmail = fpSubjectEmail;
		this.fpDynamicFormRelations = fpDynamicFormRelations;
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

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "subject_id", nullable = false)
	public FPSubjectEmail getFpSubjectEmail() {
		return fpSubjectEmail;
	}

	public void setFpSubjectEmail(FPSubjectEmail fpSubjectEmail) {
		this.fpSubjectEmail = fpSubjectEmail;
	}

	@OneToMany(mappedBy = "fpDynamicForm", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@OrderBy("id")
	public List<FPDynamicFormRelation> getFpDynamicFormRelations() {
		return fpDynamicFormRelations;
	}

	public void setFpDynamicFormRelations(List<FPDynamicFormRelation> fpDynamicFormRelations) {
		this.fpDynamicFormRelations = fpDynamicFormRelations;
	}
}
