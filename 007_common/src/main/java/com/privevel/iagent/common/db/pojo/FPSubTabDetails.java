/*
 * Maps fp_sub_tab_details, one row per sub tab keyed by its name, with a display name, a status, a
 * position number and an optional link to FPMainTabDetails through tab_name. No generator is
 * declared, so the caller sets subTabName before saving.
 */
package com.privevel.iagent.common.db.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;

@Entity
@Table(name = "fp_sub_tab_details")
public class FPSubTabDetails implements Serializable {

	private static final long serialVersionUID = 444936980472211788L;
	private String subTabName;
	private FPMainTabDetails fpMainTabDetails;
	private String displayName;
	private TabStatus status;
	private int indx;

	@Id
	@Column(name = "sub_tab_name", nullable = false, length = 255)
	public String getSubTabName() {
		return subTabName;
	}

	public void setSubTabName(String subTabName) {
		this.subTabName = subTabName;
	}

	/**
	 * tab_name is not declared not-null, so a sub tab may have no main tab. SAVE_UPDATE saves or
	 * updates the main tab when the sub tab is saved.
	 */
	@ManyToOne
	@JoinColumn(name = "tab_name")
	@Cascade({ org.hibernate.annotations.CascadeType.SAVE_UPDATE })
	public FPMainTabDetails getFpMainTabDetails() {
		return fpMainTabDetails;
	}

	public void setFpMainTabDetails(FPMainTabDetails fpMainTabDetails) {
		this.fpMainTabDetails = fpMainTabDetails;
	}

	@Column(name = "display_name", nullable = false, length = 255)
	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * Stored as the enum constant's name, so renaming a TabStatus constant leaves existing rows
	 * unreadable.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "status", nullable = false, length = 255)
	public TabStatus getStatus() {
		return status;
	}

	public void setStatus(TabStatus status) {
		this.status = status;
	}

	@Column(name = "indx", nullable = false)
	public int getIndx() {
		return indx;
	}

	public void setIndx(int index) {
		this.indx = index;
	}
}
