/*
 * JPA entity for one row of call_reason_codes: a generated integer id, English and Arabic category
 * names, and the subcategories that refer to it. The subcategory set is the inverse side, mapped
 * by the callTaggingResonsCode property of CallTaggingResonSubCategory, so the link is stored from
 * the subcategory side. The set is loaded eagerly with each reason code and ordered by
 * subcategoryId. Saves, updates and deletes cascade from a reason code to its subcategories.
 */
package com.privevel.iagent.calltagging.pojo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity
@Table(name="call_reason_codes")
public class CallTaggingResonsCode implements Serializable{
	
	private static final long serialVersionUID = 9067374276237748711L;
	private Integer id;
	private String categoryNameEng;
	private String categoryNameArabi;
	/**
	 * Starts as an empty HashSet so a new instance never returns null here; the four-argument
	 * constructor and the setter replace it with whatever set they are given.
	 */
	private Set<CallTaggingResonSubCategory> subCategory = new HashSet<CallTaggingResonSubCategory>();

	/**
	 * No-argument constructor that Hibernate uses to instantiate loaded rows.
	 */
	public CallTaggingResonsCode() {
	}

	public CallTaggingResonsCode(Integer id, String categoryNameEng, String categoryNameArabi) {
		this.id = id;
		this.categoryNameEng = categoryNameEng;
		this.categoryNameArabi = categoryNameArabi;
	}

	public CallTaggingResonsCode(Integer id, String categoryNameEng, String categoryNameArabi, Set<CallTaggingResonSubCategory> subCategory) {
		this.id = id;
		this.categoryNameEng = categoryNameEng;
		this.categoryNameArabi = categoryNameArabi;
		this.subCategory = subCategory;
	}

	@Id
	@Column(name = "Id", unique = true, nullable = false)
	@GeneratedValue(strategy = GenerationType.AUTO)
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
	
	@Column(name = "category_name", length = 500)
	public String getCategoryNameEng() {
		return categoryNameEng;
	}

	public void setCategoryNameEng(String categoryNameEng) {
		this.categoryNameEng = categoryNameEng;
	}
	
	@Column(name = "category_Arabic",  length = 500)
	public String getCategoryNameArabi() {
		return categoryNameArabi;
	}

	public void setCategoryNameArabi(String categoryNameArabi) {
		this.categoryNameArabi = categoryNameArabi;
	}

    /**
     * Because mappedBy makes this the inverse side, adding a subcategory to this set alone does
     * not fill category_id; that subcategory's callTaggingResonsCode must also be set.
     */
    @OneToMany(fetch=FetchType.EAGER, mappedBy = "callTaggingResonsCode")
	@Cascade({CascadeType.SAVE_UPDATE, CascadeType.DELETE})
	@OrderBy("subcategoryId")
	public Set<CallTaggingResonSubCategory> getSubCategory() {
		return subCategory;
	}

	public void setSubCategory(Set<CallTaggingResonSubCategory> subCategory) {
		this.subCategory = subCategory;
	}
	
}
