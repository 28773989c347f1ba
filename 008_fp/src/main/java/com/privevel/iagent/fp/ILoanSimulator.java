/*
 * Declares one EMI calculation from a loan type record, amount, term and interest, returning an
 * untyped list or failing with LoanAccountException.
 */
package com.privevel.iagent.fp;

import com.privevel.iagent.common.db.pojo.FPLoanType;
import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.fp.exception.LoanAccountException;

import java.math.BigDecimal;
import java.util.List;

public interface ILoanSimulator {
	
	public List<?> calculateEMI(final AbstractCallDetails callDetails, 
			final FPLoanType loanType,final BigDecimal amount,
			final Integer term , final Double interest) throws LoanAccountException;
}
