/*
 * Plain holder of ten positional general-information strings, var1 to var10. It has no
 * constraints, defaults or links to other types, and every field starts null.
 */
package com.privevel.iagent.impl;

/**
 * General information of the default implementation: the call variables by position.
 */
public class DefaultGIData {

	/**
	 * These use the same var1 to var10 names as the variables in CallDetails, but nothing in this
	 * class copies them across.
	 */
	private String var1;
	private String var2;
	private String var3;
	private String var4;
	private String var5;
	private String var6;
	private String var7;
	private String var8;
	private String var9;
	private String var10;

	public String getVar1() {
		return var1;
	}

	public void setVar1(String var1) {
		this.var1 = var1;
	}

	public String getVar2() {
		return var2;
	}

	public void setVar2(String var2) {
		this.var2 = var2;
	}

	public String getVar3() {
		return var3;
	}

	public void setVar3(String var3) {
		this.var3 = var3;
	}

	public String getVar4() {
		return var4;
	}

	public void setVar4(String var4) {
		this.var4 = var4;
	}

	public String getVar5() {
		return var5;
	}

	public void setVar5(String var5) {
		this.var5 = var5;
	}

	public String getVar6() {
		return var6;
	}

	public void setVar6(String var6) {
		this.var6 = var6;
	}

	public String getVar7() {
		return var7;
	}

	public void setVar7(String var7) {
		this.var7 = var7;
	}

	public String getVar8() {
		return var8;
	}

	public void setVar8(String var8) {
		this.var8 = var8;
	}

	public String getVar9() {
		return var9;
	}

	public void setVar9(String var9) {
		this.var9 = var9;
	}

	public String getVar10() {
		return var10;
	}

	public void setVar10(String var10) {
		this.var10 = var10;
	}
}
