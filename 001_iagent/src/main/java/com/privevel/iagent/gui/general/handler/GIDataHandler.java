package com.privevel.iagent.gui.general.handler;

import com.privevel.iagent.common.db.pojo.PackageFunctionFieldDetails;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplDetails;
import com.privevel.iagent.common.pojo.DataObject;
import com.privevel.iagent.common.util.reflection.AbstractHandler;
import com.privevel.iagent.common.util.reflection.ReflectionManager;
import com.privevel.iagent.gui.general.abstrct.IGIData;
import com.privevel.iagent.gui.general.exception.GeneralInfoException;
import com.privevel.iagent.gui.general.pojo.CallVariable;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class GIDataHandler extends AbstractHandler
{
	private static Logger logger = Logger.getLogger(GIDataHandler.class);

	private ReflectionManager reflectionManager = ReflectionManager.getInstance();

	/**
	 * Fetches the General Information data from the configured implementation class
	 * and prepares it for display; returns null if no implementation class is configured
	 * @param callVariableList
	 * @return
	 * @throws GeneralInfoException 
	 */
	public DataObject getGIData(ArrayList<CallVariable> callVariableList, String eventType) throws GeneralInfoException
	{
		try {
			//Get the implementation class name to call 
			PackageFunctionImplDetails implDetails = getImplClassDetails ("GI_TAB", "GI_TAB");
			if(implDetails==null)
			{
				logger.warn("There is no implementation class entry found in database. Not able to show anything in General Information Panel.");
				return null;
			}
			//create the object of the class for call
			IGIData giData = (IGIData)reflectionManager.getObject(implDetails.getImplClass());
			
			boolean isDebug = logger.isDebugEnabled();
			if(isDebug){ 
				logger.debug("object of "+implDetails.getImplClass()+ " has been created successfully");
			}
			//call the implemented method, it will return an object having the field names specified 
			//in Database with their values
			Object returnedValues = giData.getGIData(callVariableList, eventType);
			
			//get the list of fields to be shown
			List<PackageFunctionFieldDetails> fieldsToShow = getFields(implDetails.getImplDetailId());
			
			if(isDebug){
				logger.debug("list of fields to be shown retrieved for implDetailId "+implDetails.getImplDetailId()+" retrieved successfully");
				logger.debug("Fields: \n ");
				for (PackageFunctionFieldDetails pkgFieldDetails : fieldsToShow)
				{
					logger.debug("Display Name: "+pkgFieldDetails.getDisplayName()+" Field Name: "+pkgFieldDetails.getFieldName()+"\n");
				}
			}
			logger.debug("GI Return Object:"+returnedValues);
			//prepare the data object to be shown to the user
			DataObject doObject = getDataToDisplay(returnedValues, fieldsToShow);
			logger.debug("GI Return Object to Flex is "+doObject);
			return doObject;
		}catch(InstantiationException e){
			logger.error("Implemented Class dose not contain default constructer:",e);
			throw new GeneralInfoException("Implemented Class dose not contain default constructer:"+e);
		}catch(IllegalAccessException e){
			logger.error("IllegalAccessException:",e);
			throw new GeneralInfoException("IllegalAccessException:"+e.getMessage());
		}catch(ClassNotFoundException e){
			logger.error("Implemented Class Not Found:",e);
			throw new GeneralInfoException("Implemented Class Not Found:"+e.getMessage());
		}catch(Exception e){
			logger.error("Exception :",e);
			throw new GeneralInfoException("Exception :"+e);
		}
	}
	
	public static void main (String [] args) throws Exception{
	}

}
