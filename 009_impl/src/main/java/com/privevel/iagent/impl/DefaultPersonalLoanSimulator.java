package com.privevel.iagent.impl;

import com.privevel.iagent.common.db.pojo.FPLoanType;
import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.fp.ILoanSimulator;
import com.privevel.iagent.fp.exception.LoanAccountException;

import java.math.BigDecimal;
import java.util.List;

/**
 * Loan simulator giving the monthly EMI schedule of the amount over numberOfYears at
 * rateOfInterest percent a year.
 */
public class DefaultPersonalLoanSimulator implements ILoanSimulator {

	public List<?> calculateEMI(AbstractCallDetails callDetails, FPLoanType loanType, BigDecimal amount, Integer numberOfYears, Double rateOfInterest) throws LoanAccountException {
		return new DefaultLoanAccountImpl().calculateEMI(loanType.getLoanType(), amount, numberOfYears, rateOfInterest);
	}

}
