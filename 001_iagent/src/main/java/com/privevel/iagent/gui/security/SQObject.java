package com.privevel.iagent.gui.security;

import java.util.ArrayList;

/**
 * SQObject
 * this is to hold a security question and its answer list
 *
 */
public  class SQObject 
{
   private String questionText;
   /**
    * Shares the list held by the matching MemoryObjectSQ; it is not copied.
    */
   private ArrayList<String> answerTextList;
   
public void setQuestionText(String questionText) {
	this.questionText = questionText;
}
public String getQuestionText() {
	return questionText;
}
public void setAnswerTextList(ArrayList<String> answerTextList) {
	this.answerTextList = answerTextList;
}
public ArrayList<String> getAnswerTextList() {
	return answerTextList;
}
   
   
   
}
