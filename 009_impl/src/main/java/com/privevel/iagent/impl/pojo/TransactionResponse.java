/*
 * Holds one banking answer as a value set once through the six-argument constructor, with getters
 * only; it is Serializable, and its fields are all String or BigDecimal, which are serializable
 * too.
 */
package com.privevel.iagent.impl.pojo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Answer of a banking request (transfer, payment, cheque book, statement): its reference, the
 * accounts it concerns, the amount and a status.
 */
public class TransactionResponse implements Serializable {

	private String referenceNumber;
	private String fromAccount;
	private String toAccount;
	private BigDecimal amount;
	private String description;
	private String status;

	/**
	 * Argument order matches the field order; fromAccount and toAccount are both String, so
	 * swapping them compiles without any error.
	 */
	public TransactionResponse(String referenceNumber, String fromAccount, String toAccount,
			BigDecimal amount, String description, String status) {
		this.referenceNumber = referenceNumber;
		this.fromAccount = fromAccount;
		this.toAccount = toAccount;
		this.amount = amount;
		this.description = description;
		this.status = status;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public String getFromAccount() {
		return fromAccount;
	}

	public String getToAccount() {
		return toAccount;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public String getDescription() {
		return description;
	}

	public String getStatus() {
		return status;
	}
}
