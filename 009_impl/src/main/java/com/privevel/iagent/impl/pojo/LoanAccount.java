package com.privevel.iagent.impl.pojo;

import com.privevel.iagent.fp.abstr.FPLoanAccount;

import java.math.BigDecimal;

/**
 * A loan of a customer: amount, yearly interest rate in percent and term in years. The loan
 * number is held in the inherited accountNumber field.
 */
public class LoanAccount extends FPLoanAccount {

	private String customerId;
	private String loanType;
	private BigDecimal amount;
	private Double interestRate;
	private Integer term;
	private BigDecimal emi;

	public LoanAccount(String accountNumber, String customerId, String loanType, BigDecimal amount,
			Double interestRate, Integer term, BigDecimal emi) {
		this.accountNumber = accountNumber;
		this.customerId = customerId;
		this.loanType = loanType;
		this.amount = amount;
		this.interestRate = interestRate;
		this.term = term;
		this.emi = emi;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getLoanType() {
		return loanType;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public Double getInterestRate() {
		return interestRate;
	}

	public Integer getTerm() {
		return term;
	}

	public BigDecimal getEmi() {
		return emi;
	}
}
