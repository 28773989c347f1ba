/*
 * Turns a personal-banking tab and subtab into display data. The configured implementation class
 * is created through ReflectionManager and initialised with the call details through its init
 * method. Then the method named from the tab pair is invoked with the caller's arguments. Its
 * result, either a list or a single bean, is mapped through the configured field list into
 * DataObjects. A null result from the data method yields an empty list instead of a mapped object.
 */
package com.privevel.iagent.fp.handlers;

import com.privevel.iagent.common.db.pojo.PackageFunctionFieldDetails;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplDetails;
import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.common.pojo.DataObject;
import com.privevel.iagent.common.util.Methods;
import com.privevel.iagent.common.util.reflection.AbstractHandler;
import com.privevel.iagent.common.util.reflection.ReflectionManager;
import com.privevel.iagent.fp.IPersonalBanking;
import com.privevel.iagent.fp.exception.PersonalBankingException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class PersonalBankingHanlder extends AbstractHandler {

    private static final Logger logger = Logger.getLogger(PersonalBankingHanlder.class);
    private ReflectionManager reflectionManager;

    public PersonalBankingHanlder() {
        this.reflectionManager = ReflectionManager.getInstance();
    }

    public List<DataObject> preparePageData(String tabName, String subTabName, AbstractCallDetails callDetails, Object... objects) throws PersonalBankingException {

        // Parameter types come from each argument's runtime class. Null or absent arguments leave
        // the array empty, which matches a method with no parameters.
        Class<?>[] classArr = new Class[0];

        if (objects != null && objects.length > 0) {
            classArr = new Class[objects.length];
            for (int i = 0; i < objects.length; i++) {
                // A null argument fails here with NullPointerException. That happens outside the
                // try block, so it is not converted to PersonalBankingException.
                classArr[i] = objects[i].getClass();
            }
        }

        try {
            logger.debug("tabName: " + tabName);
            logger.debug("subtabName: " + subTabName);

            PackageFunctionImplDetails packageFunctionImplDetails = getImplClassDetails(tabName, subTabName);
            // A missing configuration gives an empty list rather than an exception.
            if (packageFunctionImplDetails == null) {
                logger.debug("*******************************************************");
                logger.debug("Implementation not found for Personal Banking. Returning an ArrayList of blank data objects");
                logger.debug("*******************************************************");
                return new ArrayList<DataObject>();
            }


            IPersonalBanking iPersonalBanking = (IPersonalBanking) reflectionManager.getObject(packageFunctionImplDetails.getImplClass());
            logger.debug("object of " + packageFunctionImplDetails.getImplClass() + " has been created successfully");
            // init must be invoked before the data method so the implementation has the call
            // details when the data method runs.
            reflectionManager.getMethod(packageFunctionImplDetails.getImplClass(), "init", new Class[]{AbstractCallDetails.class}).invoke(iPersonalBanking, callDetails);

            List<PackageFunctionFieldDetails> packageFunctionFieldDetailsList = getFields(packageFunctionImplDetails.getImplDetailId());
            logger.debug("Method " + Methods.getMethodName(tabName, subTabName) + " retrieved successfully");
            // The method is found by the name that Methods.getMethodName derives from the tab pair
            // and by the argument classes built above.
            Method method = reflectionManager.getMethod(packageFunctionImplDetails.getImplClass(), Methods.getMethodName(tabName, subTabName), classArr);
            logger.debug("list of fields to be shown retrieved for implDetailId " + packageFunctionImplDetails.getImplDetailId() + " retrieved successfully");

            if (logger.isDebugEnabled()) {
                logger.debug("Fields: \n ");
                for (PackageFunctionFieldDetails pkgFieldDetails : packageFunctionFieldDetailsList) {
                    logger.debug("Display Name: " + pkgFieldDetails.getDisplayName() + " Field Name: " + pkgFieldDetails.getFieldName() + "\n");
                }
            }

            List<DataObject> pageData = new ArrayList<DataObject>();

            // The identity check matches only a declared return type of java.util.List. Any other
            // declared type, including List subtypes, is treated as a single object.
            if (List.class == method.getReturnType()) {
                List<?> valueObject = (List<?>) method.invoke(iPersonalBanking, objects);
                // A null list is logged as a warning and answered with the still-empty pageData
                // rather than passed to getDataToDisplay.
                if (valueObject == null) {
                    logger.warn("Unable to retreive any data from method name " + method.getName() + " and implementing class " + packageFunctionImplDetails.getImplClass());
                    return pageData;
                }
                pageData = getDataToDisplay(valueObject, packageFunctionFieldDetailsList);
            } else {
                Object valueObject = method.invoke(iPersonalBanking, objects);
                // A null single result also gives an empty list, not a list holding one empty
                // DataObject.
                if (valueObject == null) {
                    logger.warn("Unable to retreive any data from method name " + method.getName() + " and implementing class " + packageFunctionImplDetails.getImplClass());
                    return pageData;
                }
                pageData.add(getDataToDisplay(valueObject, packageFunctionFieldDetailsList));
            }
            logger.debug(method.getName() + " return values are " + pageData);
            return pageData;
        } catch (IllegalAccessException e) {
            logger.error("Exception caught: " + e.getMessage(), e);
            throw new PersonalBankingException(e.getMessage());
        } catch (InvocationTargetException e) {
            // The implementation's own exception is unwrapped so its message reaches the caller,
            // and the wrapper's message is used only when no cause is present.
            if (e.getCause() != null) {
                logger.error("Exception: " + e.getCause().getMessage(), e.getCause());
                throw new PersonalBankingException(e.getCause().getMessage());
            } else {
                logger.error("Exception: " + e.getMessage(), e);
                throw new PersonalBankingException(e.getMessage());
            }
        } catch (Exception e) {
            logger.error("Exception: " + e.getMessage(), e);
            throw new PersonalBankingException(e.getMessage());
        }
    }
}
