package com.privevel.iagent.admin.uccx;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * The Class ResourceId.
 */
@Embeddable
public class ResourceId implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;
	
	/** The resourceid. */
	private Integer resourceid;
	
	/** The profileid. */
	private Integer profileid;

	/**
	 * Instantiates a new resource id.
	 */
	public ResourceId() {
	}

	/**
	 * Instantiates a new resource id.
	 *
	 * @param resourceid the resourceid
	 * @param profileid the profileid
	 */
	public ResourceId(Integer resourceid, Integer profileid) {
		// Both fields together form the identity. Neither one alone identifies a row.
		this.resourceid = resourceid;
		this.profileid = profileid;
	}

	/**
	 * Gets the resourceid.
	 *
	 * @return the resourceid
	 */
	@Column(name = "resourceid", nullable = false)
	public Integer getResourceid() {
		return this.resourceid;
	}

	/**
	 * Sets the resourceid.
	 *
	 * @param resourceid the resourceid to set
	 */
	public void setResourceid(Integer resourceid) {
		this.resourceid = resourceid;
	}

	/**
	 * Gets the profileid.
	 *
	 * @return the profileid
	 */
	@Column(name = "profileid", nullable = false)
	public Integer getProfileid() {
		return this.profileid;
	}

	/**
	 * Sets the profileid.
	 *
	 * @param profileid the profileid to set
	 */
	public void setProfileid(Integer profileid) {
		this.profileid = profileid;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object other) {
		// Equality is by value of both key parts, as Hibernate needs for an embedded id used in
		// sessions and sets.
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ResourceId))
			return false;
		ResourceId castOther = (ResourceId) other;

		// For each part, == covers both-null and the same box, and equals covers distinct boxes
		// with the same value. A null part matches only another null.
		return ((this.getResourceid() == castOther.getResourceid()) || (this.getResourceid() != null
				&& castOther.getResourceid() != null && this.getResourceid().equals(castOther.getResourceid())))
				&& ((this.getProfileid() == castOther.getProfileid()) || (this.getProfileid() != null
						&& castOther.getProfileid() != null && this.getProfileid().equals(castOther.getProfileid())));
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Each null part counts as 0, consistent with equals. For example, resourceid 5 and
		// profileid 2 give (17*37+5)*37+2 = 23460.
		int result = 17;

		result = 37 * result + (getResourceid() == null ? 0 : this.getResourceid().hashCode());
		result = 37 * result + (getProfileid() == null ? 0 : this.getProfileid().hashCode());
		return result;
	}

}
