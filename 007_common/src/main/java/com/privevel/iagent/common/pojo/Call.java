/*
 * Carries one call's details as a plain mutable holder: ten String fields and two Date fields,
 * filled either all at once through the twelve-argument constructor or piecemeal through setters.
 * No method checks or converts a value, so every getter returns exactly what was last stored, or
 * null for a field never set.
 */
package com.privevel.iagent.common.pojo;

import java.util.Date;

/**
 * The POJO class holding the details of a call.
 * 
 */
public class Call {

	private String callId;
	private String language;
	private String customerId;
	/**
	 * Kept as a String rather than a boolean; nothing here restricts which values it may hold.
	 */
	private String authenticated;
	private String transferReason;
	private String node;
	private String lastUsedService;
	private String exception;
	/**
	 * The two Date fields keep the reference passed in, so later changes to the caller's Date
	 * object show through getTimeStamp and getCallStartTime.
	 */
	private Date timeStamp;
	private String phoneNumber;
	private Date callStartTime;
	private String customerType;

	/**
	 * Leaves every field null; callers fill it through setters.
	 */
	public Call() {
		super();
	}

	/**
	 * @param callId
	 * @param language
	 * @param customerId
	 * @param authenticated
	 * @param transferReason
	 * @param node
	 * @param lastUsedService
	 * @param exception
	 * @param timeStamp
	 * @param phoneNumber
	 * @param callStartTime
	 * @param customerType
	 */
	public Call(String callId, String language, String customerId,
			String authenticated, String transferReason, String node,
			String lastUsedService, String exception, Date timeStamp,
			String phoneNumber, Date callStartTime, String customerType) {
		// Arguments are positional and ten of them are Strings, so swapping two String arguments
		// still compiles and stores the values in the wrong fields.
		super();
		this.callId = callId;
		this.language = language;
		this.customerId = customerId;
		this.authenticated = authenticated;
		this.transferReason = transferReason;
		this.node = node;
		this.lastUsedService = lastUsedService;
		this.exception = exception;
		this.timeStamp = timeStamp;
		this.phoneNumber = phoneNumber;
		this.callStartTime = callStartTime;
		this.customerType = customerType;
	}

	public String getCallId() {
		return callId;
	}

	public String getLanguage() {
		return language;
	}

	public String getCustomerId() {
		return customerId;
	}

	/**
	 * Stores the value unchecked, like every other setter; passing null clears the customer id.
	 */
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getAuthenticated() {
		return authenticated;
	}

	public String getTransferReason() {
		return transferReason;
	}

	public String getNode() {
		return node;
	}

	public String getLastUsedService() {
		return lastUsedService;
	}

	public String getException() {
		return exception;
	}

	public Date getTimeStamp() {
		return timeStamp;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public Date getCallStartTime() {
		return callStartTime;
	}

	public String getCustomerType() {
		return customerType;
	}

	/**
	 * Setters overwrite the stored value with no validation, so a call id can be changed after
	 * construction.
	 */
	public void setCallId(String callId) {
		this.callId = callId;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setAuthenticated(String authenticated) {
		this.authenticated = authenticated;
	}

	public void setTransferReason(String transferReason) {
		this.transferReason = transferReason;
	}

	public void setNode(String node) {
		this.node = node;
	}

	public void setLastUsedService(String lastUsedService) {
		this.lastUsedService = lastUsedService;
	}

	public void setException(String exception) {
		this.exception = exception;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * Stores the given Date reference itself, not a copy, as the field assignment shows.
	 */
	public void setCallStartTime(Date callStartTime) {
		this.callStartTime = callStartTime;
	}

	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}
	
}
