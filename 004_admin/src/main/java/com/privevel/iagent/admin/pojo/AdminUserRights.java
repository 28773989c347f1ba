package com.privevel.iagent.admin.pojo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * pojo where many to one mapping between admin users and admin rights belongs
 *
 */
@Entity
@Table(name="admin_user_rights")
public class AdminUserRights implements Serializable {

	private static final long serialVersionUID = 1L;
	private AdminUserRightsId id;
	private AdminUsers adminUsers;
	private AdminRights adminRights;
	
	public AdminUserRights() {}

	public AdminUserRights(AdminUserRightsId id, AdminUsers adminUsers,
			AdminRights adminRights) {
		super();
		this.id = id;
		this.adminUsers = adminUsers;
		this.adminRights = adminRights;
	}
	
	/**
	 * Mapping of primary key object to this pojo
	 * @return
	 */
	@EmbeddedId
	@AttributeOverrides( {
		// Composite key columns. The ManyToOne joins below reuse user_id and right_id read-only,
		// so only id writes them.
		@AttributeOverride(name="userId", column = @Column(name="user_id", length=20) ),
		@AttributeOverride(name="rightId", column = @Column(name="right_id") ) } )	
	public AdminUserRightsId getId() {
		return id;
	}
	public void setId(AdminUserRightsId id) {
		this.id = id;
	}
	
	/**
	 * Mapping of one user with many rights
	 * @return
	 */
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name = "user_id", nullable = false, insertable=false, updatable=false )
	public AdminUsers getAdminUsers() {
		return adminUsers;
	}
	/**
	 * Setting this does not change user_id in the table. The column is written only through id.
	 */
	public void setAdminUsers(AdminUsers adminUsers) {
		this.adminUsers = adminUsers;
	}
	
	/**
	 * Mapping of one rights with many users
	 * @return
	 */
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name = "right_id", nullable = false, insertable=false, updatable=false )
	public AdminRights getAdminRights() {
		return adminRights;
	}
	/**
	 * Setting this does not change right_id in the table. It is written only through id.
	 */
	public void setAdminRights(AdminRights adminRights) {
		this.adminRights = adminRights;
	}
}
