/*
 * Extends FPLog with the fields of one call's FP log, filled either all at once by the
 * six-argument constructor or one by one through the setters on an instance made with the empty
 * constructor.
 */
package com.privevel.iagent.impl.pojo;

import com.privevel.iagent.logging.pojo.FPLog;

import java.util.Date;

/**
 * FP log of the default IFPCallDetails: the call's id, customer, ANI and DN with the function
 * (event type) asked for and the time it was built.
 */
public class FPCallLog extends FPLog {

	/**
	 * Kept because FPLog is Serializable; changing the value makes instances serialized before the
	 * change unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String callId;
	private String customerId;
	private String ani;
	private String dn;
	private String eventType;
	private Date logTime;

	public FPCallLog() {
	}

	/**
	 * Arguments follow the field order; logTime is stored as the passed Date object, so later
	 * changes to that object show here.
	 */
	public FPCallLog(String callId, String customerId, String ani, String dn, String eventType, Date logTime) {
		this.callId = callId;
		this.customerId = customerId;
		this.ani = ani;
		this.dn = dn;
		this.eventType = eventType;
		this.logTime = logTime;
	}

	public String getCallId() {
		return callId;
	}

	public void setCallId(String callId) {
		this.callId = callId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getAni() {
		return ani;
	}

	public void setAni(String ani) {
		this.ani = ani;
	}

	public String getDn() {
		return dn;
	}

	public void setDn(String dn) {
		this.dn = dn;
	}

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public Date getLogTime() {
		return logTime;
	}

	public void setLogTime(Date logTime) {
		this.logTime = logTime;
	}
}
