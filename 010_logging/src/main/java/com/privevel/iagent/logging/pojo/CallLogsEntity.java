/*
 * Maps one call_log row through JPA annotations on the getters, with the id string as primary key
 * and no generator, so each row's id must be set before it is saved. Besides the call fields it
 * carries ten free text columns var1 to var10, each up to 255 characters, whose meaning is not
 * fixed here. Start and end times are kept as Date, unlike CallLogsEntityPojo, which holds them as
 * already formatted strings.
 */
package com.privevel.iagent.logging.pojo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One row of call_log, written by the call_log appender from the MDC values CallLogHandler sets
 * (ID, AGENT_ID, CALL_ID, ANI, DN, EXTENSION, START_TIME, END_TIME, VAR1 to VAR10).
 */
@Entity
@Table(name = "call_log")
public class CallLogsEntity implements Serializable {

	private static final long serialVersionUID = 4613578302216594713L;
	private String id;
	private String agentId;
	private String callId;
	private String ani;
	private String dn;
	private String extension;
	private Date startTime;
	private Date endTime;
	private String var1;
	private String var2;
	private String var3;
	private String var4;
	private String var5;
	private String var6;
	private String var7;
	private String var8;
	private String var9;
	private String var10;

	public CallLogsEntity() {
	}

	/**
	 * The id is assigned, not generated, and is separate from callId, which has no unique
	 * constraint, so one call id can appear in more than one row.
	 */
	@Id
	@Column(name = "id", length = 100)
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Agent id and extension allow 20 characters, call id 100, and ANI and DN 50; a longer value
	 * fails on insert or is cut, depending on the database.
	 */
	@Column(name = "agent_id", length = 20)
	public String getAgentId() {
		return agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	@Column(name = "call_id", length = 100)
	public String getCallId() {
		return callId;
	}

	public void setCallId(String callId) {
		this.callId = callId;
	}

	@Column(name = "ani", length = 50)
	public String getAni() {
		return ani;
	}

	public void setAni(String ani) {
		this.ani = ani;
	}

	@Column(name = "dn", length = 50)
	public String getDn() {
		return dn;
	}

	public void setDn(String dn) {
		this.dn = dn;
	}

	@Column(name = "extension", length = 20)
	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	/**
	 * Neither time column is marked nullable=false, so a row can be stored with no end time.
	 */
	@Column(name = "start_time")
	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	@Column(name = "end_time")
	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	/**
	 * Adding an eleventh slot means a new field, a getter annotated with its column name and a
	 * setter, since the slots are separate properties and not a list.
	 */
	@Column(name = "var1", length = 255)
	public String getVar1() {
		return var1;
	}

	public void setVar1(String var1) {
		this.var1 = var1;
	}

	@Column(name = "var2", length = 255)
	public String getVar2() {
		return var2;
	}

	public void setVar2(String var2) {
		this.var2 = var2;
	}

	@Column(name = "var3", length = 255)
	public String getVar3() {
		return var3;
	}

	public void setVar3(String var3) {
		this.var3 = var3;
	}

	@Column(name = "var4", length = 255)
	public String getVar4() {
		return var4;
	}

	public void setVar4(String var4) {
		this.var4 = var4;
	}

	@Column(name = "var5", length = 255)
	public String getVar5() {
		return var5;
	}

	public void setVar5(String var5) {
		this.var5 = var5;
	}

	@Column(name = "var6", length = 255)
	public String getVar6() {
		return var6;
	}

	public void setVar6(String var6) {
		this.var6 = var6;
	}

	@Column(name = "var7", length = 255)
	public String getVar7() {
		return var7;
	}

	public void setVar7(String var7) {
		this.var7 = var7;
	}

	@Column(name = "var8", length = 255)
	public String getVar8() {
		return var8;
	}

	public void setVar8(String var8) {
		this.var8 = var8;
	}

	@Column(name = "var9", length = 255)
	public String getVar9() {
		return var9;
	}

	public void setVar9(String var9) {
		this.var9 = var9;
	}

	@Column(name = "var10", length = 255)
	public String getVar10() {
		return var10;
	}

	public void setVar10(String var10) {
		this.var10 = var10;
	}
}
