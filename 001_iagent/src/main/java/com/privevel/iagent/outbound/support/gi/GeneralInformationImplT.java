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
		// One bean is shared by every list entry.
		GeneralInformationBean returnObject = new GeneralInformationBean();
		for (CallVariable cv : variableList) {
			if("campaignName".equalsIgnoreCase(cv.getKey())){
				returnObject.setCampaignName(cv.getValue());
				// a campaign name variable does not add the bean to the list
				continue;
			}
			if("buddyName".equalsIgnoreCase(cv.getKey())){
				returnObject.setCustomerName(cv.getValue());
			}else if("mode".equalsIgnoreCase(cv.getKey())){
				returnObject.setMode(cv.getValue());
			}
			// The same bean instance is added once per variable that is not campaignName,
			// including unrecognised keys, so every entry shows the final values.
			listToReturn.add(returnObject);
		}
		// Empty input, or input with only campaignName, returns an empty list.
		return listToReturn;
	}
}
