/*
 * Exposes loan-account data to a Flex client. Summaries and payment schedules come from
 * LoanAccountHandler page data under the "Loan_Accounts" tab, EMI estimates come from its
 * calculateEmi, and the loan-type list comes straight from FPLoanTypeDao. Methods tied to a caller
 * convert the ObjectProxy first through the inherited helper. Errors are logged with the stack
 * trace and rethrown as LoanAccountException carrying only the message.
 */
package com.privevel.iagent.fp.rpc;

import com.privevel.iagent.common.db.dao.FPLoanTypeDao;
import com.privevel.iagent.common.db.pojo.FPLoanType;
import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.common.pojo.DataObject;
import com.privevel.iagent.common.util.ISubTabs;
import com.privevel.iagent.common.util.ITabs;
import com.privevel.iagent.fp.exception.LoanAccountException;
import com.privevel.iagent.fp.handlers.LoanAccountHandler;

import flex.messaging.io.ObjectProxy;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class LoanAccountRpc extends FPRpc implements ITabs, ISubTabs {

	private static final Logger logger = Logger.getLogger(LoanAccountRpc.class);
	/**
	 * One handler per Rpc instance, shared by the summary, EMI and payment methods.
	 */
	private LoanAccountHandler loanAccountHandler = new LoanAccountHandler();

	public List<DataObject> getAllAccountsummary(ObjectProxy objectProxy, String uid) throws LoanAccountException {
		try {
			// A null, blank or literal "null" uid returns an empty list before any conversion or
			// handler call.
			if (uid == null || uid.trim().length() == 0 || "null".equalsIgnoreCase(uid)) {
				return new ArrayList<DataObject>();
			}

			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			return loanAccountHandler.preparePageData("Loan_Accounts", "Loan_Summary", callDetails, uid);

		} catch (Throwable e) {
			logger.error("Exception caught while retrieving all loan summary: ", e);
			throw new LoanAccountException(e.getMessage());
		}
	}

	/**
	 * Takes no proxy, because the loan-type list is read the same way for every caller.
	 */
	public List<FPLoanType> getListOfLoanType() throws LoanAccountException {
		try {
			FPLoanTypeDao dao = new FPLoanTypeDao();
			return dao.findAll();
		} catch (Throwable e) {
			logger.error("Exception caught while retrieving loan type list: ", e);
			throw new LoanAccountException(e.getMessage());
		}
	}

	public List<DataObject> getEMIDetails(ObjectProxy objectProxy, FPLoanType loanType, BigDecimal amount,
			Integer installments, Double interestRate) throws LoanAccountException {
		logger.debug("In calculate EMI");
		logger.debug(loanType + ", " + amount + ", " + installments + ", " + interestRate);
		try {
			// No argument is checked here, so null or zero values reach calculateEmi as given and
			// whatever it throws is wrapped below.
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			return loanAccountHandler.calculateEmi(callDetails, loanType, amount, installments, interestRate);
		} catch (Throwable e) {
			logger.error("Exception caught while estimated EMI", e);
			throw new LoanAccountException(e.getMessage());
		}
	}

	public List<DataObject> getLoanPaymentDetails(ObjectProxy objectProxy, String customerId, String loanReference)
			throws LoanAccountException {
		try {
			// Only customerId is guarded; loanReference is forwarded even when null or blank.
			if (customerId == null || customerId.trim().length() == 0 || "null".equalsIgnoreCase(customerId)) {
				return new ArrayList<DataObject>();
			}

			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			// customerId takes the position uid fills in the summary call, followed by
			// loanReference.
			return loanAccountHandler.preparePageData("Loan_Accounts", "Loan_Payment_Schedule", callDetails, customerId, loanReference);

		} catch (Throwable e) {
			logger.error("Exception caught while estimated EMI", e);
			throw new LoanAccountException(e.getMessage());
		}
	}
}
