/*
 * Holds all security question groups plus the summed required answer count; DBHandler builds it
 * from the database and SQMemoryObjectsHandler copies it for each customer.
 */
package com.privevel.iagent.gui.security;

import java.util.ArrayList;

public class MemoryObject 
{
	 /**
	  * Sum of total_answer_required over every group read.
	  */
	 private int totalMinimumAnswerRequired;
	 private ArrayList<MemoryObjectSQGroup> memoryObjectSQGroupList;

	public void setTotalMinimumAnswerRequired(int totalMinimumAnswerRequired) {
		this.totalMinimumAnswerRequired = totalMinimumAnswerRequired;
	}

	public int getTotalMinimumAnswerRequired() {
		return totalMinimumAnswerRequired;
	}

	public void setMemoryObjectSQGroupList(ArrayList<MemoryObjectSQGroup> memoryObjectSQGroupList) {
		this.memoryObjectSQGroupList = memoryObjectSQGroupList;
	}

	public ArrayList<MemoryObjectSQGroup> getMemoryObjectSQGroupList() {
		return memoryObjectSQGroupList;
	}

	
	 
	 
}
