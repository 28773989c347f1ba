/*
 * Builds display data for loan-account screens and EMI simulations. preparePageData looks up the
 * implementation configured for a tab and subtab and creates it through ReflectionManager. It
 * calls the implementation's init with the call details, then invokes the method named from the
 * tab pair with the caller's arguments. The returned bean or list is mapped through the configured
 * field list into DataObjects. calculateEmi instead creates the loan type's simulator class
 * directly and maps each simulator result through the simulation fields stored for that loan type,
 * splitting the values into two priority lists.
 */
package com.privevel.iagent.fp.handlers;

import com.privevel.iagent.common.db.dao.LoanSimulatorDao;
import com.privevel.iagent.common.db.pojo.FPLoanType;
import com.privevel.iagent.common.db.pojo.LoanSimulationFieldDetails;
import com.privevel.iagent.common.db.pojo.PackageFunctionFieldDetails;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplDetails;
import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.common.pojo.DataObject;
import com.privevel.iagent.common.pojo.KeyValuePair;
import com.privevel.iagent.common.util.Methods;
import com.privevel.iagent.common.util.reflection.AbstractHandler;
import com.privevel.iagent.common.util.reflection.ReflectionManager;
import com.privevel.iagent.fp.ILoanAccount;
import com.privevel.iagent.fp.ILoanSimulator;
import com.privevel.iagent.fp.exception.LoanAccountException;
import com.privevel.iagent.gui.general.util.ObjectInitializer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;

public class LoanAccountHandler extends AbstractHandler {

    private static final Logger logger = Logger.getLogger(LoanAccountHandler.class);
    /**
     * Singleton obtained once in the constructor and used for every instance creation and method
     * lookup this handler makes.
     */
    private ReflectionManager reflectionManager;

    public LoanAccountHandler() {
        reflectionManager = ReflectionManager.getInstance();
    }

    public List<DataObject> preparePageData(String tabName, String subTabName, AbstractCallDetails callDetails, Object... objects) throws LoanAccountException {

        // Parameter types for the reflective lookup are the runtime classes of the arguments, so a
        // boxed number arrives as its wrapper type. A null or empty argument list leaves this
        // array empty, which describes a method with no parameters.
        Class<?>[] classArr = new Class[0];

        if (objects != null && objects.length > 0) {
            classArr = new Class[objects.length];
            for (int i = 0; i < objects.length; i++) {
                // A null argument throws NullPointerException here, before the try block, so it
                // reaches the caller unwrapped rather than as LoanAccountException.
                classArr[i] = objects[i].getClass();
            }
        }

        try {
            logger.debug("tabName: " + tabName);
            logger.debug("subtabName: " + subTabName);

            PackageFunctionImplDetails packageFunctionImplDetails = getImplClassDetails(tabName, subTabName);
            // A tab pair with no configured implementation is not treated as an error; the caller
            // simply gets an empty list.
            if (packageFunctionImplDetails == null) {
                logger.debug("*******************************************************");
                logger.debug("Implementation not found for Loan Accounts. Returning an arraylist of blank data objects");
                logger.debug("*******************************************************");
                return new ArrayList<DataObject>();
            }
            ILoanAccount iLoanAccount = (ILoanAccount) reflectionManager.getObject(packageFunctionImplDetails.getImplClass());
            logger.debug("object of " + packageFunctionImplDetails.getImplClass() + " has been created successfully");
            // init has to run before the data method so that the implementation holds the call
            // details. It is found by name with a single AbstractCallDetails parameter.
            reflectionManager.getMethod(packageFunctionImplDetails.getImplClass(),
                    "init",
                    new Class[]{AbstractCallDetails.class}).invoke(iLoanAccount, callDetails);

            // The data method's name is derived from the tab and subtab by Methods.getMethodName,
            // so the configured tab pair decides which method runs.
            Method method = reflectionManager.getMethod(packageFunctionImplDetails.getImplClass(),
                    Methods.getMethodName(tabName, subTabName),
                    classArr);
            logger.debug("Method " + packageFunctionImplDetails.getMethodName() + " retrieved successfully");

            // The fields stored under this implDetailId decide which properties of the result are
            // shown and under what display names.
            List<PackageFunctionFieldDetails> packageFunctionFieldDetailsList = getFields(packageFunctionImplDetails.getImplDetailId());
            logger.debug("list of fields to be shown retrieved for implDetailId " + packageFunctionImplDetails.getImplDetailId() + " retrieved successfully");

            if (logger.isDebugEnabled()) {
                logger.debug("Fields: \n ");
                for (PackageFunctionFieldDetails pkgFieldDetails : packageFunctionFieldDetailsList) {
                    logger.debug("Display Name: " + pkgFieldDetails.getDisplayName() + " Field Name: " + pkgFieldDetails.getFieldName() + "\n");
                }
            }

            List<DataObject> pageData = new ArrayList<DataObject>();
            // Only a declared return type of exactly java.util.List takes this branch, because the
            // check is an identity comparison. A method declared to return ArrayList or another
            // collection goes to the single-object branch and is mapped as one object.
            if (List.class == method.getReturnType()) {
                List<?> valueObject = (List<?>) method.invoke(iLoanAccount, objects);
                pageData = getDataToDisplay(valueObject, packageFunctionFieldDetailsList);
            } else {
                logger.debug("got return type a single object");
                Object valueObject = method.invoke(iLoanAccount, objects);
                pageData.add(getDataToDisplay(valueObject, packageFunctionFieldDetailsList));
            }
            return pageData;
        } catch (IllegalAccessException e) {
            logger.error("Exception: " + e, e);
            throw new LoanAccountException(e.getMessage());
        } catch (InvocationTargetException e) {
            // Exceptions thrown inside the implementation arrive wrapped, so the cause's message
            // is passed on and the caller sees the implementation's own error text.
            if (e.getCause() != null) {
                logger.error("Exception: ", e.getCause());
                throw new LoanAccountException(e.getCause().getMessage());
            } else {
                logger.error("Exception: " + e, e);
                throw new LoanAccountException(e.getMessage());
            }
        } catch (Throwable e) {
            logger.error("Exception: " + e, e);
            throw new LoanAccountException(e.getMessage());
        }
    }

