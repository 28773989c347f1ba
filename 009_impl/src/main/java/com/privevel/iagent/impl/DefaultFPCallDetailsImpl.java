/*
 * Default IFPCallDetails over the CallDetails pojo: it builds a Customer and an FPCallLog straight
 * from the call's fields, with no lookup. Both methods cast the given details to CallDetails, so
 * any other AbstractCallDetails subtype fails with an FPCallDetailsExpection.
 */
package com.privevel.iagent.impl;

import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.common.pojo.Customer;
import com.privevel.iagent.fp.IFPCallDetails;
import com.privevel.iagent.fp.exception.FPCallDetailsExpection;
import com.privevel.iagent.impl.pojo.CallDetails;
import com.privevel.iagent.impl.pojo.FPCallLog;
import com.privevel.iagent.logging.pojo.FPLog;

import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Default IFPCallDetails: the customer and the FP log are built from the call details given
 * (customer id, ANI, DN and call id of the default CallDetails).
 */
public class DefaultFPCallDetailsImpl implements IFPCallDetails {

	private static final Logger logger = Logger.getLogger(DefaultFPCallDetailsImpl.class);

	public Customer getCustomerData(AbstractCallDetails callDetails) throws FPCallDetailsExpection {
		try {
			// A non-CallDetails argument throws ClassCastException here, which the catch turns
			// into FPCallDetailsExpection.
			CallDetails details = (CallDetails) callDetails;
			Customer customer = new Customer();
			customer.setCustomerId(details.getCustomerId());
			// The name is derived from the id, for example id 42 gives "Customer 42".
			customer.setCustomerNameEnglish("Customer " + details.getCustomerId());
			customer.setCustomerType("Individual");
			// The caller's ANI fills both the phone and the mobile number; a null ANI leaves both
			// null.
			customer.setPhoneNumber1(details.getAni());
			customer.setMobileNumber(details.getAni());
			customer.setLanguage(details.getCallLanguage());
			return customer;
		} catch (Exception e) {
			logger.error(e);
			throw new FPCallDetailsExpection(e.getMessage());
		}
	}

	public FPLog getFPLogger(AbstractCallDetails callDetails, String functionName) throws FPCallDetailsExpection {
		try {
			CallDetails details = (CallDetails) callDetails;
			// The log time is taken when this method runs, not from the call's start time.
			return new FPCallLog(details.getCallUniqueId(), details.getCustomerId(), details.getAni(), details.getDn(),
					functionName, new Date());
		} catch (Exception e) {
			logger.error(e);
			throw new FPCallDetailsExpection(e.getMessage());
		}
	}
}
