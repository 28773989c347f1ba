/*
 * Serves call-detail data through the implementation configured under the FP_Call_Details tab and
 * sub-tab, created by reflection as an IFPCallDetails. getFPLogger asks it for an FPLog for an
 * event type, and getCustomerData asks it for the Customer of the call; both methods repeat the
 * same lookup. Failures, including missing configuration, are logged and rethrown as
 * FPCallDetailsExpection.
 */
package com.privevel.iagent.fp.handlers;

import com.privevel.iagent.common.db.pojo.PackageFunctionImplDetails;
import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.common.pojo.Customer;
import com.privevel.iagent.common.util.reflection.AbstractHandler;
import com.privevel.iagent.common.util.reflection.ReflectionManager;
import com.privevel.iagent.fp.IFPCallDetails;
import com.privevel.iagent.fp.exception.FPCallDetailsExpection;
import com.privevel.iagent.logging.pojo.FPLog;

import org.apache.log4j.Logger;

public class FPCallDetailsHandler extends AbstractHandler {

	private static final Logger logger = Logger.getLogger(FPCallDetailsHandler.class);

	private ReflectionManager reflectionManager = ReflectionManager.getInstance();

	public FPLog getFPLogger(final AbstractCallDetails callDetails, final String eventType) throws FPCallDetailsExpection {

		try {

			// A null lookup result is not checked; the NullPointerException it causes is wrapped
			// by the catch.
			final PackageFunctionImplDetails packageFunctionImplDetails = getImplClassDetails("FP_Call_Details",
					"FP_Call_Details");

			final IFPCallDetails fpLogger = (IFPCallDetails) this.reflectionManager.getObject(packageFunctionImplDetails
					.getImplClass());
			logger.debug("object of " + packageFunctionImplDetails.getImplClass() + " has been created successfully");

			final FPLog valueObject = fpLogger.getFPLogger(callDetails, eventType);

			logger.debug("Method " + packageFunctionImplDetails.getMethodName() + " retrieved successfully");

			return valueObject;

		} catch (final Throwable e) {
			logger.error("Exception: " + e.getMessage(), e);
			throw new FPCallDetailsExpection(e.getMessage());
		}
	}

	/**
	 * Uses the same lookup and creation as getFPLogger but delegates to the customer-data method
	 * instead.
	 */
	public Customer getCustomerData(final AbstractCallDetails callDetails) throws FPCallDetailsExpection {

		try {

			final PackageFunctionImplDetails packageFunctionImplDetails = getImplClassDetails("FP_Call_Details",
					"FP_Call_Details");

			final IFPCallDetails fpCallDetails = (IFPCallDetails) this.reflectionManager.getObject(packageFunctionImplDetails
					.getImplClass());
			logger.debug("object of " + packageFunctionImplDetails.getImplClass() + " has been created successfully");

			final Customer customer = fpCallDetails.getCustomerData(callDetails);

			logger.debug("Method " + packageFunctionImplDetails.getMethodName() + " retrieved successfully");

			return customer;

		} catch (final Throwable e) {
			logger.error("Exception: " + e.getMessage(), e);
			// Only the message is passed on; the cause's stack trace is kept only in the log.
			throw new FPCallDetailsExpection(e.getMessage());
		}
	}
}
