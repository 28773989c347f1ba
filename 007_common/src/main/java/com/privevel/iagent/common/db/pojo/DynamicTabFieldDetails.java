/*
 * Maps one field of a dynamic tab in dyna_tab_field_details: its name, display label, data type,
 * active and mandatory flags, and its stored values. It holds the tab_id key behind
 * DynamicTabDetails' field list, and DynamicFieldMultiValue points back to it through field_id.
 * Name and display name are non-null and at most 100 characters each.
 */
package com.privevel.iagent.common.db.pojo;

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

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "dyna_tab_field_details")
public class DynamicTabFieldDetails {

	private int fieldId;
	private DynamicTabDetails dynamicTabDetails;
	private String fieldName;
	private String displayName;
	private DynamicDataTypes dynamicDataTypes;
	private char isActive;
	private char isManadatory;
	private List<DynamicFieldMultiValue> dynamicFieldMultiValues = new ArrayList<DynamicFieldMultiValue>();
	
	
	public DynamicTabFieldDetails() {}
	
	/**
	 * The value list is not a parameter, so it stays the empty list from its initializer.
	 */
	public DynamicTabFieldDetails(int fieldId, DynamicTabDetails dynamicTabDetails, String fieldName,
			String displayName, DynamicDataTypes dynamicDataTypes, char isActive, char isManadatory) {
		this.fieldId = fieldId;
		this.dynamicTabDetails = dynamicTabDetails;
		this.fieldName = fieldName;
		this.displayName = displayName;
		this.dynamicDataTypes = dynamicDataTypes;
		this.isActive = isActive;
		this.isManadatory = isManadatory;
	}

	@Id
	@Column(name = "field_id", unique = true, nullable = false)
	@GeneratedValue(generator = "sagIdGenerator") 
	@GenericGenerator(name="sagIdGenerator", strategy="org.hibernate.id.enhanced.SequenceStyleGenerator")
	public int getFieldId() {
		return fieldId;
	}

	public void setFieldId(int fieldId) {
		this.fieldId = fieldId;
	}

	/**
	 * Owns tab_id, which is non-null, and has no cascade. The tab is saved through its own cascade
	 * or separately, never from here.
	 */
	@ManyToOne(targetEntity = DynamicTabDetails.class)
	@JoinColumn(name="tab_id", nullable=false)
	public DynamicTabDetails getDynamicTabDetails() {
		return dynamicTabDetails;
	}

	public void setDynamicTabDetails(DynamicTabDetails dynamicTabDetails) {
		this.dynamicTabDetails = dynamicTabDetails;
	}

	@Column(name="field_name" , nullable = false, length=100 )
	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	@Column(name="display_name" , nullable = false, length=100)
	public String getDisplayName() {
		return displayName;
	}

	
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@Column(name="is_active", nullable=false, columnDefinition="char(1) default 'N'")
	public char getIsActive() {
		return isActive;
	}

	public void setIsActive(char isActive) {
		this.isActive = isActive;
	}

	@Column(name="is_manadatory",  nullable=false, columnDefinition="char(1) default 'N'")
	public char getIsManadatory() {
		return isManadatory;
	}

	public void setIsManadatory(char isManadatory) {
		this.isManadatory = isManadatory;
	}
	
	/**
	 * data_type is non-null, and SAVE_UPDATE saves or updates the referenced DynamicDataTypes row
	 * whenever the field is saved.
	 */
	@ManyToOne
	@JoinColumn(name = "data_type" , nullable =false)
	@Cascade(value={CascadeType.SAVE_UPDATE})
	public DynamicDataTypes getDynamicDataTypes() {
		return dynamicDataTypes;
	}

	public void setDynamicDataTypes(DynamicDataTypes dynamicDataTypes) {
		this.dynamicDataTypes = dynamicDataTypes;
	}	
	
	/**
	 * Cascade ALL writes values with the field, and DELETE_ORPHAN deletes values removed from this
	 * list on flush. Each value's field_id still comes from its own getDynamicTabFieldDetails.
	 */
	@OneToMany(cascade=javax.persistence.CascadeType.ALL, mappedBy = "dynamicTabFieldDetails")
	@Cascade(value={org.hibernate.annotations.CascadeType.DELETE_ORPHAN})
	public List<DynamicFieldMultiValue> getDynamicFieldMultiValues() {
		return dynamicFieldMultiValues;
	}

	public void setDynamicFieldMultiValues(List<DynamicFieldMultiValue> dynamicFieldMultiValues) {
		this.dynamicFieldMultiValues = dynamicFieldMultiValues;
	}

}
