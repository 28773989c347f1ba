/*
 * Contract for a per-group class that, given a group and a customer, returns that group's
 * questions with their answers.
 */
package com.privevel.iagent.gui.security;

import com.privevel.iagent.common.pojo.AbstractCallDetails;

import java.util.ArrayList;

/**
 * interface for dynamic security question getter mechanism
 *
 */
public interface ISecurityQuestions {
  
     public ArrayList<MemoryObjectSQ> getAnswerList(MemoryObjectSQGroup memoryObjectSQGroup, String customerId, AbstractCallDetails callDetails);


    
}
