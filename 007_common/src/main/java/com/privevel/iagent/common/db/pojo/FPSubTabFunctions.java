/*
 * JPA entity for one row of fp_sub_tab_function: a named function attached to a single sub tab,
 * with an on or off TabStatus. Hibernate reads and writes it through the annotated getters,
 * because @Id sits on a getter and so sets property access. Any mapping change therefore belongs
 * on the getters, not on the fields.
 */
package com.privevel.iagent.common.db.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * A function offered on a sub tab, which can be switched on or off.
 */
@Entity
@Table(name = "fp_sub_tab_function")
public class FPSubTabFunctions implements Serializable {

	private static final long serialVersionUID = 3712908405624318117L;
	private int id;
	private FPSubTabDetails fpSubTabDetails;
	private String functionName;
	private TabStatus status;

	/**
	 * Hibernate's SequenceStyleGenerator fills the id on insert, so a new row needs no id set
	 * beforehand.
	 */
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
	 * FPSubTabFunctionDao filters on fpSubTabDetails.subTabName.
	 */
	@ManyToOne
	@JoinColumn(name = "sub_tab_name", nullable = false)
	public FPSubTabDetails getFpSubTabDetails() {
		return fpSubTabDetails;
	}

	/**
	 * The sub_tab_name join column is not nullable, so a function must be given its sub tab before
	 * it is saved.
	 */
	public void setFpSubTabDetails(FPSubTabDetails fpSubTabDetails) {
		this.fpSubTabDetails = fpSubTabDetails;
	}

	@Column(name = "function_name", nullable = false, length = 255)
	public String getFunctionName() {
		return functionName;
	}

	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}

	/**
	 * Stored by constant name rather than ordinal, so reordering TabStatus leaves stored rows
	 * valid, but renaming a constant does not.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "status", nullable = false, length = 255)
	public TabStatus getStatus() {
		return status;
	}

	public void setStatus(TabStatus status) {
		this.status = status;
	}
}
