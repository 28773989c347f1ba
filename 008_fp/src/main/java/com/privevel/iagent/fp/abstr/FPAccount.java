/*
 * Base for account types: a public account number field with abstract accessors.
 */
package com.privevel.iagent.fp.abstr;

public abstract class FPAccount {
	public String accountNumber;
	
	
	public abstract void setAccountNumber(String accountNum);
	
	public abstract String getAccountNumber();
}
