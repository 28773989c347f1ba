/*
 * Base for loan accounts: a public account number field with abstract accessors.
 */
package com.privevel.iagent.fp.abstr;

public abstract class FPLoanAccount {
	public String accountNumber;
	
	public abstract String getAccountNumber();
	
	public abstract void setAccountNumber(String accountNumber);
}
