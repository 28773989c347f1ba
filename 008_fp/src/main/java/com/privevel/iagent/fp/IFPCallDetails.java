/*
 * Declares two per-call helpers: resolving the Customer behind an AbstractCallDetails and building
 * an FPLog for that call and a named function.
 */
package com.privevel.iagent.fp;

import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.common.pojo.Customer;
import com.privevel.iagent.fp.exception.FPCallDetailsExpection;
import com.privevel.iagent.logging.pojo.FPLog;

public interface IFPCallDetails {
	
	
	public Customer getCustomerData(AbstractCallDetails callDetails)
	throws FPCallDetailsExpection;
	
	public FPLog getFPLogger(AbstractCallDetails callDetails , String functionName)
	throws FPCallDetailsExpection;
}
