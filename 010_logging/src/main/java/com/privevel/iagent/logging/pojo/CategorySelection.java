/*
 * Maps one call_tagging_history row through JPA annotations on the getters; besides the generated
 * id, the only data is one text column of up to 1000 characters.
 */
package com.privevel.iagent.logging.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * One call-tagging history entry; subCategorySelections holds the ids of the selected
 * sub-categories as text.
 */
@Entity
@Table(name = "call_tagging_history")
public class CategorySelection implements Serializable {

	private static final long serialVersionUID = 7720915348601284627L;
	private int id;
	private String subCategorySelections;

	public CategorySelection() {
	}

	/**
	 * Uses the same generator name and SequenceStyleGenerator strategy as AuditBean; the id stays
	 * 0 on a new object until Hibernate assigns it on save.
	 */
	@Id
	@GeneratedValue(generator = "sagIdGenerator")
	@GenericGenerator(name = "sagIdGenerator", strategy = "org.hibernate.id.enhanced.SequenceStyleGenerator")
	@Column(name = "id")
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Column(name = "sub_category_selections", length = 1000)
	public String getSubCategorySelections() {
		return subCategorySelections;
	}

	public void setSubCategorySelections(String subCategorySelections) {
		this.subCategorySelections = subCategorySelections;
	}
}
