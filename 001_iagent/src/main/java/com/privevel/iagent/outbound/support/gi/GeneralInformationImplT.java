package com.privevel.iagent.outbound.support.gi;

import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.gui.general.abstrct.IGIData;
import com.privevel.iagent.gui.general.pojo.CallVariable;

import java.util.ArrayList;
import java.util.List;

/**
 * This class returns the data for general information, built from the call
 * variables passed to it.
 * 
 */
public class GeneralInformationImplT implements IGIData{

	public void init(AbstractCallDetails callDetails) throws Exception {
	}

	@Override
	public List<GeneralInformationBean> getGIData(ArrayList<CallVariable> variableList, String eventType) {
		ArrayList<GeneralInformationBean> listToReturn = new ArrayList<GeneralInformationBean>();
		// One bean holds the general information of the call.
		GeneralInformationBean returnObject = new GeneralInformationBean();
		for (CallVariable cv : variableList) {
			if("campaignName".equalsIgnoreCase(cv.getKey())){
				returnObject.setCampaignName(cv.getValue());
				continue;
			}
			if("buddyName".equalsIgnoreCase(cv.getKey())){
				returnObject.setCustomerName(cv.getValue());
			}else if("mode".equalsIgnoreCase(cv.getKey())){
				returnObject.setMode(cv.getValue());
			}
		}
		// The bean is added once; empty input returns an empty list.
		if (!variableList.isEmpty()) {
			listToReturn.add(returnObject);
		}
		return listToReturn;
	}
}