    /**
     * Calculates the EMI through the loan type's simulator and maps each result
     * to a display object using the configured simulation fields.
     */
    @SuppressWarnings("unchecked")
    public List<DataObject> calculateEmi(AbstractCallDetails callDetails, FPLoanType loanType, BigDecimal amount, Integer installments, Double interestRate) throws Throwable {
        // The simulator class is named by the loan type and created on each call through
        // ObjectInitializer rather than ReflectionManager.
        ILoanSimulator loanSimulator = (ILoanSimulator) ObjectInitializer.createObject(loanType.getImplementedClass());
        List<?> valueObject = loanSimulator.calculateEMI(callDetails, loanType, amount, installments, interestRate);

        List<DataObject> pageData = new ArrayList<DataObject>();

        LoanSimulatorDao loanSimulatorDao = new LoanSimulatorDao();
        // The field list is fetched once by loan type id and reused for every simulator result.
        List<LoanSimulationFieldDetails> fieldDetails = loanSimulatorDao.findLoanType(loanType.getId());

        // Each simulator result becomes one DataObject, so an empty result list gives an empty
        // page.
        for (Iterator iter = valueObject.iterator(); iter.hasNext();) {
            Object simulatorResult = iter.next();
            DataObject fpObject = new DataObject();
            List<KeyValuePair> priority1 = new ArrayList<KeyValuePair>();
            List<KeyValuePair> priority0 = new ArrayList<KeyValuePair>();
            for (Iterator<LoanSimulationFieldDetails> fieldIter = fieldDetails.iterator(); fieldIter.hasNext();) {
                KeyValuePair keyValue = new KeyValuePair();
                LoanSimulationFieldDetails aField = fieldIter.next();
                logger.debug(aField.getDisplayName() + ", " + aField.getFieldName() + ", " + aField.getFieldId());
                keyValue.setKey(aField.getFieldName());
                keyValue.setDisplayName(aField.getDisplayName());
                // PropertyUtils reads the bean property named by the field name, and that name may
                // be a nested or indexed path. A missing property throws, and the exception leaves
                // this method unwrapped because the method declares Throwable.
                keyValue.setValue(PropertyUtils.getProperty(simulatorResult, aField.getFieldName()));
                // The flags are strings compared case-insensitively to "true", so a null flag
                // counts as false. A field flagged in both lists puts the same KeyValuePair into
                // each list. For example, a field with priority1 "TRUE" and priority0 "false" goes
                // only to priority1.
                if ("true".equalsIgnoreCase(aField.getPriority1())) {
                    priority1.add(keyValue);
                }

                if ("true".equalsIgnoreCase(aField.getPriority0())) {
                    priority0.add(keyValue);
                }
            }
            fpObject.setPriority0(priority0);
            fpObject.setPriority1(priority1);
            pageData.add(fpObject);
        }
        return pageData;
    }
}
