/*
 * Default ILoanAccount that generates loans instead of reading stored ones.
 * getAllLoanAccountSummary builds three loans from the customer id, and lookups regenerate that
 * list and search it by number. calculateEMI produces the monthly schedule, and its first row
 * gives each loan's EMI. Requesting a loan and paying an EMI return null.
 */
package com.privevel.iagent.impl;

import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.fp.ILoanAccount;
import com.privevel.iagent.fp.exception.LoanAccountException;
import com.privevel.iagent.impl.pojo.LoanAccount;
import com.privevel.iagent.impl.pojo.LoanInstallment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Default ILoanAccount implementation: the customer's loans are built from the customer id, and a
 * loan's payment schedule is computed from its amount, rate and term by the standard EMI formula.
 */
public class DefaultLoanAccountImpl implements ILoanAccount {

	private static final Logger logger = Logger.getLogger(DefaultLoanAccountImpl.class);

	/**
	 * Nothing to prepare; loans are regenerated on each call.
	 */
	public void init(AbstractCallDetails callDetails) throws Exception {
	}

	public List<LoanAccount> getAllLoanAccountSummary(String privateId) throws LoanAccountException {
		List<LoanAccount> loans = new ArrayList<LoanAccount>();
		String[] types = {"Home Loan", "Car Loan", "Personal Loan"};
		for (int idx = 0; idx < types.length; idx++) {
			// For idx 0 to 2, the loans are 100000 at 8.5% over 15 years, 200000 at 9.5% over 10
			// years and 300000 at 10.5% over 5 years.
			BigDecimal amount = new BigDecimal(100000 * (idx + 1));
			Double rate = Double.valueOf(8.5 + idx);
			Integer term = Integer.valueOf(15 - 5 * idx);
			// Loan numbers are the customer id plus "-L" and the index, for example "C1-L0", and
			// the EMI is read from the first row of the schedule.
			loans.add(new LoanAccount(privateId + "-L" + idx, privateId, types[idx], amount, rate, term,
					calculateEMI(types[idx], amount, term, rate).get(0).getEmi()));
		} //for
		return loans;
	}

	public LoanAccount getLoanAccountSummary(String customerPrivateId, String loanNumber) throws LoanAccountException {
		// Lookup regenerates all three loans and compares numbers exactly; an unknown number
		// throws LoanAccountException.
		for (LoanAccount loan : getAllLoanAccountSummary(customerPrivateId)) {
			if (loan.getAccountNumber().equals(loanNumber)) {
				return loan;
			}
		} //for
		throw new LoanAccountException("Loan " + loanNumber + " not found for customer " + customerPrivateId);
	}

	public List<LoanInstallment> getLoansPaymentScheduleSummary(String customerPrivateId, String loanNumber) throws LoanAccountException {
		LoanAccount loan = getLoanAccountSummary(customerPrivateId, loanNumber);
		return calculateEMI(loan.getLoanType(), loan.getAmount(), loan.getTerm(), loan.getInterestRate());
	}

	/**
	 * Monthly schedule of a loan of amount over term years at interest percent a year:
	 * EMI = P r (1+r)^n / ((1+r)^n - 1) with r the monthly rate and n the number of months.
	 */
	public List<LoanInstallment> calculateEMI(String type, BigDecimal amount, Integer term, Double interest) throws LoanAccountException {
		try {
			// A null term fails unboxing here with a NullPointerException, which the catch wraps.
			int months = term * 12;
			// Annual percent to monthly fraction: 8.5 becomes 8.5 / 1200, about 0.0070833.
			double rate = interest / 1200;
			double factor = Math.pow(1 + rate, months);
			// For 100000 at 8.5% over 15 years, n is 180, the factor is about 3.563 and the EMI is
			// about 985. A zero term or rate makes the factor 1, so the result is NaN; the
			// BigDecimal constructor rejects NaN, and the error surfaces as LoanAccountException.
			BigDecimal emi = new BigDecimal(amount.doubleValue() * rate * factor / (factor - 1)).setScale(2, RoundingMode.HALF_UP);
			List<LoanInstallment> schedule = new ArrayList<LoanInstallment>();
			BigDecimal balance = amount;
			for (int idx = 1; idx <= months; idx++) {
				// Each month's interest is charged on the balance left after the previous row and
				// rounded to cents.
				BigDecimal interestPart = balance.multiply(new BigDecimal(rate)).setScale(2, RoundingMode.HALF_UP);
				BigDecimal principal = emi.subtract(interestPart);
				// The principal share grows as the balance falls; rounding is not corrected, so
				// the last balance can end a few cents off zero.
				balance = balance.subtract(principal);
				schedule.add(new LoanInstallment(idx, emi, principal, interestPart, balance));
			} //for
			return schedule;
		} catch (Exception e) {
			logger.error(e);
			throw new LoanAccountException(e);
		} //catch
	}

	public Object requestNewLoan(String customerPrivateId, String accountNumber, BigDecimal amount, String description) throws LoanAccountException {
		return null;
	}

	public Object payLoanEMI(String accountNumber, String loanNumber, BigDecimal amount, String currency, String description) throws LoanAccountException {
		return null;
	}
}
