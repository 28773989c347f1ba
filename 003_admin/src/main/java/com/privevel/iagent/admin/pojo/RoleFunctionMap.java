/*
 * Hibernate entity for the role_function link table. Each row's whole identity is a
 * RoleFunctionMapId, which holds the role and function references, so there are no other columns
 * to map.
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
@Table(name = "role_function")
public class RoleFunctionMap implements Serializable {
	private static final long serialVersionUID = 8524090307607884006L;
	private RoleFunctionMapId id;

	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "roleId", column = @Column(name = "roleid", nullable = false)),
			@AttributeOverride(name = "functionId", column = @Column(name = "functionid", nullable = false)) })
	public RoleFunctionMapId getId() {
		return id;
	}

	public void setId(RoleFunctionMapId id) {
		this.id = id;
	}
}
