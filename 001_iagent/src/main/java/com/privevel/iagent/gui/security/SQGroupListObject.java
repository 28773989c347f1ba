/*
 * Result sent back by SecurityQuestionHandler.getSecurityQuestions: the overall required answer
 * count and one SQGroupObject per group, in cached group order.
 */
package com.privevel.iagent.gui.security;

import java.util.ArrayList;

public class SQGroupListObject 
{
	/**
	 * Copied unchanged from MemoryObject's summed total.
	 */
	private int totalMnimumAnswerRequired;
	private ArrayList<SQGroupObject> sqGroupObjectList;
	public void setTotalMnimumAnswerRequired(int totalMnimumAnswerRequired) {
		this.totalMnimumAnswerRequired = totalMnimumAnswerRequired;
	}
	public int getTotalMnimumAnswerRequired() {
		return totalMnimumAnswerRequired;
	}
	public void setSqGroupObjectList(ArrayList<SQGroupObject> sqGroupObjectList) {
		this.sqGroupObjectList = sqGroupObjectList;
	}
	public ArrayList<SQGroupObject> getSqGroupObjectList() {
		return sqGroupObjectList;
	}

	
}
