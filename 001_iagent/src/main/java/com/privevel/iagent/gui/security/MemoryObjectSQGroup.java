/*
 * One security question group with its limits, the name of the class that supplies its answers,
 * and its questions; cached copies carry the database questions, while per-customer copies carry
 * the list that class returns.
 */
package com.privevel.iagent.gui.security;

import java.util.ArrayList;

public class MemoryObjectSQGroup 
{
	private int    groupID;
	private String groupLabel;
	/**
	 * Copied into SQGroupObject as minimumValidAnswer.
	 */
	private int    minimumAnswerRequired;
	/**
	 * SecurityQuestionHandler keeps at most this many shuffled questions when the group has at
	 * least that many.
	 */
	private int    maxQuestionOneTime;
	/**
	 * Passed to DBHandler.getAnswerList, which instantiates it as an ISecurityQuestions.
	 */
	private String implementedClassName;

	private ArrayList<MemoryObjectSQ> memoryObjectSQList;

	public void setGroupLabel(String groupLabel) {
		this.groupLabel = groupLabel;
	}

	public String getGroupLabel() {
		return groupLabel;
	}

	public void setMinimumAnswerRequired(int minimumAnswerRequired) {
		this.minimumAnswerRequired = minimumAnswerRequired;
	}

	public int getMinimumAnswerRequired() {
		return minimumAnswerRequired;
	}

	public void setMemoryObjectSQList(ArrayList<MemoryObjectSQ> memoryObjectSQList) {
		this.memoryObjectSQList = memoryObjectSQList;
	}

	public ArrayList<MemoryObjectSQ> getMemoryObjectSQList() {
		return memoryObjectSQList;
	}

	public void setGroupID(int groupID) {
		this.groupID = groupID;
	}

	public int getGroupID() {
		return groupID;
	}

	public void setMaxQuestionOneTime(int maxQuestionOneTime) {
		this.maxQuestionOneTime = maxQuestionOneTime;
	}

	public int getMaxQuestionOneTime() {
		return maxQuestionOneTime;
	}

	public String getImplementedClassName() {
		return implementedClassName;
	}

	public void setImplementedClassName(String implementedClassName) {
		this.implementedClassName = implementedClassName;
	}
	
}
