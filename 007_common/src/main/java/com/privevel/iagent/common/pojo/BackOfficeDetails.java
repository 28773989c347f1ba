package com.privevel.iagent.common.pojo;

/**
 * What a back office follow-up mail is made of: the customer, the subject and the agent's
 * comments. IAgentUtil.createXML turns it into XML.
 */
public class BackOfficeDetails {
	private Customer customer;
	private String subject;
	private String comments;

	public Customer getCustomer() {
		return customer;
	}

	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}
}
