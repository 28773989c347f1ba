/*
 * Maps packg_func_field_details, one row per field of a package function implementation: a
 * generated id, a field name, a display name link, two short priority strings and a link to
 * PackageFunctionImplDetails. The named query fieldDetailsOfATabAndSubTabCombination walks from a
 * field to its implementation details and on to that object's packageFunctionImplMaster, then
 * filters by tab and sub tab names. The unique constraint lets one display name appear at most
 * once per implementation detail row.
 */
package com.privevel.iagent.common.db.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.GenericGenerator;

/**
 * packg_func_field_details table POJO class, containing the field detail of
 * a particular loan products and all
 * 
 */
@Entity
@NamedQuery(name = "fieldDetailsOfATabAndSubTabCombination", query = "from PackageFunctionFieldDetails where packageFunctionImplDetails.packageFunctionImplMaster.tabName = :tabName and packageFunctionImplDetails.packageFunctionImplMaster.subTabName = :subTabName")
@Table(name = "packg_func_field_details", uniqueConstraints = @UniqueConstraint(columnNames = { "display_name_id", "impl_detail_id" }))
public class PackageFunctionFieldDetails implements Serializable {

	private static final long serialVersionUID = -3198031159037950964L;
	private int fieldId;
	private String fieldName;
	private DisplayName displayName;
	private String priority1;
	private String priority0;
	private PackageFunctionImplDetails packageFunctionImplDetails;

	@Id
	@Column(name = "field_id", nullable = false)
	@GeneratedValue(generator = "sagIdGenerator")
	@GenericGenerator(name = "sagIdGenerator", strategy = "org.hibernate.id.enhanced.SequenceStyleGenerator")
	public int getFieldId() {
		return fieldId;
	}

	public void setFieldId(int fieldId) {
		this.fieldId = fieldId;
	}

	@Column(name = "field_name", nullable = false, length = 255)
	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	// Both priorities are required and limited to 10 characters.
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

	// Owning side of PackageFunctionImplDetails's field list: this impl_detail_id column is what
	// ties a field to its implementation. SAVE_UPDATE saves or updates that implementation along
	// with the field.
	@ManyToOne
	@JoinColumn(name = "impl_detail_id")
	@Cascade({ org.hibernate.annotations.CascadeType.SAVE_UPDATE })
	public PackageFunctionImplDetails getPackageFunctionImplDetails() {
		return packageFunctionImplDetails;
	}

	public void setPackageFunctionImplDetails(PackageFunctionImplDetails packageFunctionImplDetails) {
		this.packageFunctionImplDetails = packageFunctionImplDetails;
	}

	@ManyToOne
	@JoinColumn(name = "display_name_id")
	@Cascade({ org.hibernate.annotations.CascadeType.SAVE_UPDATE })
	public DisplayName getDisplayName() {
		return displayName;
	}

	public void setDisplayName(DisplayName displayName) {
		this.displayName = displayName;
	}

	// Prints each field plus the implementation details' own toString. That toString prints its
	// master but not its field list, so the output does not loop back to this object.
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("fieldId = " + fieldId);
		builder.append(", fieldName = " + fieldName);
		builder.append(", displayName = " + displayName);
		builder.append(", priority1 = " + priority1);
		builder.append(", priority0 = " + priority0);
		builder.append(", packageFunctionImplDetails = " + packageFunctionImplDetails);
		return builder.toString();
	}

}
