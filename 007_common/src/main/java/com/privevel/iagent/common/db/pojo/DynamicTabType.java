/*
 * Maps dyna_tab_type, a table whose only column, tab_type, is also its primary key; no generator
 * is declared, so the caller must set tabType before saving.
 */
package com.privevel.iagent.common.db.pojo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "dyna_tab_type")
public class DynamicTabType {

	private String tabType;

	public DynamicTabType() {

	}

	public DynamicTabType(String tabType) {
		super();
		this.tabType = tabType;
	}

	@Id
	@Column(name = "tab_type", unique = true, nullable = false, length = 200)
	public String getTabType() {
		return tabType;
	}

	public void setTabType(String tabType) {
		this.tabType = tabType;
	}

}
