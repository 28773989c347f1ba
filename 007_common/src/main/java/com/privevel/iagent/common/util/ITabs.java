package com.privevel.iagent.common.util;

/**
 * Different tabs of the I-Agent application.
 * 
 */
public interface ITabs {
	
	/**
	 * Personal banking
	 */
	public static final String PERSONAL_BANKING="Personal_Banking";
	
	/**
	 * Credit cards
	 */
	public static final String CREDIT_CARDS="Credit_Cards";
	

	/**
	 * Debit cards
	 */
	public static final String DEBIT_CARDS="Debit_Cards";

	/**
	 * Loan accounts
	 */
	public static final String LOAN_ACCOUNTS= "Loan_Accounts";
	
	/**
	 * GI Data
	 */
	public static final String GI_TAB= "GI_TAB";

	/**
	 * Last x Calls 
	 */
	public static final String LXC_TAB= "LXC_TAB";
	
	/**
	 * Like the tabs above, these values are compared exactly by Methods.getMethodName. GI_TAB and
	 * LXC_TAB are also passed there as their own sub tab.
	 */
	public static final String Call_Details = "Call_Details";
	
	public static final String FP_Call_Details = "FP_Call_Details";
		
	public static final String Security_Questions = "Security_Questions";

}
