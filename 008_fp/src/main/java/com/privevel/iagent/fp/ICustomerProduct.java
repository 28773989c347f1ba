/*
 * Declares two per-call lookups for a customer, one for the customer's products and one for the
 * bank's, each returning strings or failing with BackOfficeFollowUpException.
 */
package com.privevel.iagent.fp;

import com.privevel.iagent.common.interfaces.IAgentInterface;
import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.fp.exception.BackOfficeFollowUpException;

import java.util.List;

public interface ICustomerProduct extends IAgentInterface {
	public List<String> getCustomerProduct(AbstractCallDetails callDetails, String customerId)
	throws BackOfficeFollowUpException;

	public List<String> getBankProduct(AbstractCallDetails callDetails, String customerId)
	throws BackOfficeFollowUpException;
}
