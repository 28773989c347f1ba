package com.privevel.iagent.impl.pojo;

import java.math.BigDecimal;

/**
 * One monthly installment of a loan: the EMI, its principal and interest parts and the balance
 * left after it.
 */
public class LoanInstallment {

	private int installmentNumber;
	private BigDecimal emi;
	private BigDecimal principal;
	private BigDecimal interest;
	private BigDecimal balance;

	public LoanInstallment(int installmentNumber, BigDecimal emi, BigDecimal principal, BigDecimal interest, BigDecimal balance) {
		this.installmentNumber = installmentNumber;
		this.emi = emi;
		this.principal = principal;
		this.interest = interest;
		this.balance = balance;
	}

	public int getInstallmentNumber() {
		return installmentNumber;
	}

	public BigDecimal getEmi() {
		return emi;
	}

	public BigDecimal getPrincipal() {
		return principal;
	}

	public BigDecimal getInterest() {
		return interest;
	}

	public BigDecimal getBalance() {
		return balance;
	}
}
