/*
 * Base for credit cards: a public card number field with abstract accessors.
 */
package com.privevel.iagent.fp.abstr;

public abstract class FPCreditCard {
	public String cardNumber;
	
	public abstract String getCardNumber();
	
	public abstract void setCardNumber(String cardNumber);
}
