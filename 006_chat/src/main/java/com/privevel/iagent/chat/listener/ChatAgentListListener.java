/*
 * Keeps one shared in-memory list of agents, matched by trimmed agent ID, and hands that live list
 * back after each update. A push copies every field of the incoming agent onto an existing entry
 * with the same ID, or appends the incoming agent when none matches. A state change touches only
 * the state fields and timing of the first match, and adds nothing if there is none. Both paths
 * compute the time elapsed since the agent's state-change timestamp and store it as milliseconds
 * and as formatted text. Every update holds the lock on the list Vector.
 */
package com.privevel.iagent.chat.listener;

import com.privevel.iagent.chat.util.Agent;

import java.text.MessageFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import org.apache.log4j.Logger;

public class ChatAgentListListener {
  /**
   * Created lazily on first call; getInstance is synchronized so only one instance is ever built.
   */
  private static ChatAgentListListener thisInstance=null;
  /**
   * Returned directly to callers, so they see later updates; updates here synchronize on this
   * Vector.
   */
  private Vector<Agent> agentList= new Vector<Agent>();
  private static final Logger log=Logger.getLogger(ChatAgentListListener.class);
  
  private ChatAgentListListener(){  }
  
  public static synchronized ChatAgentListListener getInstance(){
    if (thisInstance==null) thisInstance=new ChatAgentListListener();
    
    return thisInstance;
  }

  /**
   * Callers hold the agentList lock. Comparison trims both IDs, so " A1" matches "A1". On a match
   * it updates the stored object in place rather than replacing it.
   */
  private boolean isAgentExistInList(Agent agent){
     Agent agentObj=null;
     
    Iterator<Agent> iter=agentList.iterator();
    while(iter.hasNext()){
      agentObj=iter.next();
      
        if (agentObj.getAgentID().trim().equals(agent.getAgentID().trim())) {
          
          // Timing is set on the incoming agent first because the copy below reads these fields
          // from it.
          long agentLoggedInTime=new Date().getTime()-agent.getStateChangeDateTime();
          agent.setTimeEnteredInState(agentLoggedInTime);
          // Dividing by 1000 turns milliseconds into whole seconds, e.g. 90500 ms gives 90 s,
          // which formats as "00:01:30".
          agent.setStateDuration(getFormattedTime(agentLoggedInTime/1000));
    
          agentObj.setAgentExtension(agent.getAgentExtension());
          agentObj.setAgentID(agent.getAgentID());
          agentObj.setAgentInstrument(agent.getAgentInstrument());
          agentObj.setAgentState(agent.getAgentState());
          agentObj.setAgentStateInt(agent.getAgentStateInt());
          agentObj.setName(agent.getName());
          agentObj.setPeripheralID(agent.getPeripheralID());
          agentObj.setStateChangeDateTime(agent.getStateChangeDateTime());
          agentObj.setStateDuration(agent.getStateDuration());
          agentObj.setSupervisorID(agent.getSupervisorID());
          agentObj.setTimeEnteredInState(agent.getTimeEnteredInState());
          agentObj.setUniqueObjectID(agent.getUniqueObjectID());
          
          return true;
             
      } // if Agent ID already exist         
    }
    return false;
  }

  public Vector<Agent> pushAgentAndGetAgentNewList(Agent agent){
    synchronized(agentList){
            // When no entry matches, the caller's own Agent object becomes the stored entry.
            if (!isAgentExistInList(agent)) {
            long agentLoggedInTime=new Date().getTime()-agent.getStateChangeDateTime();
            agent.setTimeEnteredInState(agentLoggedInTime);
            agent.setStateDuration(getFormattedTime(agentLoggedInTime/1000));
            agentList.add(agent);
            }
    log.info("In New Agent Add ");    
    for(Agent agent1: agentList){
           log.info("ID "+agent1.getAgentID());
           log.info("State "+agent1.getAgentState());
           log.info("State int "+agent1.getAgentStateInt());
       }
   
    log.info("Returning list after the push "+agentList);
    return agentList;
  }
  }

  /**
   * Unlike the push, only the state string, state int and timing change; name, extension and the
   * other fields keep their stored values.
   */
  public Vector<Agent> changeAgentStateAndGetNewList(Agent agent){
    synchronized(agentList){
    
    Iterator<Agent> iter=agentList.iterator();
    while(iter.hasNext()){
        Agent agentObj=iter.next();
        if (agentObj.getAgentID().trim().equals(agent.getAgentID().trim())) {
              agentObj.setAgentStateInt(agent.getAgentStateInt());
              agentObj.setAgentState(agent.getAgentState());
              long agentLoggedInTime=new Date().getTime()-agent.getStateChangeDateTime();
              agentObj.setTimeEnteredInState(agentLoggedInTime);
              agentObj.setStateDuration(getFormattedTime(agentLoggedInTime/1000));
              // Stops at the first match; the push path never adds a second entry for the same
              // trimmed ID.
              break;
          } // if Agent ID already exist
    }
       
     log.info("In State Change ");    
     for(Agent agent1: agentList){
            log.info("ID "+agent1.getAgentID());
            log.info("State "+agent1.getAgentState());
            log.info("State int "+agent1.getAgentStateInt());
        }

        log.info("returning list after changing the State"+agentList);
        return agentList;
    }
    }

  /**
   * Splits seconds into days, hours, minutes and seconds, e.g. 90061 gives 1 s, 1501 min, 1 min,
   * 25 h, 1 h, 1 day, formatted as "01d 01:01:01"; days are left out when zero.
   */
  private String getFormattedTime(long tInState){
       if (tInState==0) return "00:00:00";
       
       long seconds=tInState%60;
       long totalMinutes=tInState/60;
       long minutes=totalMinutes%60;

       long totalHours=totalMinutes/60;
       long hours=totalHours % 24;

       long days=totalHours/24;

       Object[] timeArgs = {days, hours, minutes, seconds};
       MessageFormat tformatter=null;
       if (days>0)
         tformatter=new MessageFormat("{0,number,00}d {1,number,00}:{2,number,00}:{3,number,00}");
       else
         tformatter = new MessageFormat("{1,number,00}:{2,number,00}:{3,number,00}");
           
       return tformatter.format(timeArgs);
   }   
  
}
