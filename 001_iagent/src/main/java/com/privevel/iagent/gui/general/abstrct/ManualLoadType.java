/*
 * Three manual-load kinds, each with a code string that ICallDetails puts before the agent id and
 * the current milliseconds to build a manual load id.
 */
package com.privevel.iagent.gui.general.abstrct;

public enum ManualLoadType {
	
	Manual_load_Inbound ("MLINBOUNDCALL"), Manual_load_Outbound ("MLOUTBOUNDCALL"), Manual_load_Without_Call ("MLWITHOUTCALL");
	
	private String manualLoadType; 
	
	ManualLoadType(String type){
		 manualLoadType = type;
	}
	
	public String getLoadType(){
		return manualLoadType;
	}
}
