package com.privevel.iagent.impl.pojo;

import com.privevel.iagent.fp.abstr.FPBillerRecord;

/**
 * A biller registered by a customer. The name is held in the inherited billerName field.
 */
public class Biller extends FPBillerRecord {

	private String billerId;

	public Biller(String billerId, String billerName) {
		this.billerId = billerId;
		this.billerName = billerName;
	}

	public String getBillerId() {
		return billerId;
	}

	public String getBillerName() {
		return billerName;
	}

	public void setBillerName(String billerName) {
		this.billerName = billerName;
	}
}
