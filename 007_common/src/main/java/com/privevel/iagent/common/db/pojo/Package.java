package com.privevel.iagent.common.db.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A licensed package of an application. status holds the Base64 encoded licence state. No
 * generator is declared, so packageId is assigned by whoever inserts the row.
 */
@Entity
@Table(name = "package")
public class Package implements Serializable {

	private static final long serialVersionUID = -6047245178913428217L;
	private Integer packageId;
	private String packageName;
	private String appName;
	private String status;
	private String url;

	@Id
	@Column(name = "package_id", nullable = false)
	public Integer getPackageId() {
		return packageId;
	}

	public void setPackageId(Integer packageId) {
		this.packageId = packageId;
	}

	@Column(name = "package_name", nullable = false, length = 255)
	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	@Column(name = "app_name", nullable = false, length = 255)
	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	@Column(name = "status", length = 255)
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Column(name = "url", length = 255)
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Two packages are equal when they have the same packageId. A package without an id equals
	 * only itself.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof Package))
			return false;
		Package castOther = (Package) other;
		return this.getPackageId() != null && this.getPackageId().equals(castOther.getPackageId());
	}

	@Override
	public int hashCode() {
		return getPackageId() == null ? 0 : getPackageId().hashCode();
	}
}
