/*
 * Maps one stored value of a dynamic field in dyna_field_multi_value; a field may have any number
 * of these. Ids come from Hibernate's SequenceStyleGenerator, and each value is non-null and at
 * most 100 characters.
 */
package com.privevel.iagent.common.db.pojo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name="dyna_field_multi_value")
public class DynamicFieldMultiValue {
	
	private int valueId;
	private DynamicTabFieldDetails dynamicTabFieldDetails;
	private String value;

	public DynamicFieldMultiValue() {}

	public DynamicFieldMultiValue(int valueId,
			DynamicTabFieldDetails dynamicTabFieldDetails, String value) {
		this.valueId = valueId;
		this.dynamicTabFieldDetails = dynamicTabFieldDetails;
		this.value = value;
	}

	
	@Id
	@Column(name = "value_id", unique = true, nullable = false)
	@GeneratedValue(generator = "sagIdGenerator") 
	@GenericGenerator(name="sagIdGenerator", strategy="org.hibernate.id.enhanced.SequenceStyleGenerator")
	public int getValueId() {
		return valueId;
	}

	public void setValueId(int valueId) {
		this.valueId = valueId;
	}

	/**
	 * This side owns field_id, because the field's value list is mappedBy this property. The
	 * foreign key is written only from what this getter returns; adding a value to the field's
	 * list alone does not set it. SAVE_UPDATE saves or updates the field together with the value.
	 */
	@ManyToOne
	@JoinColumn(name="field_id")
	@Cascade(CascadeType.SAVE_UPDATE)
	public DynamicTabFieldDetails getDynamicTabFieldDetails() {
		return dynamicTabFieldDetails;
	}

	public void setDynamicTabFieldDetails(
			DynamicTabFieldDetails dynamicTabFieldDetails) {
		this.dynamicTabFieldDetails = dynamicTabFieldDetails;
	}

	@Column(name="value", nullable=false, length=100)
	public String getValue() {
		return value;
	}


	public void setValue(String value) {
		this.value = value;
	}
}
