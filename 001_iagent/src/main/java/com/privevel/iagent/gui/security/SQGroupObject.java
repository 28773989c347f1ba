/*
 * One group as presented to the caller: its label, its limits and the shuffled, possibly cut-down
 * questions built by SecurityQuestionHandler.
 */
package com.privevel.iagent.gui.security;

import java.util.ArrayList;

public  class SQGroupObject 
{
	 private String groupName;
	 /**
	  * Holds all of the group's questions in random order, or a random maxQuestionOneTime of them
	  * when there are at least that many.
	  */
	 private ArrayList<SQObject> SQObjectList;
	 private int minimumValidAnswer;
	 private int maxQuestionOneTime;
	 
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setSQObjectList(ArrayList<SQObject> sQObjectList) {
		SQObjectList = sQObjectList;
	}
	public ArrayList<SQObject> getSQObjectList() {
		return SQObjectList;
	}
	public void setMinimumValidAnswer(int minimumValidAnswer) {
		this.minimumValidAnswer = minimumValidAnswer;
	}
	public int getMinimumValidAnswer() {
		return minimumValidAnswer;
	}
	public void setMaxQuestionOneTime(int maxQuestionOneTime) {
		this.maxQuestionOneTime = maxQuestionOneTime;
	}
	public int getMaxQuestionOneTime() {
		return maxQuestionOneTime;
	}

}
