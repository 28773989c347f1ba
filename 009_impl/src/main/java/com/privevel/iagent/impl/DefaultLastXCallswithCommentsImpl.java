/*
 * Like the plain last-calls lookup, but each call-log row becomes a LastXCallEntity that keeps the
 * raw dates, id, call id and dn. Each row also gets comment text fetched by call id through
 * CallCommentsDao. A data-access failure is rethrown with its message only, and any other
 * exception is rethrown with its cause.
 */
package com.privevel.iagent.impl;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.Comments;
import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.gui.general.abstrct.ILXCData;
import com.privevel.iagent.gui.general.exception.LastXCallsExpection;
import com.privevel.iagent.gui.general.pojo.CallVariable;
import com.privevel.iagent.logging.dao.CallCommentsDao;
import com.privevel.iagent.logging.dao.CallLogsDAO;
import com.privevel.iagent.logging.pojo.CallLogsEntity;
import com.privevel.iagent.logging.pojo.LastXCallEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class DefaultLastXCallswithCommentsImpl implements ILXCData{
	
	private  static final Logger log=Logger.getLogger(DefaultLastXCallswithCommentsImpl.class);
	
	@Override
	public List<LastXCallEntity> getLastXCalls(
			ArrayList<CallVariable> callVariables, String callerType,
			int maxNumberOfCalls) throws LastXCallsExpection {
		
		List<CallLogsEntity> lastCalls=null;
		List <LastXCallEntity> callInfoWithComments=new ArrayList<LastXCallEntity>();
		CallLogsDAO dao = new CallLogsDAO();
		
		
		try{
      	if(callVariables != null && callVariables.size()>0){
      		
      		if(callerType.startsWith("C")){
      			// The loop does not stop at the first match. Every ANI variable runs its own
      			// query, so with two ANI entries the second query's rows are the ones returned.
      			for(CallVariable cv : callVariables)
      				if("ANI".equalsIgnoreCase(cv.getKey())){
      					
      					lastCalls = dao.getLastXCallFromPhone(maxNumberOfCalls,cv.getValue());
      				}

      		}
      		else if(callerType.startsWith("A")){
      			
  				String callerId = callVariables.get(0).getValue();
  				// The limit comes from the second variable, and maxNumberOfCalls is ignored on
  				// this path. A missing or non-numeric second value throws and is wrapped.
  				int maxNumOfCall = Integer.parseInt(callVariables.get(1).getValue());
  				
  				lastCalls = dao.getLastXCallTransferredToAgent(maxNumOfCall,callerId);
      		}
         }
      	
		// When nothing was looked up, the method returns an empty list.
		if(lastCalls!=null){
			callInfoWithComments = new ArrayList<LastXCallEntity>() ;
			LastXCallEntity lastx =null;
			for(CallLogsEntity cl: lastCalls){
				
				lastx = new LastXCallEntity();
				lastx.setId(cl.getId());
				lastx.setAgentId(cl.getAgentId());
				lastx.setAni(cl.getAni());
				lastx.setCallId(cl.getCallId());
				lastx.setDn(cl.getDn());
				lastx.setEndTime(cl.getEndTime());
				lastx.setExtension(cl.getExtension());
				lastx.setStartTime(cl.getStartTime());
				
				// One comment lookup runs per row, so ten calls mean ten extra queries. A missing
				// comment leaves the text null.
				CallCommentsDao ccdao = new CallCommentsDao();
				
				Comments comments = ccdao.getComments(cl.getCallId());
				lastx.setComments(comments == null ? null : comments.getCommentText());
				
                
				callInfoWithComments.add(lastx);
				
			}
		}
		
	  }
	catch(IAgentDataAccessException ex){
		
		// The new exception carries only a message, so the original cause survives only in this
		// log entry.
		log.error("Exception catched while getting the commnets ",ex);
		throw new LastXCallsExpection("Exception catched while getting the commnets ");
	}
	
	catch(Exception ex){
		
		// Any other failure, such as a bad caller type or count, is wrapped with its cause kept.
		log.error("Exception catched while retrieving the call logs ",ex);
		throw new LastXCallsExpection("Exception catched while retrieving the call logs ",ex);
	}
		return callInfoWithComments;
		
	}

	@Override
	public void init(AbstractCallDetails callDetails) throws Exception {
	
	}

}
