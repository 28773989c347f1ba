package com.privevel.iagent.impl;

import com.privevel.iagent.common.db.pojo.FPLoanType;
import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.fp.ILoanSimulator;
import com.privevel.iagent.fp.exception.LoanAccountException;

import java.math.BigDecimal;
import java.util.List;

/**
 * Loan simulator whose calculateEMI gives null for every input, so callers must handle a null
 * list.
 */
public class DefaultPersonalLoanSimulator implements ILoanSimulator {

	public List<?> calculateEMI(AbstractCallDetails callDetails, FPLoanType loanType, BigDecimal amount, Integer num, Double param) throws LoanAccountException {
		return null;
	}

}
