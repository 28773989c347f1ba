/*
 * Call details for the default implementation. Besides the ten positional variables, it holds its
 * own ani, dn and customerId, and it exposes the inherited AbstractCallDetails fields through
 * accessors. DefaultFPCallDetailsImpl reads customerId, ani, dn, callLanguage and callUniqueId
 * from it.
 */
package com.privevel.iagent.impl.pojo;

import com.privevel.iagent.common.pojo.AbstractCallDetails;

import java.util.Date;

/**
 * Call details of the default implementation: ten call variables, ANI, DN and customer id on top
 * of AbstractCallDetails.
 */
public class CallDetails extends AbstractCallDetails {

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
	private String ani;
	private String dn;
	private String customerId;

	/**
	 * For filling the fields one setter at a time.
	 */
	public CallDetails() {
	}

	/**
	 * Sets only this class's fields, in order var1 to var10, then ani, dn and customerId. The
	 * inherited call id, language, start time and flags stay unset until their setters are called.
	 */
	public CallDetails(String var1, String var2, String var3, String var4, String var5, String var6, String var7, String var8, String var9, String var10, String ani, String dn, String customerId) {
		this.var1 = var1;
		this.var2 = var2;
		this.var3 = var3;
		this.var4 = var4;
		this.var5 = var5;
		this.var6 = var6;
		this.var7 = var7;
		this.var8 = var8;
		this.var9 = var9;
		this.var10 = var10;
		this.ani = ani;
		this.dn = dn;
		this.customerId = customerId;
	}

	/**
	 * The accessors from here to setCallStartTime work on fields declared in AbstractCallDetails.
	 */
	public String getUniqueIdentity() {
		return uniqueIdentity;
	}

	public void setUniqueIdentity(String uniqueIdentity) {
		this.uniqueIdentity = uniqueIdentity;
	}

	/**
	 * DefaultFPCallDetailsImpl puts this id into every FP log entry, so a call without it logs a
	 * null id.
	 */
	public String getCallUniqueId() {
		return callUniqueId;
	}

	public void setCallUniqueId(String callUniqueId) {
		this.callUniqueId = callUniqueId;
	}

	/**
	 * This inherited callANI is separate from ani below. DefaultFPCallDetailsImpl reads only ani,
	 * so setting just callANI leaves the customer's phone numbers null.
	 */
	public String getCallANI() {
		return callANI;
	}

	public void setCallANI(String callANI) {
		this.callANI = callANI;
	}

	public String getCallAuthenicatedFlag() {
		return callAuthenicatedFlag;
	}

	public void setCallAuthenicatedFlag(String callAuthenicatedFlag) {
		this.callAuthenicatedFlag = callAuthenicatedFlag;
	}

	/**
	 * Copied into the Customer's language by getCustomerData.
	 */
	public String getCallLanguage() {
		return callLanguage;
	}

	public void setCallLanguage(String callLanguage) {
		this.callLanguage = callLanguage;
	}

	public Date getCallStartTime() {
		return callStartTime;
	}

	public void setCallStartTime(Date callStartTime) {
		this.callStartTime = callStartTime;
	}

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

	/**
	 * The source of the customer's phone and mobile numbers, and of the ANI in the FP log.
	 */
	public String getAni() {
		return ani;
	}

	public void setAni(String ani) {
		this.ani = ani;
	}

	public String getDn() {
		return dn;
	}

	public void setDn(String dn) {
		this.dn = dn;
	}

	/**
	 * Names the customer in getCustomerData and in the FP log entry.
	 */
	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
}
