/*
 * Maps a tab and sub-tab pair from the user interface to an operation name. Each constant's name
 * is the operation and its two fields hold an ITabs value and a sub-tab value. getMethodName scans
 * the constants in declaration order and returns the name of the first one whose pair equals the
 * arguments, or throws IllegalStateException when none does. The last-calls and GI data constants
 * repeat their tab string as the sub-tab, so a caller must pass that string twice.
 */
package com.privevel.iagent.common.util;

/**
 * Enumeration with tab and sub tab names.
 * 
 *
 */
public enum Methods{
	
	/**
	 * Debit card tab
	 */
	
	getAllDebitCardSummary(ITabs.DEBIT_CARDS, ISubTabs.DEBIT_CARD_SUMMARY),
	getDCXTransaction(ITabs.DEBIT_CARDS,ISubTabs.DEBIT_CARD_TRANSACTION),
	getBlockedDebitCardSummary(ITabs.DEBIT_CARDS, ISubTabs.BLOCKED_DEBIT_CARD_SUMMARY),
	getActiveDebitCardSummary(ITabs.DEBIT_CARDS, ISubTabs.ACTIVE_DEBIT_CARD_SUMMARY),
	stopDebitCard(ITabs.DEBIT_CARDS, ISubTabs.DEBIT_CARD_BLOCK),
	stopDebitCardAll(ITabs.DEBIT_CARDS, ISubTabs.DEBIT_CARD_BLOCK_All),
	activateDebitCard(ITabs.DEBIT_CARDS,ISubTabs.DEBIT_CARD_UNBLOCK),
	activateAllDebitCard(ITabs.DEBIT_CARDS,ISubTabs.DEBIT_CARD_UNBLOCK_All),
	/**
	 * Resolves for the pair ("Debit_Cards", "Debit_Card_Status").
	 */
	setDebitCardStatus(ITabs.DEBIT_CARDS, ISubTabs.DEBIT_CARD_STATUS),
	getAllDebitCardList(ITabs.DEBIT_CARDS, ISubTabs.DEBIT_CARD_LIST),
	
	
	/**
	 * Credit card tab
	 */
	getAllCreditCardSummary(ITabs.CREDIT_CARDS, ISubTabs.CREDIT_CARD_SUMMARY),
	getCCXTransaction(ITabs.CREDIT_CARDS, ISubTabs.CREDIT_CARD_RECENT_TRANSACTIONS),
	activateCreditCard(ITabs.CREDIT_CARDS, ISubTabs.CREDIT_CARD_ACTIVATION),
	activateAllCreditCard(ITabs.CREDIT_CARDS, ISubTabs.CREDIT_CARD_ACTIVATION_All),
	doCreditCardPayment(ITabs.CREDIT_CARDS,ISubTabs.CREDIT_CARD_PAYMENTS),
	stopCreditCard(ITabs.CREDIT_CARDS, ISubTabs.CREDIT_CARD_BLOCK),
	stopAllCreditCard(ITabs.CREDIT_CARDS, ISubTabs.CREDIT_CARD_BLOCK_All),
	getActiveCreditCardSummary(ITabs.CREDIT_CARDS, ISubTabs.ACTIVE_CREDIT_CARD_SUMMARY),
	getBlockedCreditCardSummary(ITabs.CREDIT_CARDS, ISubTabs.BLOCKED_CREDIT_CARD_SUMMARY),
	/**
	 * This pair uses the details sub-tab; the summary sub-tab belongs to getAllCreditCardSummary.
	 */
	getCreditCardSummary(ITabs.CREDIT_CARDS, ISubTabs.CREDIT_CARDS_DETAIL),
	getCCMiniTransaction(ITabs.CREDIT_CARDS, ISubTabs.CREDIT_CARD_MINISTATEMENT),
	
	/**
	 * Last X Calls Tab
	 */
	getLastXCalls(ITabs.LXC_TAB, ITabs.LXC_TAB), 
	
	/**
	 * GIData tab
	 */
	getGIData(ITabs.GI_TAB, ITabs.GI_TAB),
	
