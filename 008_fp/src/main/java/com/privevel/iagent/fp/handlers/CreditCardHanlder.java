/*
 * Builds display rows for a credit-card tab by finding the implementation class configured for the
 * tab and sub-tab, creating it by reflection as an ICreditCard, and calling its init with the call
 * details before the data method. The data method is chosen by a name derived from the tab and
 * sub-tab and by the runtime classes of the extra arguments. Its result is passed, with the
 * configured field list, to getDataToDisplay. Missing configuration or a null result yields an
 * empty list, and failures inside the try are rethrown as CreditCardException carrying only a
 * message.
 */
package com.privevel.iagent.fp.handlers;

import com.privevel.iagent.common.db.pojo.PackageFunctionFieldDetails;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplDetails;
import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.common.pojo.DataObject;
import com.privevel.iagent.common.util.Methods;
import com.privevel.iagent.common.util.reflection.AbstractHandler;
import com.privevel.iagent.common.util.reflection.ReflectionManager;
import com.privevel.iagent.fp.ICreditCard;
import com.privevel.iagent.fp.exception.CreditCardException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class CreditCardHanlder extends AbstractHandler {

  private static final Logger logger = Logger.getLogger(CreditCardHanlder.class);

  private ReflectionManager reflectionManager = ReflectionManager.getInstance();

  public List<DataObject> preparePageData(final String tabName, final String subTabName, final AbstractCallDetails callDetails,
      final Object... objects) throws CreditCardException {

    // Parameter types for the method lookup come from the runtime classes of the extra arguments;
    // with no arguments the array stays empty, so a no-argument method is looked up.
    Class<?>[] classArr = new Class[0];

    if ((objects != null) && (objects.length > 0)) {
      classArr = new Class[objects.length];

      for (int i = 0; i < objects.length; i++) {
        // A null element throws NullPointerException here, before the try, so it is not wrapped in
        // CreditCardException.
        classArr[i] = objects[i].getClass();
      }
    }

    try {
      logger.debug("tabName: " + tabName);
      logger.debug("subTabName: " + subTabName);

      final PackageFunctionImplDetails packageFunctionImplDetails = getImplClassDetails(tabName, subTabName);

      // Missing configuration for this tab pair is treated as no data, not as an error.
      if (packageFunctionImplDetails == null) {
        logger.debug("*******************************************************");
        logger.debug("Implementation not found for Credit cards. Returning an arraylist of blank data objects");
        logger.debug("*******************************************************");
        return new ArrayList<DataObject>();
      }

      final ICreditCard iCreditCard = (ICreditCard) this.reflectionManager.getObject(packageFunctionImplDetails.getImplClass());
      logger.debug("object of " + packageFunctionImplDetails.getImplClass() + " has been created successfully");

      // init must run before the data method so the implementation holds the call details when it
      // builds its result.
      this.reflectionManager.getMethod(packageFunctionImplDetails.getImplClass(), "init", new Class[] {AbstractCallDetails.class})
          .invoke(iCreditCard, callDetails);

      // Example: for objects {"1234"} the lookup seeks the name derived from tabName and
      // subTabName, taking a single String.
      final Method method = this.reflectionManager.getMethod(packageFunctionImplDetails.getImplClass(), Methods.getMethodName(tabName,
          subTabName), classArr);

      final List<PackageFunctionFieldDetails> packageFunctionFieldDetailsList = getFields(packageFunctionImplDetails
          .getImplDetailId());

      logger.debug("list of fields to be shown retrieved for implDetailId "
          + packageFunctionImplDetails.getImplDetailId() + " retrieved successfully");

      logger.debug("Fields: \n ");

      for (final PackageFunctionFieldDetails pkgFieldDetails : packageFunctionFieldDetailsList) {
        logger.debug("Display Name: " + pkgFieldDetails.getDisplayName() + " Field Name: "
            + pkgFieldDetails.getFieldName() + "\n");
      }

      List<DataObject> pageData = new ArrayList<DataObject>();

      // The comparison is exact, so a method declared to return ArrayList or Collection takes the
      // single-object branch, and its whole result becomes one row.
      if (List.class == method.getReturnType()) {
        final List<?> valueObject = (List<?>) method.invoke(iCreditCard, objects);

        if (valueObject == null) {
          logger.warn("Unable to retreive any data from method name " + method.getName() +
              " and implementing class " + packageFunctionImplDetails.getImplClass());

          // A null result returns the empty list instead of passing null to getDataToDisplay.
          return pageData;
        }

        pageData = getDataToDisplay(valueObject, packageFunctionFieldDetailsList);
      } else {
        final Object valueObject = method.invoke(iCreditCard, objects);

        if (valueObject == null) {
          logger.warn("Unable to retreive any data from method name " + method.getName() +
              " and implementing class " + packageFunctionImplDetails.getImplClass());

          return pageData;
        }

        pageData.add(getDataToDisplay(valueObject, packageFunctionFieldDetailsList));
      }

      logger.debug(method.getName() + " return values are " + pageData);

      return pageData;
    } catch (final IllegalAccessException e) {
      logger.error("Exception: ", e);
      throw new CreditCardException(e.getMessage());
    } catch (final InvocationTargetException e) {
      // Reflection wraps exceptions thrown inside the implementation; unwrapping puts the
      // implementation's own message into the thrown CreditCardException.
      if (e.getCause() != null) {
        logger.error("Exception: " + e, e.getCause());
        throw new CreditCardException(e.getCause().getMessage());
      } else {
        logger.error("Exception: " + e, e);
        throw new CreditCardException(e.getMessage());
      }
    } catch (final Throwable e) {
      logger.error("Exception: " + e, e);
      throw new CreditCardException(e.getMessage());
    }
  }
}
