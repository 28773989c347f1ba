package com.privevel.iagent.admin.dto;

import java.io.Serializable;

/**
 * A function of a package for the role rights screen, with isSelected set when the role holds it.
 */
public class FunctionBeanDTO implements Serializable {
	private static final long serialVersionUID = 2295170684623503917L;

	private int functionId;
	private String functionName;
	private int packageId;
	private boolean isSelected;

	public int getFunctionId() {
		return functionId;
	}

	public void setFunctionId(int functionId) {
		this.functionId = functionId;
	}

	public String getFunctionName() {
		return functionName;
	}

	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}

	public int getPackageId() {
		return packageId;
	}

	public void setPackageId(int packageId) {
		this.packageId = packageId;
	}

	public boolean getisSelected() {
		return isSelected;
	}

	public void setisSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
}
