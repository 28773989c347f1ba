package com.privevel.iagent.impl;

import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.gui.general.abstrct.ILXCData;
import com.privevel.iagent.gui.general.exception.LastXCallsExpection;
import com.privevel.iagent.gui.general.pojo.CallVariable;
import com.privevel.iagent.logging.dao.CallLogsDAO;
import com.privevel.iagent.logging.pojo.CallLogsEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class DefaultLastXCallsImpl implements ILXCData {
	
	private static final Logger logger = Logger.getLogger(DefaultLastXCallsImpl.class);

	public void init(AbstractCallDetails callDetails) throws Exception {
		
	}

	@SuppressWarnings("unchecked")
	public List<CallLogsEntity> getLastXCalls(ArrayList<CallVariable> userVarArr, String callType, int callsNumber) throws LastXCallsExpection {
		List<CallLogsEntity> callsList = new ArrayList<CallLogsEntity>();
		try{
			System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>Calls Number : " + callsNumber);
			CallLogsDAO callsDao = new CallLogsDAO();
			if(userVarArr!=null && userVarArr.size() > 0){
				// A null callType throws here, is caught, and yields the empty list.
				if (callType.startsWith("C")) {
					// Without an ANI variable no lookup is made and the empty list is returned
					for(CallVariable userVar : userVarArr){
						if("ANI".equalsIgnoreCase(userVar.getKey())){
							callsList = callsDao.getLastXCallFromPhone(callsNumber, userVar.getValue());
							break;
						}
					}
				}else if (callType.startsWith("A")) {
					// Positions are fixed: index 0 is the caller ID, and index 1 is the agent
					// number as a decimal string. Fewer than two variables or a non-numeric value
					// ends in the catch. callsNumber is not used on this path.
					String callerID = userVarArr.get(0).getValue();
					String agentName = userVarArr.get(1).getValue();
					int agentId = Integer.parseInt(agentName);
					callsList = callsDao.getLastXCallTransferredToAgent(agentId, callerID);
				}
			}
		}catch (Exception e) {
			logger.error("exception while getting last x calls ", e);
		}
		
		return callsList;
	}

}
