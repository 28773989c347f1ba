/*
 * Declares loan operations: summaries by private id or by loan number, a payment schedule, a new
 * loan request, an EMI calculation and an EMI payment. Results are untyped Object or List<?>, and
 * every failure comes as LoanAccountException.
 */
package com.privevel.iagent.fp;

import com.privevel.iagent.common.interfaces.IAgentInterface;
import com.privevel.iagent.fp.exception.LoanAccountException;

import java.math.BigDecimal;
import java.util.List;

public interface ILoanAccount extends IAgentInterface {

	public Object getLoanAccountSummary(
			final String customerPrivateId,
			final String loanNumber) throws LoanAccountException;
	
	public List<?> getAllLoanAccountSummary(
			final String privateId) throws LoanAccountException;

	
	public List<?> getLoansPaymentScheduleSummary(
			final String customerPrivateId,
			final String loanNumber) throws LoanAccountException;

	
	public Object requestNewLoan(
			final String customerPrivateId,
			final String accountNumber,
			final BigDecimal amount, 
			final String description) throws LoanAccountException;
	
	/**
	 * The loan type is a plain string here, the term an Integer and the interest a Double, while
	 * the amount stays a BigDecimal.
	 */
	public Object calculateEMI(final String type,
			final BigDecimal amount, 
			final Integer term , final Double interest) 
			throws LoanAccountException;
	

	public Object payLoanEMI(
			final String accountNumber, 
			final String loanNumber, 
			final BigDecimal amount,
			final String currency,
			final String description) 
			throws LoanAccountException;
}
