/*
 * Mutable holder for a login or validation outcome: an int status, a reason code, the user bean
 * and one list of function rights per package. LoginServiceImpl fills it in stages, first status,
 * then rights and user, sometimes overwriting status and reason afterwards, and returns it to
 * callers.
 */
package com.privevel.iagent.admin.authentication;

import com.privevel.iagent.admin.pojo.FunctionBean;
import com.privevel.iagent.admin.pojo.UserBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoginResult implements Serializable{
	private static final long serialVersionUID = 4123092787897747139L;
	/**
	 * Starts as an empty string, so a result that was never given a reason yields "" rather than
	 * null.
	 */
	private String reason="";
	/**
	 * Defaults to 0, which reads as LOGIN_FAILED in the login flow but as USER_VALIDATION_PASSED
	 * in the ICM validation flow.
	 */
	private int status;
	/**
	 * Starts as a fresh UserBean, so callers get a non-null user unless setUser(null) is called.
	 */
	private UserBean user = new UserBean();

	/**
	 * Lists start empty; setICMUserAllRights fills a package only while its list is still empty.
	 * The setters store the given reference, so assigning LoginServiceImpl's cached lists makes
	 * this result share those list objects.
	 */
	private List<FunctionBean> ticketingRights = new ArrayList<FunctionBean>();
	private List<FunctionBean> financialPackageRights = new ArrayList<FunctionBean>();
	private List<FunctionBean> knowledgeBaseRights = new ArrayList<FunctionBean>();

	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	/**
	 * @return Returns the status.
	 */
	public int getStatus() {
		return status;
	}
	/**
	 * @param status The status to set.
	 */
	public void setStatus(int status) {
		this.status = status;
	}
	
	/**
	 * Includes only status and reason, not the user or the rights.
	 */
	public String toString() {
		return "status = "+this.getStatus()+ " reason = " + this.getReason();
	}
	public List<FunctionBean> getTicketingRights() {
		return ticketingRights;
	}
	public void setTicketingRights(List<FunctionBean> ticketingRights) {
		this.ticketingRights = ticketingRights;
	}
	public List<FunctionBean> getFinancialPackageRights() {
		return financialPackageRights;
	}
	public void setFinancialPackageRights(List<FunctionBean> financialPackageRights) {
		this.financialPackageRights = financialPackageRights;
	}
	public List<FunctionBean> getKnowledgeBaseRights() {
		return knowledgeBaseRights;
	}
	public void setKnowledgeBaseRights(List<FunctionBean> knowledgeBaseRights) {
		this.knowledgeBaseRights = knowledgeBaseRights;
	}
	public UserBean getUser() {
		return user;
	}
	public void setUser(UserBean user) {
		this.user = user;
	}
}
