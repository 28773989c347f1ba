package com.privevel.iagent.outbound.support.gi;

/**
 * General information of an outbound call, filled by GeneralInformationImplT from the call
 * variables.
 */
public class GeneralInformationBean {

	private String campaignName;
	private String customerName;
	private String mode;

	public String getCampaignName() {
		return campaignName;
	}
	public void setCampaignName(String campaignName) {
		this.campaignName = campaignName;
	}
	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public String getMode() {
		return mode;
	}
	public void setMode(String mode) {
		this.mode = mode;
	}
}
