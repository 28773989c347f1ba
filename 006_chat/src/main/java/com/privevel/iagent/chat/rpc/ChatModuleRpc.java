/*
 * Forwards agent push and state-change requests to the shared agent list singleton and logs each
 * call. A RuntimeException raised during the update is logged and turned into a new empty Vector,
 * so callers get an empty list instead of the exception.
 */
package com.privevel.iagent.chat.rpc;

import com.privevel.iagent.chat.listener.ChatAgentListListener;
import com.privevel.iagent.chat.util.Agent;

import java.util.Vector;

import org.apache.log4j.Logger;

public class ChatModuleRpc{
    private static final Logger log=Logger.getLogger(ChatModuleRpc.class);
    
    public ChatModuleRpc(){
    }

    
    public Vector<Agent> pushAgentAndGetAgentNewList(Agent agent){
        // This log line runs before the try, so an exception while reading the agent here is not
        // caught below.
        log.info("Going to add Agent to List. Agent id " + agent.getAgentID()
                + ", State " + agent.getAgentState());
        try{
            ChatAgentListListener chatAgentListListener = ChatAgentListListener.getInstance();
            return chatAgentListListener.pushAgentAndGetAgentNewList(agent);
        }catch(RuntimeException e){
            log.error("The runtime exception Catched while adding the agent",e);
        } 
        // Reached only after a caught exception; the empty Vector is not the shared list.
        return new Vector<Agent>(); 
    }    

    public Vector<Agent> changeAgentStateAndGetNewList(Agent agent){  
        try{
            // Here the logging sits inside the try, so a failure while reading the agent also ends
            // in an empty list.
            log.info("going to change agnet State. Agent ID -->" + agent.getAgentID()
                + ", stateint-->" + agent.getAgentStateInt() + ", agentState-->" + agent.getAgentState());
            ChatAgentListListener chatAgentListListener = ChatAgentListListener.getInstance();
            return chatAgentListListener.changeAgentStateAndGetNewList(agent);
        }catch(RuntimeException e){
            log.error("The runtime exception Catched while changing the agent State",e);
        }
        return new Vector<Agent>();    
    }   
}
