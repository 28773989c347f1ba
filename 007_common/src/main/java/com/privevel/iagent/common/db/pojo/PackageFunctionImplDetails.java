/*
 * Maps pakg_func_impl_details, one row per implementation entry under a PackageFunctionImplMaster:
 * a generated id, a required implClass string, an optional method name, and the list of
 * PackageFunctionFieldDetails that point back to it. The unique constraint allows one row per
 * combination of implClass, method name and master. PackageFunctionFieldDetails's named query
 * reaches this class's master to select fields by tab and sub tab names.
 */
package com.privevel.iagent.common.db.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.GenericGenerator;

/**
 * POJO class for pakg_func_impl_details table, this table contains
 * implementation details of a loan function for a particular loan product.
 * 
 *         Description : This class is responsible for getting the loan function
 *         detailed implementation details based on which loan function for a
 *         particular loan product can be performed.
 *
 */
@Entity
@Table(name = "pakg_func_impl_details", uniqueConstraints = @UniqueConstraint(columnNames = { "impl_class", "method_name", "impl_master_id" }))
public class PackageFunctionImplDetails implements Serializable {

	private static final long serialVersionUID = 379194509001684969L;
	private int implDetailId;
	private String implClass;
	private String methodName;
	private PackageFunctionImplMaster packageFunctionImplMaster;
	private List<PackageFunctionFieldDetails> packageFunctionFieldDetailses = new ArrayList<PackageFunctionFieldDetails>();

	@Id
	@Column(name = "impl_detail_id", nullable = false)
	@GeneratedValue(generator = "sagIdGenerator")
	@GenericGenerator(name = "sagIdGenerator", strategy = "org.hibernate.id.enhanced.SequenceStyleGenerator")
	public int getImplDetailId() {
		return implDetailId;
	}

	public void setImplDetailId(int implDetailId) {
		this.implDetailId = implDetailId;
	}

	@Column(name = "impl_class", nullable = false, length = 255)
	public String getImplClass() {
		return implClass;
	}

	public void setImplClass(String implClass) {
		this.implClass = implClass;
	}

	// method_name is the one nullable column here, so an entry may name a class with no method.
	@Column(name = "method_name", nullable = true, length = 255)
	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	// impl_master_id has no not-null rule, so an entry may have no master. SAVE_UPDATE saves or
	// updates the master with this entry.
	@ManyToOne
	@JoinColumn(name = "impl_master_id")
	@Cascade({ org.hibernate.annotations.CascadeType.SAVE_UPDATE })
	public PackageFunctionImplMaster getPackageFunctionImplMaster() {
		return packageFunctionImplMaster;
	}

	public void setPackageFunctionImplMaster(PackageFunctionImplMaster packageFunctionImplMaster) {
		this.packageFunctionImplMaster = packageFunctionImplMaster;
	}

	// mappedBy makes PackageFunctionFieldDetails.impl_detail_id the stored link, so a field added
	// only to this list is not tied to this entry until its own setPackageFunctionImplDetails is
	// called. Cascade ALL also removes the fields when this entry is removed. The list is lazily
	// loaded, the JPA default for one-to-many.
	@OneToMany(cascade = javax.persistence.CascadeType.ALL, mappedBy = "packageFunctionImplDetails")
	public List<PackageFunctionFieldDetails> getpackageFunctionFieldDetailses() {
		return packageFunctionFieldDetailses;
	}

	public void setpackageFunctionFieldDetailses(List<PackageFunctionFieldDetails> packageFunctionFieldDetailses) {
		this.packageFunctionFieldDetailses = packageFunctionFieldDetailses;
	}

	// Leaves out the field list, because each field's toString prints this object and including
	// the list would recurse without end.
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("implDetailId = " + implDetailId);
		builder.append(", implClass = " + implClass);
		builder.append(", methodName = " + methodName);
		builder.append(", packageFunctionImplMaster = " + packageFunctionImplMaster);
		return builder.toString();
	}

}
