/*
 * Base for bill records: a public amountInput string with abstract accessors.
 */
package com.privevel.iagent.fp.abstr;

public abstract class FPBillRecord {
	public String amountInput;

	/**
	 * @return the amountInput
	 */
	public abstract String getAmountInput();

	public abstract void setAmountInput(String amountInput);
}
