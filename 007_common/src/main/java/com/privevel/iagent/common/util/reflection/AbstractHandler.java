package com.privevel.iagent.common.util.reflection;

import com.privevel.iagent.common.db.dao.DBManager;
import com.privevel.iagent.common.db.pojo.PackageFunctionFieldDetails;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplDetails;
import com.privevel.iagent.common.pojo.DataObject;
import com.privevel.iagent.common.pojo.KeyValuePair;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;

/**
 * Base for handlers that turn arbitrary beans into DataObjects for the call details table. Which
 * properties are read is driven by field rows loaded through DBManager.
 */
public abstract class AbstractHandler {
	private static final Logger logger = Logger.getLogger(AbstractHandler.class);
	
	public AbstractHandler() {
		
	}
	/**
	 * To get the list of {@link DataObject} which contains the list of required fields that should be displayed in the call details table.
	 * <p> This method takes the objects for which we have to give the call details, and gives the list of necessary fields to be displayed.</p>
	 * @param objList objects for which we have to give the call details.
	 * @param fieldDetails the fields to be read from each object.
	 * @return fpObjList The list of {@link DataObject} which contains list of required fields.
	 * @throws IllegalAccessException If object does not contain the accessable filed.
	 * @throws NoSuchMethodException If get method of particular property is not found
	 */
	public List<DataObject> getDataToDisplay(List<?> objList, List<PackageFunctionFieldDetails> fieldDetails) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
		List<DataObject> fpObjList = new ArrayList<DataObject>();
		DataObject fpObject;
		List<KeyValuePair> priority0;
		List<KeyValuePair> priority1;
		try {
			Iterator<?> iter = objList.iterator();
			while(iter.hasNext()){
				Object obj = iter.next();
				fpObject = new DataObject();
				// Fresh lists for each object, so rows never share entries. Each list keeps the
				// order of fieldDetails.
				priority1 = new ArrayList<KeyValuePair>();
				priority0 = new ArrayList<KeyValuePair>();
				Iterator<PackageFunctionFieldDetails> setIter=fieldDetails.iterator();
				while(setIter.hasNext()){
					KeyValuePair keyValue= new KeyValuePair();
					PackageFunctionFieldDetails aField = setIter.next();
					logger.debug(aField.getDisplayName()+", "+aField.getFieldName()+", "+aField.getFieldId());
					keyValue.setKey(aField.getFieldName());
					keyValue.setDisplayName(aField.getDisplayName() == null ? null : aField.getDisplayName().getName());
					// PropertyUtils.getProperty reads through the bean getter, so fieldName must
					// be a bean property name: "accountNo" is read via getAccountNo(). A missing
					// getter throws NoSuchMethodException and abandons the whole result, including
					// rows already built.
					keyValue.setValue(PropertyUtils.getProperty(obj, aField.getFieldName()));
					// A field flagged in both priorities goes into both lists as the same
					// KeyValuePair instance. A field flagged in neither is still read but then
					// dropped. The match ignores case, and a null flag counts as false.
					if ("true".equalsIgnoreCase(aField.getPriority1())){
						priority1.add(keyValue);
					}
					if ("true".equalsIgnoreCase(aField.getPriority0())){
						priority0.add(keyValue);
					}
				}
				// Both lists are always set, so an empty fieldDetails yields rows with two empty
				// lists rather than null ones.
				fpObject.setPriority0(priority0);
				fpObject.setPriority1(priority1);
				fpObjList.add(fpObject);
			}
		} catch (IllegalAccessException e) {
			logger.error(e);
			throw e;
		} catch (NoSuchMethodException e) {
			logger.error(e);
			throw e;
		} catch (InvocationTargetException e) {
			logger.error(e);
			throw e;
		}
		return fpObjList;
	}

	/**
	 * To get the {@link DataObject} which contains the list of required fields that should be displayed in the call details table.
	 * <p> This method takes the object for which we have to give the call details, and gives the list of necessary fields to be displayed.</p>
	 * @param obj onject for which we have to give the call details.
	 * @param fieldDetails the fields to be read from the object.
	 * @return fpObject The {@link DataObject} which contains list of required fields.
	 * @throws IllegalAccessException If object does not contain the accessable filed.
	 * @throws NoSuchMethodException If get method of particular property is not found
	 */
	public DataObject getDataToDisplay(Object obj, List<PackageFunctionFieldDetails> fieldDetails) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException{
		DataObject fpObject = new DataObject();
		List<KeyValuePair> priority1 = new ArrayList<KeyValuePair>();
		List<KeyValuePair> priority0 = new ArrayList<KeyValuePair>();
		try{
			Iterator<PackageFunctionFieldDetails> setIter=fieldDetails.iterator();
			while(setIter.hasNext()){
				KeyValuePair keyValue= new KeyValuePair();
				PackageFunctionFieldDetails aField = setIter.next();
				keyValue.setKey(aField.getFieldName());
				keyValue.setDisplayName(aField.getDisplayName() == null ? null : aField.getDisplayName().getName());
				keyValue.setValue(PropertyUtils.getProperty(obj, aField.getFieldName()));
				if ("true".equalsIgnoreCase(aField.getPriority1())){
					priority1.add(keyValue);
				}
				if ("true".equalsIgnoreCase(aField.getPriority0())){
					priority0.add(keyValue);
				}
			}
		} catch (IllegalAccessException e) {
			logger.error(e);
			throw e;
		} catch (InvocationTargetException e) {
			logger.error(e);
			throw e;
		} catch (NoSuchMethodException e) {
			logger.error(e);
			throw e;
		}
		// Set after the loop, so an empty field list still gives two empty, non-null lists.
		fpObject.setPriority0(priority0);
		fpObject.setPriority1(priority1);
		return fpObject;
	}
	
	/**
	 * To get the implemented class details for a service
	 * 
	 * @param tabName the name of the tab
	 * @param subTabName the name of the subtab
	 * @return PackageFunctionImplDetails object
	 */
	public PackageFunctionImplDetails getImplClassDetails(String tabName, String subTabName){
		// The lookup key is the tab and subtab pair. Whatever DBManager returns, null included, is
		// passed through as is.
		return DBManager.getInstance().getImplementedClassAndMethod(tabName, subTabName);
	}
	
	/**
	 * To get the list of fields for the call details
	 * 
	 * @param impl_detail_id the id of the implemented class details
	 */
	public List<PackageFunctionFieldDetails> getFields(int impl_detail_id) {
		return DBManager.getInstance().getFieldList(impl_detail_id);
	}
}
