/*
 * Sub-tab names for the I-Agent screens, grouped by the tab they belong to. Methods pairs each
 * value with an ITabs value, and getMethodName compares both with equals to choose an operation
 * name.
 */
package com.privevel.iagent.common.util;

/**
 * Sub tabs of the I-Agent application.
 * 
 */
public interface ISubTabs {
	
	/**
	 * Personal banking
	 */
	static final String ACCOUNT_SUMMARY= "Account_Summary";
	/**
	 * Interface fields are implicitly public, static and final. Each value is matched
	 * case-sensitively, so a caller must send the exact string.
	 */
	static final String ALL_ACCOUNT_SUMMARY= "All_Account_Summary";
	/**
	 * "Debit_Accounts" lives under the personal banking tab and is separate from the debit card
	 * tab's values.
	 */
	static final String DEBIT_ACCOUNT_SUMMARY="Debit_Accounts";
	static final String CREDIT_ACCOUNT_SUMMARY="Credit_Accounts";
	static final String TRANSACTIONS= "Transactions";
	static final String GENERAL= "General";
	static final String FUND_TRANSFER= "Fund_Transfer";
	static final String BILLS= "Bills";
	static final String CHEQUE_BOOK="Cheque_Book";
	static final String CHEQUE_STATUS="Cheque_Status";
	static final String STATEMENT = "Statement";
	/**
	 * Unlike most values here, this one has no underscores, so "Post_Dated_Cheques" would not
	 * match.
	 */
	static final String POST_DATED_CHEQUE="PostDatedCheques";
	static final String REJECTED_CHEQUE="RejectedCheques";
	static final String RETURNED_CHEQUE="ReturnedCheques";
	static final String ACCOUNT_DETAILS="Account_Details";
	static final String BILLERS_LIST="Billers_List";
	static final String BILL_PAYMENT="Bill_Payment";
	/**
	 * "ChequeBookStatus" differs from "Cheque_Status"; the two map to different operations.
	 */
	static final String CHEQUE_BOOK_STATUS="ChequeBookStatus";
	static final String BENEFICIARY_LIST="BeneficiaryList";
	
	/**
	 * Credit cards
	 */
	static final String CREDIT_CARD_SUMMARY= "Credit_Card_Summary";
	/**
	 * Changing any value here changes which incoming tab and sub-tab pairs resolve in Methods.
	 */
	static final String BLOCKED_CREDIT_CARD_SUMMARY= "Blocked_Credit_Card_Summary";
	static final String ACTIVE_CREDIT_CARD_SUMMARY= "Active_Credit_Card_Summary";
	static final String CREDIT_CARD_CHARGE_BACK="Credit_Card_Charge_back";
	static final String CREDIT_CARD_PAYMENTS="Credit_Card_Payments";
	static final String CREDIT_CARD_RECENT_TRANSACTIONS="Credit_Card_Recent_Transactions";
	static final String CREDIT_CARD_BLOCK="Credit_Card_Block";
	/**
	 * The value ends in "_All", which differs from the plain block value only by that suffix.
	 */
	static final String CREDIT_CARD_BLOCK_All="Credit_Card_Block_All";
	static final String CREDIT_CARD_ACTIVATION="Credit_Card_Activation";
	static final String CREDIT_CARD_ACTIVATION_All="Credit_Card_Activation_All";
	static final String CREDIT_CARDS_DETAIL="Credit_Cards_Details";
	static final String CREDIT_CARD_MINISTATEMENT="Credit_Card_Ministatement";
	
	/**
	 * Debit cards
	 */
	static final String DEBIT_CARD_SUMMARY= "Debit_Card_Summary";
	/**
	 * Debit card values are only compared within the debit card tab, so each pair stays unique.
	 */
	static final String BLOCKED_DEBIT_CARD_SUMMARY= "Blocked_Debit_Card_Summary";
	static final String ACTIVE_DEBIT_CARD_SUMMARY= "Active_Debit_Card_Summary";
	static final String DEBIT_CARD_TRANSACTION="Debit_Card_Transaction";
	static final String DEBIT_CARD_BLOCK="Debit_Card_Block";
	static final String DEBIT_CARD_BLOCK_All="Debit_Card_Block_All";
	static final String DEBIT_CARD_UNBLOCK="Debit_Card_Unblock";
	static final String DEBIT_CARD_UNBLOCK_All="Debit_Card_Unblock_All";
	static final String DEBIT_CARD_NUMBERS_DETAILS="Debit_Card_numbers_Details";
	static final String DEBIT_CARD_STATUS="Debit_Card_Status";
	/**
	 * "Debit_Card_List" maps to getAllDebitCardList.
	 */
	static final String DEBIT_CARD_LIST="Debit_Card_List";
	
	
	/**
	 * Loan accounts
	 */
	static final String LOAN_SUMMARY= "Loan_Summary";
	/**
	 * Loan values pair with the loan accounts tab.
	 */
	static final String NEW_LOAN= "New_Loan";
	static final String LOAN_PAYMENT_SCHEDULE="Loan_Payment_Schedule";
	static final String CALCULATE_EMI="Calculate_EMI";
}
