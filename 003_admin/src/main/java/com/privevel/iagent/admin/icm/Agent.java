/*
 * Hibernate entity for one row of the t_Agent table. Each property is a plain field with a getter
 * and setter, and the mapping annotations sit on the getters. Hibernate therefore reads and writes
 * rows through these accessors rather than through the fields. ICMUserDataProvider uses this
 * entity in its HQL as Agent, reading peripheralNumber and personID from it.
 */
package com.privevel.iagent.admin.icm;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "t_Agent")
public class Agent implements Serializable {
	private static final long serialVersionUID = 2957001913576677116L;
	private int skillTargetID;
    /**
     * Read by the ICM user query, which matches it against the personId of Person to join each
     * agent to its name.
     */
    private int personID;
    private int agentDeskSettingsID;
    private int scheduleID;
    private int peripheralID;
    private String enterpriseName;
    private String peripheralNumber;
    private String configParam;
    private String description;
    /**
     * The column is mapped as a String, so any flag values it holds arrive as text and are not
     * converted to a boolean.
     */
    private String deleted;
    private String peripheralName;
    private String temporaryAgent;
    private String agentStateTrace;
    private String supervisorAgent;
    /**
     * Held as an int like the ID columns; Hibernate copies whatever the column holds and does not
     * change it.
     */
    private int changeStamp;
    private String userDeletable;

	@Id
	@Column(name = "SkillTargetID")
	public int getSkillTargetID() {
		return skillTargetID;
	}

	public void setSkillTargetID(int skillTargetID) {
		this.skillTargetID = skillTargetID;
	}
	
    /**
     * Column names are given explicitly, so renaming a Java property keeps it bound to the same
     * column as long as the annotation stays.
     */
    @Column(name = "PersonID")
	public int getPersonID() {
		return personID;
	}

	public void setPersonID(int personID) {
		this.personID = personID;
	}

	@Column(name = "AgentDeskSettingsID")
	public int getAgentDeskSettingsID() {
		return agentDeskSettingsID;
	}

	public void setAgentDeskSettingsID(int agentDeskSettingsID) {
		this.agentDeskSettingsID = agentDeskSettingsID;
	}
	
	@Column(name = "ScheduleID")
	public int getScheduleID() {
		return scheduleID;
	}

	public void setScheduleID(int scheduleID) {
		this.scheduleID = scheduleID;
	}
	
	@Column(name = "PeripheralID")
	public int getPeripheralID() {
		return peripheralID;
	}

	public void setPeripheralID(int peripheralID) {
		this.peripheralID = peripheralID;
	}
	
	@Column(name = "EnterpriseName")
	public String getEnterpriseName() {
		return enterpriseName;
	}

	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}
	
	@Column(name = "PeripheralNumber")
	public String getPeripheralNumber() {
		return peripheralNumber;
	}

	public void setPeripheralNumber(String peripheralNumber) {
		this.peripheralNumber = peripheralNumber;
	}
	
	@Column(name = "ConfigParam")
	public String getConfigParam() {
		return configParam;
	}

	public void setConfigParam(String configParam) {
		this.configParam = configParam;
	}
	
	@Column(name = "Description")
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	@Column(name = "Deleted")
	public String getDeleted() {
		return deleted;
	}

	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}

	@Column(name = "PeripheralName")
	public String getPeripheralName() {
		return peripheralName;
	}

	public void setPeripheralName(String peripheralName) {
		this.peripheralName = peripheralName;
	}
	
	@Column(name = "TemporaryAgent")
	public String getTemporaryAgent() {
		return temporaryAgent;
	}

	public void setTemporaryAgent(String temporaryAgent) {
		this.temporaryAgent = temporaryAgent;
	}
	
	@Column(name = "AgentStateTrace")
	public String getAgentStateTrace() {
		return agentStateTrace;
	}

	public void setAgentStateTrace(String agentStateTrace) {
		this.agentStateTrace = agentStateTrace;
	}
	
	@Column(name = "SupervisorAgent")
	public String getSupervisorAgent() {
		return supervisorAgent;
	}

	public void setSupervisorAgent(String supervisorAgent) {
		this.supervisorAgent = supervisorAgent;
	}

	 /**
	  * The stray space before the annotation does not matter; it still applies to the getter
	  * below.
	  */
	 @Column(name = "ChangeStamp")
	public int getChangeStamp() {
		return changeStamp;
	}

	public void setChangeStamp(int changeStamp) {
		this.changeStamp = changeStamp;
	}

	@Column(name = "UserDeletable")
	public String getUserDeletable() {
		return userDeletable;
	}

	public void setUserDeletable(String userDeletable) {
		this.userDeletable = userDeletable;
	}
	
}
