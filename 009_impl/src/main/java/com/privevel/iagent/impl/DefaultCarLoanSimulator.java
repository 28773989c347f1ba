/*
 * Car-loan simulator that passes the loan type name, amount, term and yearly rate to a fresh
 * DefaultLoanAccountImpl and returns its EMI schedule. The call details argument is not read.
 */
package com.privevel.iagent.impl;

import com.privevel.iagent.common.db.pojo.FPLoanType;
import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.fp.ILoanSimulator;
import com.privevel.iagent.fp.exception.LoanAccountException;

import java.math.BigDecimal;
import java.util.List;

public class DefaultCarLoanSimulator implements ILoanSimulator{

	/**
	 * The monthly EMI schedule of the amount over numberOfYears at rateOfInterest percent a year.
	 */
	@Override
	public List<?> calculateEMI(AbstractCallDetails callDetails,FPLoanType loanType, BigDecimal loanAmount,
			Integer numberOfYears, Double rateOfInterest) throws LoanAccountException {
		// A null loanType throws here, before any calculation starts.
		return new DefaultLoanAccountImpl().calculateEMI(loanType.getLoanType(), loanAmount, numberOfYears, rateOfInterest);
	}

}
