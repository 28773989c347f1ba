package com.privevel.iagent.admin.pojo;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Join entity for user_role. Each row links one user to one role, and that pair is the whole
 * primary key.
 */
@Entity
@Table(name = "user_role")
public class UserRoleMap implements Serializable {
	private static final long serialVersionUID = 5120684395217045213L;
	private UserRoleMapId id;

	@EmbeddedId
	public UserRoleMapId getId() {
		return id;
	}

	public void setId(UserRoleMapId id) {
		this.id = id;
	}
}
