/*
 * One security question; DBHandler.getMemoryObject fills its id, text and class name, and
 * SecurityQuestionHandler copies its text and answerList into an SQObject.
 */
package com.privevel.iagent.gui.security;

import java.util.ArrayList;

public class MemoryObjectSQ 
{
	private int sqId;
	private String sqText;
	private String implementedClassName;

	/**
	 * getMemoryObject never sets this, so it is null on cached entries; answers come from the
	 * lists that ISecurityQuestions implementations return.
	 */
	private ArrayList<String> answerList;

	public void setSqId(int sqId) {
		this.sqId = sqId;
	}

	public int getSqId() {
		return sqId;
	}

	public void setSqText(String sqText) {
		this.sqText = sqText;
	}

	public String getSqText() {
		return sqText;
	}

	public void setImplementedClassName(String implementedClassName) {
		this.implementedClassName = implementedClassName;
	}

	public String getImplementedClassName() {
		return implementedClassName;
	}

	public void setAnswerList(ArrayList<String> answerList) {
		this.answerList = answerList;
	}

	public ArrayList<String> getAnswerList() {
		return answerList;
	}
		
}
