/*
 * Contract for a pluggable source that returns a list of calls for the given call variables and
 * caller type, with maxNumberOfCalls passed as the cap, and that reports failure through
 * LastXCallsExpection.
 */
package com.privevel.iagent.gui.general.abstrct;

import com.privevel.iagent.common.interfaces.IAgentInterface;
import com.privevel.iagent.gui.general.exception.LastXCallsExpection;
import com.privevel.iagent.gui.general.pojo.CallVariable;

import java.util.ArrayList;
import java.util.List;

public interface ILXCData extends IAgentInterface {
	public List<?> getLastXCalls(ArrayList<CallVariable> callVariables, String callerType, int maxNumberOfCalls)throws LastXCallsExpection; 
}
