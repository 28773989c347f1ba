/*
 * Carries one cheque of an account as a read-only value: the constructor sets all five fields and
 * there are no setters, so a different status means building a new Cheque.
 */
package com.privevel.iagent.impl.pojo;

import java.math.BigDecimal;
import java.sql.Date;

/**
 * A cheque of an account with its status (cleared, post-dated, rejected, returned).
 */
public class Cheque {

	private String chequeNumber;
	private String accountNumber;
	private BigDecimal amount;
	/**
	 * java.sql.Date is the JDBC type for a date-only column value.
	 */
	private Date chequeDate;
	private String status;

	public Cheque(String chequeNumber, String accountNumber, BigDecimal amount, Date chequeDate, String status) {
		this.chequeNumber = chequeNumber;
		this.accountNumber = accountNumber;
		this.amount = amount;
		this.chequeDate = chequeDate;
		this.status = status;
	}

	public String getChequeNumber() {
		return chequeNumber;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public Date getChequeDate() {
		return chequeDate;
	}

	public String getStatus() {
		return status;
	}
}
