/*
 * Maps one row of dyna_tab_static_string: a generated id, a required string of up to 500
 * characters, and a required many-to-one link to DynamicTabDetails through the tab_id column. Only
 * the implicit no-argument constructor exists, so callers fill the row through setters.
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
import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "dyna_tab_static_string")
public class DynamicTabStaticString {

	private int staticId;
	private String staticString;
	private DynamicTabDetails dynamicTabDetails;

	@Id
	@Column(name = "static_id", unique = true, nullable = false)
	@GeneratedValue(generator = "sagIdGenerator")
	@GenericGenerator(name = "sagIdGenerator", strategy = "org.hibernate.id.enhanced.SequenceStyleGenerator")
	public int getStaticId() {
		return staticId;
	}

	public void setStaticId(int staticId) {
		this.staticId = staticId;
	}

	@Column(name = "static_string", nullable = false, length = 500)
	public String getStaticString() {
		return staticString;
	}

	public void setStaticString(String staticString) {
		this.staticString = staticString;
	}

	/**
	 * Many strings can point at one tab. SAVE_UPDATE makes saving a string also save or update its
	 * tab, and a null tab fails the not-null tab_id column.
	 */
	@ManyToOne
	@JoinColumn(name = "tab_id", nullable = false)
	@Cascade({ org.hibernate.annotations.CascadeType.SAVE_UPDATE })
	public DynamicTabDetails getDynamicTabDetails() {
		return dynamicTabDetails;
	}

	public void setDynamicTabDetails(DynamicTabDetails dynamicTabDetails) {
		this.dynamicTabDetails = dynamicTabDetails;
	}

}
