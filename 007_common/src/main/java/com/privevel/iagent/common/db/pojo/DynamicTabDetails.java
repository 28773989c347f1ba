/*
 * Maps one tab in dyna_tab_details as a node of a tree. Each tab may point to a parent through
 * parent_id and lists its child tabs, fields, static strings and queries. Every collection is
 * mapped by the child's dynamicTabDetails property, so the child rows hold the foreign keys, and
 * list membership by itself sets no key. Cascades run both ways: saving a tab cascades to all four
 * collections, and saving a child tab saves or updates its parent, type and placeholder.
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
@Table(name="dyna_tab_details")
public class DynamicTabDetails {

	private int tabId;
	private DynamicTabType dynamicTabType;
	private DynamicTabPlaceholder dynamicTabPlaceholder;
	/**
	 * Parent tab. It is null for a top-level tab, since parent_id is nullable.
	 */
	private DynamicTabDetails dynamicTabDetails;
	private String tabName;
	private char isEnable;
	private char isIncomplete;
	private List<DynamicTabFieldDetails> dynamicTabFieldDetailses = new ArrayList<DynamicTabFieldDetails>();
	private List<DynamicTabDetails> dynamicTabDetailses = new ArrayList<DynamicTabDetails>();
	
	private List<DynamicTabStaticString> dynamicTabStaticStrings = new ArrayList<DynamicTabStaticString>();
    private List<DynamicTabQuery> dynamicTabQueries = new ArrayList<DynamicTabQuery>();


	public DynamicTabDetails() {}


	@Id
	@Column(name = "tab_id", unique = true, nullable = false)
	@GeneratedValue(generator = "sagIdGenerator") 
	@GenericGenerator(name="sagIdGenerator", strategy="org.hibernate.id.enhanced.SequenceStyleGenerator")
	public int getTabId() {
		return tabId;
	}

	public void setTabId(int tabId) {
		this.tabId = tabId;
	}
	
	@ManyToOne
	@JoinColumn(name="tab_type", nullable=true)
	@Cascade(CascadeType.SAVE_UPDATE)
	public DynamicTabType getDynamicTabType() {
		return dynamicTabType;
	}
	
	public void setDynamicTabType(DynamicTabType dynamicTabType) {
		this.dynamicTabType = dynamicTabType;
	}


	/**
	 * placeholder_id is non-null, so a tab needs a placeholder before it is flushed, while the tab
	 * type may stay null.
	 */
	@ManyToOne
	@JoinColumn(name="placeholder_id", nullable=false)
	@Cascade(CascadeType.SAVE_UPDATE)
	public DynamicTabPlaceholder getDynamicTabPlaceholder() {
		return dynamicTabPlaceholder;
	}



	public void setDynamicTabPlaceholder(DynamicTabPlaceholder dynamicTabPlaceholder) {
		this.dynamicTabPlaceholder = dynamicTabPlaceholder;
	}

	
	@ManyToOne
	@JoinColumn(name="parent_id", nullable=true)
	@Cascade(CascadeType.SAVE_UPDATE)
	public DynamicTabDetails getDynamicTabDetails() {
		return dynamicTabDetails;
	}



	public void setDynamicTabDetails(DynamicTabDetails dynamicTabDetails) {
		this.dynamicTabDetails = dynamicTabDetails;
	}

	@Column(name = "tab_name" , nullable = false, length = 200)
	public String getTabName() {
		return tabName;
	}

	public void setTabName(String tabName) {
		this.tabName = tabName;
	}

	@Column(name="is_enable", nullable=false, columnDefinition="char(1) default 'N'")
	public char getIsEnable() {
		return isEnable;
	}

	public void setIsEnable(char isEnable) {
		this.isEnable = isEnable;
	}

	/**
	 * Besides cascade ALL, DELETE_ORPHAN deletes a field row once it is removed from this list, so
	 * removing an entry here removes the field itself.
	 */
	@OneToMany(cascade=javax.persistence.CascadeType.ALL, mappedBy = "dynamicTabDetails")
	@Cascade(value={org.hibernate.annotations.CascadeType.DELETE_ORPHAN})
	public List<DynamicTabFieldDetails> getDynamicTabFieldDetailses() {
		return dynamicTabFieldDetailses;
	}

	public void setDynamicTabFieldDetailses(List<DynamicTabFieldDetails> dynamicTabFieldDetailses) {
		this.dynamicTabFieldDetailses = dynamicTabFieldDetailses;
	}

	/**
	 * Child tabs. Unlike the field list, removing a child here does not delete it; its link lives
	 * in its own parent_id.
	 */
	@OneToMany( cascade=javax.persistence.CascadeType.ALL, mappedBy = "dynamicTabDetails")
	public List<DynamicTabDetails> getDynamicTabDetailses() {
		return dynamicTabDetailses;
	}

	public void setDynamicTabDetailses(List<DynamicTabDetails> dynamicTabDetailses) {
		this.dynamicTabDetailses = dynamicTabDetailses;
	}
	
	/**
	 * Stores the given lists as they are, so the entity shares them with the caller, and a null
	 * argument replaces the empty list. isIncomplete, static strings and queries are not
	 * parameters and keep their initial values.
	 */
	public DynamicTabDetails(int tabId, DynamicTabType dynamicTabType, DynamicTabPlaceholder dynamicTabPlaceholder,
			DynamicTabDetails dynamicTabDetails, String tabName, char isEnable,
			List<DynamicTabFieldDetails> dynamicTabFieldDetailses, List<DynamicTabDetails> dynamicTabDetailses) {
		this.tabId = tabId;
		this.dynamicTabType = dynamicTabType;
		this.dynamicTabPlaceholder = dynamicTabPlaceholder;
		this.dynamicTabDetails = dynamicTabDetails;
		this.tabName = tabName;
		this.isEnable = isEnable;
		this.dynamicTabFieldDetailses = dynamicTabFieldDetailses;
		this.dynamicTabDetailses = dynamicTabDetailses;
	}
	
	@OneToMany(cascade = javax.persistence.CascadeType.ALL , mappedBy = "dynamicTabDetails")
	public List<DynamicTabStaticString> getDynamicTabStaticStrings() {
		return dynamicTabStaticStrings;
	}
	
	public void setDynamicTabStaticStrings(List<DynamicTabStaticString> dynamicTabStaticStrings) {
		this.dynamicTabStaticStrings = dynamicTabStaticStrings;
	}
	
	@OneToMany(cascade = javax.persistence.CascadeType.ALL , mappedBy = "dynamicTabDetails")
	public List<DynamicTabQuery> getDynamicTabQueries() {
		return dynamicTabQueries;
	}

	public void setDynamicTabQueries(List<DynamicTabQuery> dynamicTabQueries) {
		this.dynamicTabQueries = dynamicTabQueries;
	}


	@Column(name="is_incomplete", nullable=false, columnDefinition="char(1) default 'Y'")
	public char getIsIncomplete() {
		return isIncomplete;
	}


	public void setIsIncomplete(char isIncomplete) {
		this.isIncomplete = isIncomplete;
	}
	
}
