package com.privevel.iagent.impl.pojo;

import com.privevel.iagent.fp.abstr.FPBillRecord;

import java.sql.Date;

/**
 * A bill of a biller. The amount due is held as text in the inherited amountInput field.
 */
public class Bill extends FPBillRecord {

	private String billNumber;
	private String billerId;
	private Date dueDate;

	public Bill(String billNumber, String billerId, String amountInput, Date dueDate) {
		this.billNumber = billNumber;
		this.billerId = billerId;
		this.amountInput = amountInput;
		this.dueDate = dueDate;
	}

	public String getBillNumber() {
		return billNumber;
	}

	public String getBillerId() {
		return billerId;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public String getAmountInput() {
		return amountInput;
	}

	public void setAmountInput(String amountInput) {
		this.amountInput = amountInput;
	}
}
