/*
 * Declares a lookup of a customer's rights for one call, answered as a LoginResult or failing with
 * ClientRightsExpection.
 */
package com.privevel.iagent.fp;

import com.privevel.iagent.admin.authentication.LoginResult;
import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.fp.exception.ClientRightsExpection;

public interface IClientRight {
	
	public LoginResult getCustomerRights(AbstractCallDetails callDetails, String customerId)
	throws ClientRightsExpection;
}
