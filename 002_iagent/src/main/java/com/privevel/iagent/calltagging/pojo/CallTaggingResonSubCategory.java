/*
 * JPA entity for one row of call_reason_subcategory: an integer id, English and Arabic labels, and
 * the reason code it belongs to through the category_id foreign key. The mapping annotations sit
 * on the getters, so Hibernate uses property access through these accessors.
 */
package com.privevel.iagent.calltagging.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name="call_reason_subcategory")
public class CallTaggingResonSubCategory implements Serializable {
	
	private static final long serialVersionUID = -7837244717474387936L;
	private Integer subcategoryId;
	private CallTaggingResonsCode callTaggingResonsCode;
	private String subcategoryEng;
	private String subcategoryArabi;
	
	/**
	 * This is the owning side of the link, and category_id may not be null, so a reason code must
	 * be set here before the subcategory is saved.
	 */
	@ManyToOne(targetEntity=CallTaggingResonsCode.class)
	@JoinColumn(name="category_id", nullable = false)
	public CallTaggingResonsCode getCallTaggingResonsCode() {
		return callTaggingResonsCode;
	}
	public void setCallTaggingResonsCode(CallTaggingResonsCode callTaggingResonsCode) {
		this.callTaggingResonsCode = callTaggingResonsCode;
	}
	
	@Id
	@Column(name="subcategory_id", unique = true, length=500)
	public Integer getSubcategoryId() {
		return subcategoryId;
	}
	public void setSubcategoryId(Integer subcategoryId) {
		this.subcategoryId = subcategoryId;
	}

	@Column(name="subcategory_eng", length=500)
	public String getSubcategoryEng() {
		return subcategoryEng;
	}
	public void setSubcategoryEng(String subcategoryEng) {
		this.subcategoryEng = subcategoryEng;
	}
	
	@Column(name="subcategory_arabic", length=500)
	public String getSubcategoryArabi() {
		return subcategoryArabi;
	}
	public void setSubcategoryArabi(String subcategoryArabi) {
		this.subcategoryArabi = subcategoryArabi;
	}
	
	
}
