/*
 * Remote wrapper that returns the last-calls rows from LXCDataHandler and substitutes an empty
 * list when the handler yields null.
 */
package com.privevel.iagent.gui.general.rpc;

import com.privevel.iagent.common.pojo.DataObject;
import com.privevel.iagent.gui.general.exception.LastXCallsExpection;
import com.privevel.iagent.gui.general.handler.LXCDataHandler;
import com.privevel.iagent.gui.general.pojo.CallVariable;

import java.util.ArrayList;
import java.util.List;

public class LastXCallsRPC
{
	/**
	 * Exceptions from the handler pass through as LastXCallsExpection without being caught here.
	 */
	public List<DataObject> getLastXCalls(ArrayList<CallVariable> callVariableList, String eventType) throws LastXCallsExpection
	{
		List<DataObject> lastXCalls = null;
		if ((lastXCalls = new LXCDataHandler().getLXCData(callVariableList, eventType)) != null)
		{
			return lastXCalls;
		}

		return (new ArrayList<DataObject>());

		
	}
}
