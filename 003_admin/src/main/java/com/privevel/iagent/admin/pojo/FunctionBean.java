/*
 * Hibernate entity for a row of the functions table. Each function belongs to one Package through
 * the packageid foreign key. Role links to functions are made through RoleFunctionMapId, which
 * points at this entity. equals and hashCode are not overridden, so two instances are equal only
 * when they are the same object.
 */
package com.privevel.iagent.admin.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "functions")
public class FunctionBean  implements Serializable{
	private static final long serialVersionUID = -281862490504393407L;
	
	private int functionId;
	private String functionName;
	/**
	 * Mapped as many-to-one on the packageid column, so loading a function also gives access to
	 * its Package row.
	 */
	private com.privevel.iagent.common.db.pojo.Package packageBean;
	private String clientRestrictFlag;

	@Id
	@Column(name = "functionid", nullable = false)
	public int getFunctionId() {
		return functionId;
	}

	public void setFunctionId(int functionId) {
		this.functionId = functionId;
	}
	@Column(name = "functionname", nullable = false, length = 200)
	public String getFunctionName() {
		return functionName;
	}

	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}
	@ManyToOne
	@JoinColumn(name="packageid")
	public com.privevel.iagent.common.db.pojo.Package getPackageBean() {
		return packageBean;
	}

	public void setPackageBean(com.privevel.iagent.common.db.pojo.Package packageBean) {
		this.packageBean = packageBean;
	}
	/**
	 * Stored as text of at most 10 characters and declared non-null.
	 */
	@Column(name = "clientrestrictflag", nullable = false, length = 10)
	public String getClientRestrictFlag() {
		return clientRestrictFlag;
	}

	public void setClientRestrictFlag(String clientRestrictFlag) {
		this.clientRestrictFlag = clientRestrictFlag;
	}
	/**
	 * Only the name is printed, so two different functions with the same name look alike in logs.
	 */
	@Override
	public String toString()
	{
		return "FunctionName:" + functionName;
	}
}
