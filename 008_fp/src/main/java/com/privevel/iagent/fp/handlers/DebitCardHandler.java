/*
 * Builds display rows for a debit-card tab. It finds the implementation configured for the tab and
 * sub-tab, creates it by reflection as an IDebitCard, calls init with the call details, and then
 * calls the data method named from the tab pair with the given arguments. The result, either a
 * List or a single object, is mapped through getDataToDisplay with the configured field list. When
 * nothing is configured it returns an empty list; failures inside the try become
 * DebitCardException, a subclass of FPException.
 */
package com.privevel.iagent.fp.handlers;

import com.privevel.iagent.common.db.pojo.PackageFunctionFieldDetails;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplDetails;
import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.common.pojo.DataObject;
import com.privevel.iagent.common.util.Methods;
import com.privevel.iagent.common.util.reflection.AbstractHandler;
import com.privevel.iagent.common.util.reflection.ReflectionManager;
import com.privevel.iagent.fp.IDebitCard;
import com.privevel.iagent.fp.exception.DebitCardException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class DebitCardHandler extends AbstractHandler {

  private static final Logger logger = Logger.getLogger(DebitCardHandler.class);

  private ReflectionManager reflectionManager = ReflectionManager.getInstance();

  public List<DataObject> preparePageData(final String tabName, final String subTabName, final AbstractCallDetails callDetails,
      final Object... objects) throws DebitCardException {

    // Lookup parameter types come from the arguments' runtime classes; a null argument fails here,
    // outside the try, with NullPointerException.
    Class<?>[] classArr = new Class[0];

    if ((objects != null) && (objects.length > 0)) {
      classArr = new Class[objects.length];

      for (int i = 0; i < objects.length; i++) {
        classArr[i] = objects[i].getClass();
      }
    }

    try {
      logger.debug("tabName: " + tabName);
      logger.debug("subTabName: " + subTabName);

      final PackageFunctionImplDetails packageFunctionImplDetails = getImplClassDetails(tabName, subTabName);

      if (packageFunctionImplDetails != null) {
        final IDebitCard iDebitCard = (IDebitCard) this.reflectionManager.getObject(packageFunctionImplDetails.getImplClass());
        logger.debug("object of " + packageFunctionImplDetails.getImplClass() + " has been created successfully");

        // Runs before the data method so the implementation has the call details when it produces
        // data.
        this.reflectionManager.getMethod(packageFunctionImplDetails.getImplClass(), "init",
            new Class[] {AbstractCallDetails.class}).invoke(iDebitCard, callDetails);

        final Method method = this.reflectionManager.getMethod(packageFunctionImplDetails.getImplClass(), Methods.getMethodName(
            tabName, subTabName), classArr);

        logger.debug("Method " + packageFunctionImplDetails.getMethodName() + " retrieved successfully");

        final List<PackageFunctionFieldDetails> packageFunctionFieldDetailsList = getFields(packageFunctionImplDetails
            .getImplDetailId());

        logger.debug("list of fields to be shown retrieved for implDetailId "
            + packageFunctionImplDetails.getImplDetailId() + " retrieved successfully");

        /* For debugging purpose */

        if (logger.isDebugEnabled()) {

          // The field list is logged only when debug is enabled, so the loop is skipped otherwise.
          logger.debug("Fields: \n ");

          for (final PackageFunctionFieldDetails pkgFieldDetails : packageFunctionFieldDetailsList) {
            logger.debug("Display Name: " + pkgFieldDetails.getDisplayName() + " Field Name: "
                + pkgFieldDetails.getFieldName() + "\n");
          }
        }

        /* End of debugging */

        List<DataObject> pageData = new ArrayList<DataObject>();

        // The type match is exact, so only methods declared to return List are treated as many
        // rows; anything else, including ArrayList, becomes one row.
        if (List.class == method.getReturnType()) {
          // Neither branch checks for a null result; it goes to getDataToDisplay as returned.
          final List<?> valueObject = (List<?>) method.invoke(iDebitCard, objects);

          pageData = getDataToDisplay(valueObject, packageFunctionFieldDetailsList);

          return pageData;
        } else {
          final Object valueObject = method.invoke(iDebitCard, objects);
          pageData.add(getDataToDisplay(valueObject, packageFunctionFieldDetailsList));
          return pageData;
        }
      } else {
        logger.debug("******************************************************************");
        logger.debug("Implemented class not found for Debit cards. Returning an array of blank DataObject.");
        logger.debug("******************************************************************");
        return new ArrayList<DataObject>();
      }
    } catch (final IllegalAccessException e) {
      logger.error("Exception: " + e, e);
      throw new DebitCardException(e.getMessage());
    } catch (final InvocationTargetException e) {
      // When reflection wrapped an exception, the implementation's own message is rethrown,
      // although the log records the wrapper.
      if (e.getCause() != null) {
        logger.error("Exception: " + e, e);
        throw new DebitCardException(e.getCause().getMessage());
      } else {
        logger.error("Exception: " + e, e);
        throw new DebitCardException(e.getMessage());
      }
    } catch (final Throwable e) {
      // Also covers a failed IDebitCard cast or a failed method lookup, keeping only the message.
      logger.error("Exception: " + e, e);
      throw new DebitCardException(e.getMessage());
    }
  }
}
