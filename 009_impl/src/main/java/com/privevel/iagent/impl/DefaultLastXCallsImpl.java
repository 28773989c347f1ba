/*
 * Reads recent call-log rows through CallLogsDAO and turns each into a CallLogsEntityPojo with
 * formatted start and end times, agent, ANI and extension. A callerType starting with "C" searches
 * by the first ANI variable, limited to maxNumberOfCalls. One starting with "A" takes caller id
 * and count from the first two variables. Other types and an empty or null variable list give an
 * empty list.
 */
package com.privevel.iagent.impl;

import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.gui.general.abstrct.ILXCData;
import com.privevel.iagent.gui.general.exception.LastXCallsExpection;
import com.privevel.iagent.gui.general.pojo.CallVariable;
import com.privevel.iagent.impl.pojo.CallLogsEntityPojo;
import com.privevel.iagent.logging.dao.CallLogsDAO;
import com.privevel.iagent.logging.pojo.CallLogsEntity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class DefaultLastXCallsImpl implements ILXCData{
    private static final Logger logger = Logger.getLogger(DefaultLastXCallsImpl.class);
    
    /**
     * Times are written as day-month-year with a 24-hour clock and seconds.
     */
    DateFormat dateformatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
     
	@Override
	public List<CallLogsEntityPojo> getLastXCalls(ArrayList<CallVariable> callVariables,String callerType,int maxNumberOfCalls) throws LastXCallsExpection {
		try{
			  System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>Calls Number : "+maxNumberOfCalls);
			  CallLogsDAO dao = new CallLogsDAO();
	            List<CallLogsEntity> lastXCallList= null;
	        	// Every exception below is logged and rethrown wrapped, so a failed lookup is not
	        	// taken for a caller with no calls.
	        	if(callVariables != null && callVariables.size()>0){
	        		// The prefix test is case-sensitive, so "c" falls to the else branch, matches
	        		// neither branch and yields an empty list. A null callerType throws inside the
	        		// try and is wrapped.
	        		if(callerType.startsWith("C")){
	        			// only the first ANI variable is used; without one nothing is looked up
	        			CallVariable aniVariable = null;
	        			for(CallVariable cv : callVariables)
	        				if("ANI".equalsIgnoreCase(cv.getKey())){
	        					aniVariable = cv;
	        					break;
	        				}
	        			if(aniVariable == null){
	        				return new ArrayList<CallLogsEntityPojo>();
	        			}
	        			lastXCallList = dao.getLastXCallFromPhone(maxNumberOfCalls,aniVariable.getValue());
	        			List<CallLogsEntityPojo> lastXCallPojoList=new ArrayList<CallLogsEntityPojo>();
	        			// A null list from the DAO throws here and fails the lookup.
	        			for(CallLogsEntity cle:lastXCallList){
	        				CallLogsEntityPojo cp=new CallLogsEntityPojo();
	        				// Only the end time is checked for null. A missing start time reaches
	        				// the formatter as it is.
	        				String startTime =dateformatter.format(cle.getStartTime());
	        				cp.setStartTime(startTime);
	        				// A null end time becomes an empty string rather than a formatted
	        				// value.
	        				String endTime=cle.getEndTime()==null ? "" : dateformatter.format(cle.getEndTime());
	        				cp.setEndTime(endTime);
	        				logger.debug(startTime+"======================================="+endTime);
	        				cp.setAgentId(cle.getAgentId());
	        				cp.setAni(cle.getAni());
	        				cp.setExtension(cle.getExtension());
	        				lastXCallPojoList.add(cp);
	        			}
	        			return lastXCallPojoList;
	        			
	        		}
	        		else {
	        			if(callerType.startsWith("A")){
	        				// The first variable is the caller id and the second the maximum call
	        				// count. With only one variable, get(1) throws; a non-numeric count
	        				// throws NumberFormatException. Both fail the lookup.
	        				String callerId = callVariables.get(0).getValue();
	        				// The maxNumberOfCalls parameter plays no part here; the limit comes
	        				// from the second variable.
	        				int maxNumOfCall = Integer.parseInt(callVariables.get(1).getValue());
	        				lastXCallList = dao.getLastXCallTransferredToAgent(maxNumOfCall,callerId);
	        				List<CallLogsEntityPojo> lastXCallPojoList=new ArrayList<CallLogsEntityPojo>();
		        			for(CallLogsEntity cle:lastXCallList){
		        				CallLogsEntityPojo cp=new CallLogsEntityPojo();
		        				String startTime =dateformatter.format(cle.getStartTime());
		        				cp.setStartTime(startTime);
		        				String endTime=cle.getEndTime()==null ? "" : dateformatter.format(cle.getEndTime());
		        				cp.setEndTime(endTime);
		        				logger.debug(startTime+"======================================="+endTime);
		        				cp.setAgentId(cle.getAgentId());
		        				cp.setAni(cle.getAni());
		        				cp.setExtension(cle.getExtension());
		        				lastXCallPojoList.add(cp);
		        				
		        			}
		        			return lastXCallPojoList; 
	        			}
	        			
	        		}
	        	}
	        }catch(Exception ex){
	        	logger.error("exception while getting last x calls ",ex);
	        	throw new LastXCallsExpection("exception while getting last x calls ", ex);
	        }
	        // Reached only when the variable list is null or empty, or when callerType starts with
	        // neither "C" nor "A".
	        return new ArrayList<CallLogsEntityPojo>();
	}

	@Override
	public void init(AbstractCallDetails callDetails) throws Exception {
		
	}
    
}
