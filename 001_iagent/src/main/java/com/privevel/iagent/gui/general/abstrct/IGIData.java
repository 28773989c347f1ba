package com.privevel.iagent.gui.general.abstrct;

import com.privevel.iagent.common.interfaces.IAgentInterface;
import com.privevel.iagent.gui.general.exception.GeneralInfoException;
import com.privevel.iagent.gui.general.pojo.CallVariable;

import java.util.ArrayList;

/**
 * Interface for customers to implement for fetching the data
 * displayed on the iAgent General Information Panel
 *
 */
public interface IGIData extends IAgentInterface
{
	/**
	 * Returns the data to be shown on the General Information Panel
	 * @param callVariableList
	 * @param eventType
	 * @return Object having the field name specified in Database to populate
	 * @throws GeneralInfoException
	 */
	public Object getGIData(ArrayList<CallVariable> callVariableList, String eventType)throws GeneralInfoException; 
	
}
