/*
 * Fetches product lists for a customer through the implementation configured under the
 * Product_Summary tab and sub-tab, built by reflection as an ICustomerProduct. Both methods repeat
 * the same lookup and differ only in which interface method they call. Any failure is logged and
 * rethrown as BackOfficeFollowUpException with only the message.
 */
package com.privevel.iagent.fp.handlers;

import com.privevel.iagent.common.db.pojo.PackageFunctionImplDetails;
import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.common.util.reflection.AbstractHandler;
import com.privevel.iagent.common.util.reflection.ReflectionManager;
import com.privevel.iagent.fp.ICustomerProduct;
import com.privevel.iagent.fp.exception.BackOfficeFollowUpException;

import java.util.List;

import org.apache.log4j.Logger;

public class CustomerProductHandler extends AbstractHandler {

  private static final Logger logger = Logger.getLogger(CustomerProductHandler.class);

  private ReflectionManager reflectionManager = ReflectionManager.getInstance();

  public List<String> getProductSummary(final AbstractCallDetails callDetails, final String uid) throws BackOfficeFollowUpException {

    try {
      logger.debug("tabName:   PRODUCT_SUMMARY");

      // No null check follows; when nothing is configured, the getImplClass call throws
      // NullPointerException, which the catch wraps into BackOfficeFollowUpException.
      final PackageFunctionImplDetails packageFunctionImplDetails = getImplClassDetails("Product_Summary", "Product_Summary");

      final ICustomerProduct iCustomerProduct = (ICustomerProduct) this.reflectionManager.getObject(packageFunctionImplDetails
          .getImplClass());
      logger.debug("object of " + packageFunctionImplDetails.getImplClass() + " has been created successfully");

      final List<String> customerProduct = iCustomerProduct.getCustomerProduct(callDetails, uid);

      logger.debug("Method " + packageFunctionImplDetails.getMethodName() + " retrieved successfully");

      return customerProduct;

    } catch (final Throwable e) {
      logger.error("Exception: " + e, e);
      // The cause is not chained, so its stack trace appears only in the error log.
      throw new BackOfficeFollowUpException(e.getMessage());
    }
  }

  /**
   * Uses the same lookup as getProductSummary but asks the implementation for the bank's products
   * instead of the customer's.
   */
  public List<String> getBankProduct(final AbstractCallDetails callDetails, final String uid) throws BackOfficeFollowUpException {

    try {
      logger.debug("tabName:   PRODUCT_SUMMARY");

      final PackageFunctionImplDetails packageFunctionImplDetails = getImplClassDetails("Product_Summary", "Product_Summary");

      final ICustomerProduct iCustomerProduct = (ICustomerProduct) this.reflectionManager.getObject(packageFunctionImplDetails
          .getImplClass());
      logger.debug("object of " + packageFunctionImplDetails.getImplClass() + " has been created successfully");

      final List<String> customerProduct = iCustomerProduct.getBankProduct(callDetails, uid);

      logger.debug("Method " + packageFunctionImplDetails.getMethodName() + " retrieved successfully");

      return customerProduct;

    } catch (final Throwable e) {
      logger.error("Exception: " + e, e);
      throw new BackOfficeFollowUpException(e.getMessage());
    }
  }
}
