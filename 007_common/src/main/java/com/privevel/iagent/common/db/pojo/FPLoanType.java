/*
 * Maps fp_loan_type: a generated integer id, a required loan type name of up to 255 characters and
 * a required implementedClass string of up to 1000 characters. Values are read and written through
 * the getters and setters, since the mapping sits on the getters.
 */
package com.privevel.iagent.common.db.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "fp_loan_type")
public class FPLoanType implements Serializable {

	private static final long serialVersionUID = -2636887095173794998L;
	private int id;
	private String loanType;
	private String implementedClass;

	@Id
	@GeneratedValue(generator = "sagIdGenerator")
	@GenericGenerator(name = "sagIdGenerator", strategy = "org.hibernate.id.enhanced.SequenceStyleGenerator")
	@Column(name = "id", nullable = false)
	public int getId() {
		return id;
	}

	/**
	 * The column name keeps the camel-case spelling implementedClass, unlike loan_type.
	 */
	@Column(name = "implementedClass", nullable = false, length = 1000)
	public String getImplementedClass() {
		return implementedClass;
	}

	public void setImplementedClass(String implementedClass) {
		this.implementedClass = implementedClass;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Column(name = "loan_type", nullable = false, length = 255)
	public String getLoanType() {
		return loanType;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

}
