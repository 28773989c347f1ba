/*
 * Supplies one fixed answer record for a security-question group, tagged with the group's
 * implementing class name.
 */
package com.privevel.iagent.impl;

import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.gui.security.ISecurityQuestions;
import com.privevel.iagent.gui.security.MemoryObjectSQ;
import com.privevel.iagent.gui.security.MemoryObjectSQGroup;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class DefaultSQImpl implements ISecurityQuestions
{
	private static final Logger logger = Logger.getLogger(DefaultSQImpl.class);
	
	public ArrayList<MemoryObjectSQ> getAnswerList(MemoryObjectSQGroup group,
			String customerId, AbstractCallDetails callDetails) {
		
		// A null group fails inside the try, is logged, and makes the method return null instead
		// of a list, so callers must check for null.
		ArrayList<MemoryObjectSQ> answersList = null;
		
		try
		{
			answersList = new ArrayList<MemoryObjectSQ>();
		    MemoryObjectSQ answer = new MemoryObjectSQ();
		    ArrayList<String> answerTexts = new ArrayList<String>();
		    answerTexts.add("AAAAAAAAA");
		    answerTexts.add("BBBBBBBBB");
		    answer.setAnswerList(answerTexts);
		    answer.setImplementedClassName(group.getImplementedClassName());
		    answersList.add(answer);
		}
		catch (Exception ex)
		{
		    logger.error("exception in getting security questions answers ", ex);
		    return null;
		}
		
		return answersList;
	}
		
}
