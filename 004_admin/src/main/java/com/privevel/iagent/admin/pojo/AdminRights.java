/*
 * Maps one row of admin_rights through Hibernate: an id and a name of up to 100 characters.
 */
package com.privevel.iagent.admin.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * pojo for one right of the admin console
 *
 */
@Entity
@Table(name="admin_rights")
public class AdminRights implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * No generator is declared, so the id must be assigned before the row is saved; as an Integer
	 * it can be null until then.
	 */
	private Integer id;
	private String name;

	public AdminRights() {}

	@Id
	@Column(name="id", unique=true, nullable=false)
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}

	@Column(name="name", length=100)
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
