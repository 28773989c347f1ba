/*
 * Carries the same call fields as CallLogsEntity plus a comments string, with plain getters and
 * setters and no mapping annotations, so JPA neither loads nor stores it directly.
 */
package com.privevel.iagent.logging.pojo;

import java.io.Serializable;
import java.util.Date;

/**
 * A call_log row with the call's comment text, as returned to the client; not an entity.
 */
public class LastXCallEntity implements Serializable {

	/**
	 * A new object has every field null, since there is no constructor besides the default one.
	 */
	private static final long serialVersionUID = -2893172650138411582L;
	private String id;
	private String agentId;
	private String ani;
	private String callId;
	private String dn;
	private String extension;
	/**
	 * Unlike the other fields, comments has no counterpart in CallLogsEntity.
	 */
	private String comments;
	/**
	 * Times are kept as Date objects, and no formatting is applied in this class.
	 */
	private Date startTime;
	private Date endTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAgentId() {
		return agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	public String getAni() {
		return ani;
	}

	public void setAni(String ani) {
		this.ani = ani;
	}

	public String getCallId() {
		return callId;
	}

	public void setCallId(String callId) {
		this.callId = callId;
	}

	public String getDn() {
		return dn;
	}

	public void setDn(String dn) {
		this.dn = dn;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
}
