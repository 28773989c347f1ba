/*
 * JPA entity for one row of loan_simulation_field_details, one per result field of a loan type's
 * EMI simulation. Rows are grouped by loanType. fieldName names the result bean property whose
 * value is shown under displayName, and the two priority columns say which lists the field joins.
 */
package com.privevel.iagent.common.db.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * A field of a loan type's EMI simulation result: the bean property to read, its display name and
 * the priority lists it goes to ("true" or "false").
 */
@Entity
@Table(name = "loan_simulation_field_details")
public class LoanSimulationFieldDetails implements Serializable {

	private static final long serialVersionUID = -4467113318722694529L;
	/**
	 * Generated by the sequence generator on insert.
	 */
	private int fieldId;
	private int loanType;
	private String fieldName;
	private String displayName;
	private String priority1;
	private String priority0;

	@Id
	@GeneratedValue(generator = "sagIdGenerator")
	@GenericGenerator(name = "sagIdGenerator", strategy = "org.hibernate.id.enhanced.SequenceStyleGenerator")
	@Column(name = "field_id", nullable = false)
	public int getFieldId() {
		return fieldId;
	}

	public void setFieldId(int fieldId) {
		this.fieldId = fieldId;
	}

	/**
	 * Id of the FPLoanType the field belongs to.
	 */
	@Column(name = "loan_type", nullable = false)
	public int getLoanType() {
		return loanType;
	}

	public void setLoanType(int loanType) {
		this.loanType = loanType;
	}

	/**
	 * Must match a readable property name on the simulation result bean; an unknown name cannot be
	 * read.
	 */
	@Column(name = "field_name", nullable = false, length = 255)
	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	@Column(name = "display_name", nullable = false, length = 255)
	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * Kept as text up to 10 characters, not a boolean column, so readers compare against "true" or
	 * "false" and any other text is stored as given.
	 */
	@Column(name = "priority1", nullable = false, length = 10)
	public String getPriority1() {
		return priority1;
	}

	public void setPriority1(String priority1) {
		this.priority1 = priority1;
	}

	@Column(name = "priority0", nullable = false, length = 10)
	public String getPriority0() {
		return priority0;
	}

	public void setPriority0(String priority0) {
		this.priority0 = priority0;
	}
}
