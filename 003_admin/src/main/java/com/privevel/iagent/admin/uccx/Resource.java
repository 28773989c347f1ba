package com.privevel.iagent.admin.uccx;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * The Class Resource.
 */
@Entity
@Table(name = "resource", uniqueConstraints = @UniqueConstraint(columnNames = { "active", "autoavail", "resourceid",
		"profileid" }))
public class Resource implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;

	/** The id. */
	private ResourceId id;

	/** The resourceloginid. */
	private String resourceloginid;

	/** The resourcename. */
	private String resourcename;

	/** The resourcegroupid. */
	private Integer resourcegroupid;

	/** The resourcetype. */
	private short resourcetype;

	/** The active. */
	private boolean active;

	/** The autoavail. */
	private boolean autoavail;

	/** The extension. */
	private String extension;

	/** The orderinrg. */
	private Integer orderinrg;

	/** The dateinactive. */
	private Date dateinactive;

	/** The resourceskillmapid. */
	private Integer resourceskillmapid;

	/** The assignedteamid. */
	private Integer assignedteamid;

	/** The resourcefirstname. */
	private String resourcefirstname;

	/** The resourcelastname. */
	private String resourcelastname;

	/**
	 * Instantiates a new resource.
	 */
	public Resource() {
	}

	/**
	 * Instantiates a new resource.
	 *
	 * @param id
	 *            the id
	 * @param resourceloginid
	 *            the resourceloginid
	 * @param resourcename
	 *            the resourcename
	 * @param resourcetype
	 *            the resourcetype
	 * @param active
	 *            the active
	 * @param autoavail
	 *            the autoavail
	 * @param extension
	 *            the extension
	 * @param resourceskillmapid
	 *            the resourceskillmapid
	 * @param assignedteamid
	 *            the assignedteamid
	 * @param resourcefirstname
	 *            the resourcefirstname
	 * @param resourcelastname
	 *            the resourcelastname
	 */
	public Resource(ResourceId id, String resourceloginid, String resourcename, short resourcetype, boolean active,
			boolean autoavail, String extension, Integer resourceskillmapid, Integer assignedteamid,
			String resourcefirstname, String resourcelastname) {
		// This constructor leaves resourcegroupid, orderinrg and dateinactive null. Those are
		// exactly the columns not declared non-null, so it supplies every mandatory column.
		this.id = id;
		this.resourceloginid = resourceloginid;
		this.resourcename = resourcename;
		this.resourcetype = resourcetype;
		this.active = active;
		this.autoavail = autoavail;
		this.extension = extension;
		this.resourceskillmapid = resourceskillmapid;
		this.assignedteamid = assignedteamid;
		this.resourcefirstname = resourcefirstname;
		this.resourcelastname = resourcelastname;
	}

	/**
	 * Instantiates a new resource.
	 *
	 * @param id
	 *            the id
	 * @param resourceloginid
	 *            the resourceloginid
	 * @param resourcename
	 *            the resourcename
	 * @param resourcegroupid
	 *            the resourcegroupid
	 * @param resourcetype
	 *            the resourcetype
	 * @param active
	 *            the active
	 * @param autoavail
	 *            the autoavail
	 * @param extension
	 *            the extension
	 * @param orderinrg
	 *            the orderinrg
	 * @param dateinactive
	 *            the dateinactive
	 * @param resourceskillmapid
	 *            the resourceskillmapid
	 * @param assignedteamid
	 *            the assignedteamid
	 * @param resourcefirstname
	 *            the resourcefirstname
	 * @param resourcelastname
	 *            the resourcelastname
	 */
	public Resource(ResourceId id, String resourceloginid, String resourcename, Integer resourcegroupid,
			short resourcetype, boolean active, boolean autoavail, String extension, Integer orderinrg,
			Date dateinactive, Integer resourceskillmapid, Integer assignedteamid, String resourcefirstname,
			String resourcelastname) {
		// This constructor sets every mapped field, including the three nullable ones.
		this.id = id;
		this.resourceloginid = resourceloginid;
		this.resourcename = resourcename;
		this.resourcegroupid = resourcegroupid;
		this.resourcetype = resourcetype;
		this.active = active;
		this.autoavail = autoavail;
		this.extension = extension;
		this.orderinrg = orderinrg;
		this.dateinactive = dateinactive;
		this.resourceskillmapid = resourceskillmapid;
		this.assignedteamid = assignedteamid;
		this.resourcefirstname = resourcefirstname;
		this.resourcelastname = resourcelastname;
	}

	/**
	 * Gets the id.
	 *
	 * @return the id
	 */
	@EmbeddedId
	@AttributeOverrides({
			// The composite key is resourceid plus profileid. Both are non-null, and both also
			// belong to the table's unique constraint together with active and autoavail.
			@AttributeOverride(name = "resourceid", column = @Column(name = "resourceid", nullable = false)),
			@AttributeOverride(name = "profileid", column = @Column(name = "profileid", nullable = false)) })
	public ResourceId getId() {
		return this.id;
	}

	/**
	 * Sets the id.
	 *
	 * @param id
	 *            the new id
	 */
	public void setId(ResourceId id) {
		this.id = id;
	}

	/**
	 * Gets the resource login id.
	 *
	 * @return the resourceloginid
	 */
	@Column(name = "resourceloginid", nullable = false, length = 50)
	public String getResourceloginid() {
		// The mapping annotations sit on the getters, so Hibernate uses property access. Each
		// getter/setter pair must be kept, because renaming a getter changes the mapped property.
		return this.resourceloginid;
	}

	/**
	 * Sets the resource login id.
	 *
	 * @param resourceloginid
	 *            the resourceloginid to set
	 */
	public void setResourceloginid(String resourceloginid) {
		this.resourceloginid = resourceloginid;
	}

	/**
	 * Gets the resource name.
	 *
	 * @return the resourcename
	 */
	@Column(name = "resourcename", nullable = false, length = 50)
	public String getResourcename() {
		return this.resourcename;
	}

	/**
	 * Sets the resource name.
	 *
	 * @param resourcename
	 *            the resourcename to set
	 */
	public void setResourcename(String resourcename) {
		this.resourcename = resourcename;
	}

	/**
	 * Gets the resource groupid.
	 *
	 * @return the resourcegroupid
	 */
	@Column(name = "resourcegroupid")
	public Integer getResourcegroupid() {
		// The wrapper type lets this column hold null. Only the full constructor sets it.
		return this.resourcegroupid;
	}

	/**
	 * Sets the resource groupid.
	 *
	 * @param resourcegroupid
	 *            the resourcegroupid to set
	 */
	public void setResourcegroupid(Integer resourcegroupid) {
		this.resourcegroupid = resourcegroupid;
	}

	/**
	 * Gets the resource type.
	 *
	 * @return the resourcetype
	 */
	@Column(name = "resourcetype", nullable = false)
	public short getResourcetype() {
		// A primitive short cannot hold null, so loading a row with a null resourcetype would
		// fail. The column is declared non-null to match.
		return this.resourcetype;
	}

	/**
	 * Sets the resource type.
	 *
	 * @param resourcetype
	 *            the resourcetype to set
	 */
	public void setResourcetype(short resourcetype) {
		this.resourcetype = resourcetype;
	}

	/**
	 * Gets the active.
	 *
	 * @return the active
	 */
	@Column(name = "active", nullable = false)
	public boolean getActive() {
		// The boolean accessor is named getActive rather than isActive. Property access relies on
		// this exact name pairing with setActive.
		return this.active;
	}

	/**
	 * Sets the active.
	 *
	 * @param active
	 *            the active to set
	 */
	public void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * Gets the autoavail.
	 *
	 * @return the autoavail
	 */
	@Column(name = "autoavail", nullable = false)
	public boolean getAutoavail() {
		// This is also a primitive boolean, so it is never null in Java. Both constructors require
		// it.
		return this.autoavail;
	}

	/**
	 * Sets the autoavail.
	 *
	 * @param autoavail
	 *            the autoavail to set
	 */
	public void setAutoavail(boolean autoavail) {
		this.autoavail = autoavail;
	}

	/**
	 * Gets the extension.
	 *
	 * @return the extension
	 */
	@Column(name = "extension", nullable = false, length = 50)
	public String getExtension() {
		// This column is non-null with a length of 50. Both constructors take it as a parameter.
		return this.extension;
	}

	/**
	 * Sets the extension.
	 *
	 * @param extension
	 *            the extension to set
	 */
	public void setExtension(String extension) {
		this.extension = extension;
	}

	/**
	 * Gets the orderinrg.
	 *
	 * @return the orderinrg
	 */
	@Column(name = "orderinrg")
	public Integer getOrderinrg() {
		return this.orderinrg;
	}

	/**
	 * Sets the orderinrg.
	 *
	 * @param orderinrg
	 *            the orderinrg to set
	 */
	public void setOrderinrg(Integer orderinrg) {
		this.orderinrg = orderinrg;
	}

	/**
	 * Gets the dateinactive.
	 *
	 * @return the dateinactive
	 */
	@Column(name = "dateinactive", length = 4365)
	public Date getDateinactive() {
		// The date column is nullable, and the shorter constructor leaves it null.
		return this.dateinactive;
	}

	/**
	 * Sets the dateinactive.
	 *
	 * @param dateinactive
	 *            the dateinactive to set
	 */
	public void setDateinactive(Date dateinactive) {
		this.dateinactive = dateinactive;
	}

	/**
	 * Gets the resourceskillmapid.
	 *
	 * @return the resourceskillmapid
	 */
	@Column(name = "resourceskillmapid", nullable = false)
	public Integer getResourceskillmapid() {
		// The Integer type allows null in Java even though the column is declared non-null.
		// Callers must supply a value before the entity is saved.
		return this.resourceskillmapid;
	}

	/**
	 * Sets the resourceskillmapid.
	 *
	 * @param resourceskillmapid
	 *            the resourceskillmapid to set
	 */
	public void setResourceskillmapid(Integer resourceskillmapid) {
		this.resourceskillmapid = resourceskillmapid;
	}

	/**
	 * Gets the assignedteamid.
	 *
	 * @return the assignedteamid
	 */
	@Column(name = "assignedteamid", nullable = false)
	public Integer getAssignedteamid() {
		return this.assignedteamid;
	}

	/**
	 * Sets the assignedteamid.
	 *
	 * @param assignedteamid
	 *            the assignedteamid to set
	 */
	public void setAssignedteamid(Integer assignedteamid) {
		this.assignedteamid = assignedteamid;
	}

	/**
	 * Gets the resourcefirstname.
	 *
	 * @return the resourcefirstname
	 */
	@Column(name = "resourcefirstname", nullable = false, length = 50)
	public String getResourcefirstname() {
		return this.resourcefirstname;
	}

	/**
	 * Sets the resourcefirstname.
	 *
	 * @param resourcefirstname
	 *            the resourcefirstname to set
	 */
	public void setResourcefirstname(String resourcefirstname) {
		this.resourcefirstname = resourcefirstname;
	}

	/**
	 * Gets the resourcelastname.
	 *
	 * @return the resourcelastname
	 */
	@Column(name = "resourcelastname", nullable = false, length = 50)
	public String getResourcelastname() {
		return this.resourcelastname;
	}

	/**
	 * Sets the resourcelastname.
	 *
	 * @param resourcelastname
	 *            the resourcelastname to set
	 */
	public void setResourcelastname(String resourcelastname) {
		this.resourcelastname = resourcelastname;
	}

}