	/**
	 * Personal banking
	 */
	getAccountSummary(ITabs.PERSONAL_BANKING, ISubTabs.ACCOUNT_SUMMARY),
	getRegisteredBills(ITabs.PERSONAL_BANKING, ISubTabs.BILLS),
	requestChequeBook(ITabs.PERSONAL_BANKING, ISubTabs.CHEQUE_BOOK),
	getAllAccountSummary(ITabs.PERSONAL_BANKING, ISubTabs.ALL_ACCOUNT_SUMMARY),
	getChequeStatus(ITabs.PERSONAL_BANKING, ISubTabs.CHEQUE_STATUS),
	doFundTransfer(ITabs.PERSONAL_BANKING, ISubTabs.FUND_TRANSFER),
	getPostDatedCheques(ITabs.PERSONAL_BANKING, ISubTabs.POST_DATED_CHEQUE),
	getRejectedCheques(ITabs.PERSONAL_BANKING, ISubTabs.REJECTED_CHEQUE),
	getReturnedCheques(ITabs.PERSONAL_BANKING, ISubTabs.RETURNED_CHEQUE),
	deliverBankStatement(ITabs.PERSONAL_BANKING, ISubTabs.STATEMENT),
	/**
	 * Sits under the personal banking tab, not the debit card tab.
	 */
	getDebitAccounts(ITabs.PERSONAL_BANKING, ISubTabs.DEBIT_ACCOUNT_SUMMARY),
	getCreditAccounts(ITabs.PERSONAL_BANKING, ISubTabs.CREDIT_ACCOUNT_SUMMARY),
	getXTransaction(ITabs.PERSONAL_BANKING, ISubTabs.TRANSACTIONS),
	getRegisteredBillers(ITabs.PERSONAL_BANKING, ISubTabs.BILLERS_LIST),
	payBills(ITabs.PERSONAL_BANKING, ISubTabs.BILL_PAYMENT),
	getChequeBookStatus(ITabs.PERSONAL_BANKING, ISubTabs.CHEQUE_BOOK_STATUS),
	getBenificiaryList(ITabs.PERSONAL_BANKING, ISubTabs.BENEFICIARY_LIST),
	
	/**
	 * Loan account
	 */
	getAllLoanAccountSummary(ITabs.LOAN_ACCOUNTS, ISubTabs.LOAN_SUMMARY),
	requestNewLoan(ITabs.LOAN_ACCOUNTS,ISubTabs.NEW_LOAN),
	calculateEMI(ITabs.LOAN_ACCOUNTS,ISubTabs.CALCULATE_EMI),
	getLoansPaymentScheduleSummary(ITabs.LOAN_ACCOUNTS,ISubTabs.LOAN_PAYMENT_SCHEDULE);
			
	/**
	 * Set only by the constructor, and always to a non-null literal, so equals in getMethodName is
	 * safe.
	 */
	private String tab;
	private String subTab;
	
	/**
	 * Enum constructors are implicitly private; each call above supplies tab first, then sub-tab.
	 */
	private Methods(String tab, String subTab) {
		this.tab = tab;
		this.subTab = subTab;
	}

	/**
	 * Gives Method name.
	 * @param tab - Tab name
	 * @param subTab - Sub tab name
	 * @return: Method name.
	 */
	public static String getMethodName(String tab, String subTab) {
		for (Methods methods : values()) {
			// The fields are the receivers of equals, so a null argument just fails to match and
			// leads to the exception below.
			if (methods.tab.equals(tab) && methods.subTab.equals(subTab)) {
				// toString is not overridden, so this is the constant's declared name, for example
				// "stopDebitCard"; renaming a constant changes the returned string.
				return methods.toString();
			}
		}
		// Raised for any pair absent from the table, including a null or misspelt argument.
		throw new IllegalStateException("Method name not found for " 
				+ tab + " and " + subTab + " combination. " +
				"Either the predefined interfaces has been " +
				"changed or an invalid implementation found.");
	}
}
