package com.privevel.iagent.common.db.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Main tab keyed by its own name, which FPSubTabDetails refers to through tab_name. There is no
 * generator, so the caller assigns the name.
 */
@Entity
@Table(name = "fp_main_tab_details")
public class FPMainTabDetails implements Serializable {

	private static final long serialVersionUID = -7150323994212387345L;
	private String tabName;
	private String displayName;
	private TabStatus status;
	private int indx;

	@Id
	@Column(name = "tab_name", nullable = false, length = 255)
	public String getTabName() {
		return tabName;
	}

	public void setTabName(String tabName) {
		this.tabName = tabName;
	}

	@Column(name = "display_name", nullable = false, length = 255)
	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * Stored as the constant's name, like FPSubTabDetails.status.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "status", nullable = false, length = 255)
	public TabStatus getStatus() {
		return status;
	}

	public void setStatus(TabStatus status) {
		this.status = status;
	}

	/**
	 * Position of the tab; FPMainTabDetailsDao.findAll sorts on it.
	 */
	@Column(name = "indx", nullable = false)
	public int getIndx() {
		return indx;
	}

	public void setIndx(int index) {
		this.indx = index;
	}
}
