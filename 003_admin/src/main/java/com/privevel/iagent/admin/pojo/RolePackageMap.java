/*
 * Hibernate entity for the role_package link table. Its only mapped property is the composite
 * RolePackageMapId, which holds the role and package references that identify a row.
 */
package com.privevel.iagent.admin.pojo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "role_package")
public class RolePackageMap implements Serializable {

	private static final long serialVersionUID = -2651403560514825794L;

	private RolePackageMapId id;

	/**
	 * The empty public constructor lets Hibernate create instances before filling in the id.
	 */
	public RolePackageMap() {
	}
	
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "roleId", column = @Column(name = "roleid", nullable = false)),
			@AttributeOverride(name = "packageId", column = @Column(name = "packageid", nullable = false)) })
	public RolePackageMapId getId() {
		return id;
	}

	public void setId(RolePackageMapId id) {
		this.id = id;
	}
}
