/*
 * Immutable record of a transfer beneficiary: name, account number and bank. It is set once
 * through the constructor and has no setters.
 */
package com.privevel.iagent.impl.pojo;

/**
 * A registered beneficiary of a customer's fund transfers.
 */
public class Beneficiary {

	private String beneficiaryName;
	private String accountNumber;
	private String bankName;

	/**
	 * No argument is checked, so null values are kept as given.
	 */
	public Beneficiary(String beneficiaryName, String accountNumber, String bankName) {
		this.beneficiaryName = beneficiaryName;
		this.accountNumber = accountNumber;
		this.bankName = bankName;
	}

	public String getBeneficiaryName() {
		return beneficiaryName;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getBankName() {
		return bankName;
	}
}
