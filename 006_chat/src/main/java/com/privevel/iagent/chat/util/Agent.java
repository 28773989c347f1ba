/*
 * Holds one agent's identity, state and timing as a serializable record and renders it as an XML
 * string through getXML. The agent list listener fills in the timing fields and copies the others
 * between instances when an update arrives.
 */
package com.privevel.iagent.chat.util;

import java.io.Serializable;

/**
 * Plain mutable bean with no validation; every setter stores its argument as given.
 */
public class Agent implements Serializable, ScriptPojo{
	/**
	 * Fixed so serialized instances stay compatible while the class shape is unchanged.
	 */
	private static final long serialVersionUID = 8657669687392217536L;

private String peripheralID;
    
     private String agentState;
    
     /**
      * Numeric form of the state; the listener always updates it together with agentState.
      */
     private int agentStateInt;
    
     /**
      * Formatted elapsed time such as "00:01:30", or "01d 01:01:01" once a day has passed.
      */
     private String stateDuration;
    
     private String agentExtension;
    
     /**
      * Key for list matching; the listener compares it after trimming.
      */
     private String agentID;
   
     private String agentInstrument;
    
     private String supervisorID;
    
     private String uniqueObjectID;
    
     /** holds value of property name. */
     private String name;
    
     /** holds value of property timeEnteredInState. */
     private long timeEnteredInState;
     
     /**
      * Epoch milliseconds, since the listener subtracts it from the current time.
      */
     private long stateChangeDateTime;
    
     /** Creates a new instance of Agent */
     public Agent() {
     }
    
     /* Builds the agent's XML representation; the name is not included. */
        @Override
        public String getXML(){
           // Values are concatenated as they are, so a null field appears as the text "null"; most
           // closing tags are followed by a space.
           String message="<CiscoAgent>"+
            "<peripheralid>"+peripheralID+"</peripheralid>"+
            "<agentstate>"+agentState+"</agentstate>"+
            "<stateduration>"+stateDuration+"</stateduration> "+
                "<agentextension>"+agentExtension+"</agentextension> "+
            "<agentid>"+agentID+"</agentid> "+
            "<agentinstrument>"+agentInstrument+"</agentinstrument> "+
            "<stateChangeDateTime>"+stateChangeDateTime+"</stateChangeDateTime> "+
                "<timeenteredinstate>"+timeEnteredInState+"</timeenteredinstate> "+
            "<agentstateint>"+agentStateInt+"</agentstateint> "+
            "<supervisorid>"+supervisorID+"</supervisorid> "+
            "<uniqueobjectid>"+uniqueObjectID+"</uniqueobjectid> "+
            "</CiscoAgent>";
            return message;
        }

        public String getPeripheralID() {
            return peripheralID;
        }

        public void setPeripheralID(String peripheralID) {
            this.peripheralID = peripheralID;
        }

        public String getAgentState() {
            return agentState;
        }

        public void setAgentState(String agentState) {
            this.agentState = agentState;
        }

        public int getAgentStateInt() {
            return agentStateInt;
        }

        public void setAgentStateInt(int agentStateInt) {
            this.agentStateInt = agentStateInt;
        }

        public String getStateDuration() {
            return stateDuration;
        }

        public void setStateDuration(String stateDuration) {
            this.stateDuration = stateDuration;
        }

        public String getAgentExtension() {
            return agentExtension;
        }

        public void setAgentExtension(String agentExtension) {
            this.agentExtension = agentExtension;
        }

        public String getAgentID() {
            return agentID;
        }

        public void setAgentID(String agentID) {
            this.agentID = agentID;
        }

        public String getAgentInstrument() {
            return agentInstrument;
        }

        public void setAgentInstrument(String agentInstrument) {
            this.agentInstrument = agentInstrument;
        }

        public String getSupervisorID() {
            return supervisorID;
        }

        public void setSupervisorID(String supervisorID) {
            this.supervisorID = supervisorID;
        }

        public String getUniqueObjectID() {
            return uniqueObjectID;
        }

        public void setUniqueObjectID(String uniqueObjectID) {
            this.uniqueObjectID = uniqueObjectID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getTimeEnteredInState() {
            return timeEnteredInState;
        }

        public void setTimeEnteredInState(long timeEnteredInState) {
            this.timeEnteredInState = timeEnteredInState;
        }

        public long getStateChangeDateTime() {
            return stateChangeDateTime;
        }

        public void setStateChangeDateTime(long stateChangeDateTime) {
            this.stateChangeDateTime = stateChangeDateTime;
        }
     
     
}
