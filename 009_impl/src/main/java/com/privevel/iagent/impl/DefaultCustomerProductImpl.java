/*
 * Builds product lists for the back office follow-up screens out of the default implementations.
 * getCustomerProduct gathers the customer's accounts, credit cards and debit cards as labelled
 * strings. getBankProduct starts from that list and offers each product kind the customer has none
 * of, then every loan type from FPLoanTypeDao. Any failure is logged and turned into a
 * BackOfficeFollowUpException that carries only the message.
 */
package com.privevel.iagent.impl;

import com.privevel.iagent.common.db.dao.FPLoanTypeDao;
import com.privevel.iagent.common.db.pojo.FPLoanType;
import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.fp.ICustomerProduct;
import com.privevel.iagent.fp.abstr.FPAccount;
import com.privevel.iagent.fp.abstr.FPCreditCard;
import com.privevel.iagent.fp.abstr.FPDebitCard;
import com.privevel.iagent.fp.exception.BackOfficeFollowUpException;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Default ICustomerProduct: the customer's products are the accounts and cards the default personal
 * banking, credit card and debit card implementations give for the customer; the bank's products are
 * those product kinds and the configured loan types the customer does not hold yet.
 */
public class DefaultCustomerProductImpl implements ICustomerProduct {

	private static final Logger logger = Logger.getLogger(DefaultCustomerProductImpl.class);

	/**
	 * Nothing to prepare; neither method keeps state between calls.
	 */
	public void init(AbstractCallDetails callDetails) throws Exception {
	}

	public List<String> getCustomerProduct(AbstractCallDetails callDetails, String customerId)
			throws BackOfficeFollowUpException {
		try {
			List<String> products = new ArrayList<String>();
			// Fresh default implementations are built on every call, so no cached data outlives
			// the request.
			List<?> accounts = new DefaultPersonalBanking().getAllAccountSummary(customerId);
			List<?> creditCards = new DefaultCreditCardImpl().getAllCreditCardSummary(customerId);
			List<?> debitCards = new DefaultDebitCardImpl().getAllDebitCardSummary(customerId);
			if (accounts != null) {
				for (Object account : accounts) {
					// Each element is cast to the card or account type; an element of another type
					// throws ClassCastException, which the catch below wraps.
					products.add("Account " + ((FPAccount) account).accountNumber);
				}
			}
			if (creditCards != null) {
				for (Object card : creditCards) {
					products.add("Credit Card " + ((FPCreditCard) card).cardNumber);
				}
			}
			if (debitCards != null) {
				for (Object card : debitCards) {
					products.add("Debit Card " + ((FPDebitCard) card).cardNumber);
				}
			}
			return products;
		} catch (Throwable e) {
			logger.error("Exception: ", e);
			throw new BackOfficeFollowUpException(e.getMessage());
		}
	}

	public List<String> getBankProduct(AbstractCallDetails callDetails, String customerId)
			throws BackOfficeFollowUpException {
		try {
			// Reuses the customer's own product labels, so the same three summaries are fetched
			// again.
			List<String> held = getCustomerProduct(callDetails, customerId);
			List<String> products = new ArrayList<String>();
			for (String kind : new String[] { "Account", "Credit Card", "Debit Card" }) {
				boolean holds = false;
				for (String product : held) {
					// Matches by label prefix plus a space. For example, held ["Account 12",
					// "Debit Card 44"] leaves only "Credit Card" from the kinds, and the loan
					// types follow.
					holds = holds || product.startsWith(kind + " ");
				}
				if (!holds) {
					products.add(kind);
				}
			}
			// Loan types are appended in the order findAll returns them, with no check against the
			// customer's holdings.
			for (FPLoanType loanType : new FPLoanTypeDao().findAll()) {
				products.add(loanType.getLoanType());
			}
			return products;
		} catch (Throwable e) {
			logger.error("Exception: ", e);
			throw new BackOfficeFollowUpException(e.getMessage());
		}
	}
}
