/*
 * Fills a new DefaultGIData from call variables purely by position: the first ten values go to
 * var1 to var10 and keys are never looked at. A null list returns the object with no vars set.
 */
package com.privevel.iagent.impl;

import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.gui.general.abstrct.IGIData;
import com.privevel.iagent.gui.general.exception.GeneralInfoException;
import com.privevel.iagent.gui.general.pojo.CallVariable;

import java.util.ArrayList;

public class DefaultGIDataImpl implements IGIData {

	public DefaultGIDataImpl() {
	}
	@Override
	public DefaultGIData getGIData(ArrayList<CallVariable> callVariableList, String ccmGeneratedCallId)
			throws GeneralInfoException {

		DefaultGIData generalInfoData = new DefaultGIData();
		if(callVariableList != null) {

			for(int idx = 0; idx<callVariableList.size(); idx++) {

				CallVariable callVariable = callVariableList.get(idx);
				// There is no default case, so entries from index 10 on are skipped. For example,
				// a 12-entry list fills all ten vars and drops the last two.
				switch (idx) {
					case 0:
						generalInfoData.setVar1(callVariable.getValue());
						break;
					case 1:
						generalInfoData.setVar2(callVariable.getValue());
						break;
					case 2:
						generalInfoData.setVar3(callVariable.getValue());
						break;
					case 3:
						generalInfoData.setVar4(callVariable.getValue());
						break;
					case 4:
						generalInfoData.setVar5(callVariable.getValue());
						break;
					case 5:
						generalInfoData.setVar6(callVariable.getValue());
						break;
					case 6:
						generalInfoData.setVar7(callVariable.getValue());
						break;
					case 7:
						generalInfoData.setVar8(callVariable.getValue());
						break;
					case 8:
						generalInfoData.setVar9(callVariable.getValue());
						break;
					case 9:
						generalInfoData.setVar10(callVariable.getValue());
						break;
				} //switch
			} //for
		} //if
		return generalInfoData;
	}

	@Override
	public void init(AbstractCallDetails callDetails) throws Exception {
	}
}
