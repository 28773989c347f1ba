/*
 * Maps each row of table pakg_func_impl_master to a Hibernate entity with an int key, three
 * required text columns of at most 255 characters, and a many-to-one link to a Package through
 * column package_id. The mapping annotations sit on the getters, so Hibernate reads and writes
 * state through the getter and setter pairs rather than the fields.
 */
package com.privevel.iagent.common.db.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;

@Entity
@Table(name = "pakg_func_impl_master")
public class PackageFunctionImplMaster implements Serializable {

	private static final long serialVersionUID = -3442361074198994330L;

	private int implMasterId;

	private String tabName;

	private String subTabName;

	private String baseClass;
	
	private Package packag;
	
	/**
	 * No generator is declared, so implMasterId must be set by the caller before the entity is
	 * saved.
	 */
	@Id
	@Column(name = "impl_master_id", nullable = false)
	public int getImplMasterId() {
		return implMasterId;
	}

	public void setImplMasterId(int implMasterId) {
		this.implMasterId = implMasterId;
	}
	
	@Column(name = "tab_name", length = 255, nullable = false)
	public String getTabName() {
		return tabName;
	}

	public void setTabName(String tabName) {
		this.tabName = tabName;
	}

	@Column(name = "sub_tab_name", length = 255, nullable = false)
	public String getSubTabName() {
		return subTabName;
	}

	public void setSubTabName(String subTabName) {
		this.subTabName = subTabName;
	}

	@Column(name = "base_class", length = 255, nullable = false)
	public String getBaseClass() {
		return baseClass;
	}

	public void setBaseClass(String baseClass) {
		this.baseClass = baseClass;
	}

	/**
	 * Saving or updating this entity also saves or updates the linked Package; package_id may be
	 * null because the column is not marked required.
	 */
	@ManyToOne
	@JoinColumn(name = "package_id")
    @Cascade(value={org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    public Package getPackag() {
		return packag;
	}
	
	public void setPackag(Package packag) {
		this.packag = packag;
	}

	/**
	 * The linked Package is left out of the text.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("implMasterId = " + implMasterId);
		sb.append(", tabName = " + tabName);
		sb.append(", subTabName = " + subTabName);
		sb.append(", baseClass = " + baseClass);
		return sb.toString();
	}

}
