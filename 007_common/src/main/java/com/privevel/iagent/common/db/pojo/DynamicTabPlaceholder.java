/*
 * Maps one row of dyna_tab_placeholder: a generated integer id, a required name of up to 200
 * characters and an optional description of up to 300. Hibernate reads and writes the values
 * through the getters and setters, because the mapping annotations sit on the getter methods.
 */
package com.privevel.iagent.common.db.pojo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "dyna_tab_placeholder")
public class DynamicTabPlaceholder {

	private int placeholderId;
	private String tabPlaceholderName;
	private String description;

	public DynamicTabPlaceholder() {

	}

	public DynamicTabPlaceholder(int placeholderId, String tabPlaceholderName) {
		super();
		this.placeholderId = placeholderId;
		this.tabPlaceholderName = tabPlaceholderName;
	}

	public DynamicTabPlaceholder(int placeholderId, String tabPlaceholderName, String description) {
		super();
		this.placeholderId = placeholderId;
		this.tabPlaceholderName = tabPlaceholderName;
		this.description = description;
	}

	/**
	 * Values come from Hibernate's SequenceStyleGenerator, which uses a database sequence, or a
	 * table in its place where the database has no sequences.
	 */
	@Id
	@Column(name = "placeholder_id", unique = true, nullable = false)
	@GeneratedValue(generator = "sagIdGenerator")
	@GenericGenerator(name = "sagIdGenerator", strategy = "org.hibernate.id.enhanced.SequenceStyleGenerator")
	public int getPlaceholderId() {
		return placeholderId;
	}

	public void setPlaceholderId(int placeholderId) {
		this.placeholderId = placeholderId;
	}

	/**
	 * Marked not null, so tabPlaceholderName must be set before the row is flushed.
	 */
	@Column(name = "tab_placeholder_name", nullable = false, length = 200)
	public String getTabPlaceholderName() {
		return tabPlaceholderName;
	}

	public void setTabPlaceholderName(String tabPlaceholderName) {
		this.tabPlaceholderName = tabPlaceholderName;
	}

	@Column(name = "description", length = 300)
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
