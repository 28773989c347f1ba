/*
 * JPA entity for one row of general_info_link: a display name and the address it opens. The id is
 * generated, and both text columns are required.
 */
package com.privevel.iagent.common.db.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * A link shown in the general information panel.
 */
@Entity
@Table(name = "general_info_link")
public class GeneralInfoLink implements Serializable {

	private static final long serialVersionUID = 8806130785260134735L;
	private int id;
	private String name;
	private String url;

	@Id
	@GeneratedValue(generator = "sagIdGenerator")
	@GenericGenerator(name = "sagIdGenerator", strategy = "org.hibernate.id.enhanced.SequenceStyleGenerator")
	@Column(name = "id", nullable = false)
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * At most 255 characters and never null.
	 */
	@Column(name = "name", nullable = false, length = 255)
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Up to 1000 characters, four times the name's limit, so that long query strings fit.
	 */
	@Column(name = "url", nullable = false, length = 1000)
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
