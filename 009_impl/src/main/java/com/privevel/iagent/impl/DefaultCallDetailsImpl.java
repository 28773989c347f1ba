/*
 * Builds CallDetails objects for the agent screen, either from a Flex ObjectProxy map or from a
 * list of CallVariable entries. The Flex path reads thirteen named keys. The list paths copy
 * values by position into var1 to var10 and also pick out ANI and dn by key. Manual load also sets
 * the inherited manualLoadType field: inbound when the list has more than one entry, without-call
 * otherwise. Unload and init do nothing.
 */
package com.privevel.iagent.impl;

import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.gui.general.abstrct.ICallDetails;
import com.privevel.iagent.gui.general.abstrct.ManualLoadType;
import com.privevel.iagent.gui.general.exception.CallDetailsExpection;
import com.privevel.iagent.gui.general.pojo.CallVariable;
import com.privevel.iagent.impl.pojo.CallDetails;

import flex.messaging.io.ObjectProxy;

import java.util.ArrayList;
import java.util.Date;

public class DefaultCallDetailsImpl extends ICallDetails {
	
	public AbstractCallDetails convertFlexObjectToCallDetails(ObjectProxy data) throws CallDetailsExpection {

		// With no map, the result is filled with the key names themselves, so var1 holds the text
		// "var1" and ani holds "ani".
		if(data == null) {

			return new CallDetails("var1", "var2", "var3", "var4", "var5", "var6", "var7", "var8", "var9", "var10", "ani", "dn", "customerId");
		} //if
		// Concatenating with "" turns an absent key, which gets null, into the four-letter string
		// "null" rather than leaving the field null.
		String var1 = data.get("var1") + "";
		String var2 = data.get("var2") + "";
		String var3 = data.get("var3") + "";
		String var4 = data.get("var4") + "";
		String var5 = data.get("var5") + "";
		String var6 = data.get("var6") + "";
		String var7 = data.get("var7") + "";
		String var8 = data.get("var8") + "";
		String var9 = data.get("var9") + "";
		String var10 = data.get("var10") + "";
		String ani = data.get("ani") + "";
		String dn = data.get("dn") + "";
		String customerId = data.get("customerId") + "";
		return new CallDetails(var1, var2, var3, var4, var5, var6, var7, var8, var9, var10, ani, dn, customerId);
		}

	@Override
	public AbstractCallDetails getCallDetailsOnManualLoad(ArrayList<CallVariable> list, String ccmGeneratedCallId, String agentCurrentState) throws CallDetailsExpection {
		CallDetails callDetails = null;
			
		// A null list throws here. An empty list passes to the else branch, where get(0) throws
		// IndexOutOfBoundsException.
		if(list.size() > 1) {

			callDetails = new CallDetails();
			manualLoadType = ManualLoadType.Manual_load_Inbound;
			for(int idx = 0; idx<list.size(); idx++) {
				
				CallVariable callVariable = list.get(idx);
				// Keys are matched ignoring case, and the matched entry still lands in its
				// positional var slot. For example, [ANI=555, dn=100, id=42] gives var1=555,
				// var2=100, var3=42, ani=555 and dn=100.
				if(callVariable.getKey().equalsIgnoreCase("ANI")) {
					
					callDetails.setAni(callVariable.getValue());
					callDetails.setCallANI(callVariable.getValue());
				} //if
				if(callVariable.getKey().equalsIgnoreCase("dn")) {
					
					callDetails.setDn(callVariable.getValue());
				} //if
				
				// Entries past index 9 fill no var slot, though they can still match ANI or dn.
				switch (idx) {

				case 0:
					callDetails.setVar1(callVariable.getValue());
					break;
				case 1:
					callDetails.setVar2(callVariable.getValue());
					break;
				case 2:
					callDetails.setVar3(callVariable.getValue());
					break;
				case 3:
					callDetails.setVar4(callVariable.getValue());
					break;
				case 4:
					callDetails.setVar5(callVariable.getValue());
					break;
				case 5:
					callDetails.setVar6(callVariable.getValue());
					break;
				case 6:
					callDetails.setVar7(callVariable.getValue());
					break;
				case 7:
					callDetails.setVar8(callVariable.getValue());
					break;
				case 8:
					callDetails.setVar9(callVariable.getValue());
					break;
				case 9:
					callDetails.setVar10(callVariable.getValue());
					break;
				default:
					break;
				} //switch
			} //for
			callDetails.setCallAuthenicatedFlag("true");
			callDetails.setCallLanguage("EN");
			// The last entry's value becomes both unique identity and customer id, so 42 in the
			// example above.
			callDetails.setUniqueIdentity(list.get(list.size() - 1).getValue());
			callDetails.setCustomerId(list.get(list.size() - 1).getValue());
			callDetails.setCallStartTime(new Date());
			callDetails.setCallUniqueId("");
		} else {

			callDetails = new CallDetails();
			// A single entry is read only as the customer id. No ANI, dn, vars, start time or
			// language are set.
			callDetails.setCustomerId(list.get(0).getValue());
			callDetails.setUniqueIdentity(list.get(0).getValue());
			callDetails.setCallUniqueId("");
			manualLoadType = ManualLoadType.Manual_load_Without_Call;
		} //else
		return callDetails;
	}

	@Override
	public void unloadManualLoad(AbstractCallDetails callDetails, String agentCurrentState) throws CallDetailsExpection {
	}

	@Override
	public AbstractCallDetails getCallDetails(ArrayList<CallVariable> list, String ccmGeneratedCallId, String agentCurrentState) throws CallDetailsExpection {
		
		// Every call gets the same fixed unique identity and the current time as start time,
		// whatever the list holds.
		CallDetails callDetails = new CallDetails();
		callDetails.setCallAuthenicatedFlag("true");
		callDetails.setCallLanguage("EN");
		callDetails.setUniqueIdentity("998809");
		callDetails.setCallStartTime(new Date());
		callDetails.setCallUniqueId("");
		// With a null list, only the fixed fields above are set and the vars stay unset.
		if(list != null) {
			
			for(int idx =0; idx<list.size(); idx++) {
				
				CallVariable callVariable = list.get(idx);
				if(callVariable.getKey().equalsIgnoreCase("ANI")) {
					
					callDetails.setAni(callVariable.getValue());
					callDetails.setCallANI(callVariable.getValue());
				} //if
				if(callVariable.getKey().equalsIgnoreCase("dn")) {
					
					callDetails.setDn(callVariable.getValue());
				} //if
				
				switch (idx) {

				case 0:
					callDetails.setVar1(callVariable.getValue());
					break;
				case 1:
					callDetails.setVar2(callVariable.getValue());
					break;
				case 2:
					callDetails.setVar3(callVariable.getValue());
					break;
				case 3:
					callDetails.setVar4(callVariable.getValue());
					break;
				case 4:
					callDetails.setVar5(callVariable.getValue());
					break;
				case 5:
					callDetails.setVar6(callVariable.getValue());
					break;
				case 6:
					callDetails.setVar7(callVariable.getValue());
					break;
				case 7:
					callDetails.setVar8(callVariable.getValue());
					break;
				case 8:
					callDetails.setVar9(callVariable.getValue());
					break;
				case 9:
					callDetails.setVar10(callVariable.getValue());
					break;
				default:
					break;
				} //switch
			} //for
		} //if
		return callDetails;
	}

	@Override
	public void init(AbstractCallDetails callDetails) throws Exception {
	}
}
