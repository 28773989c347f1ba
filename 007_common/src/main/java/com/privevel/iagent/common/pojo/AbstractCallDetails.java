package com.privevel.iagent.common.pojo;

import java.util.Date;

/**
 *
 * Holds the call attributes as collected by the applications outside iagent module.
 * 
 */

public abstract class AbstractCallDetails {
	/**
	 * Fields are protected so that subclasses implement the abstract accessors over them; this
	 * class never reads them itself.
	 */
	protected String uniqueIdentity;
	protected String callUniqueId;
	protected String callANI;
	/**
	 * Starts as the text "false" rather than null, so it has a value before any setter runs; the
	 * other fields start null.
	 */
	protected String callAuthenicatedFlag = "false";
	protected String callLanguage;
	protected Date callStartTime;
	
	/**
	 * @return the callUniqueId
	 */
	public abstract String getCallUniqueId();
	/**
	 * @param callUniqueId the callUniqueId to set
	 */
	public abstract void setCallUniqueId(String callUniqueId);
	/**
	 * @return the callANI
	 */
	public abstract String getCallANI();
	/**
	 * @param callANI the callANI to set
	 */
	public abstract void setCallANI(String callANI);
	/**
	 * @return the callAuthenicatedFlag
	 */
	public abstract String getCallAuthenicatedFlag();
	/**
	 * @param callAuthenicatedFlag the callAuthenicatedFlag to set
	 */
	public abstract void setCallAuthenicatedFlag(String callAuthenicatedFlag);
	/**
	 * @return the callLanguage
	 */
	public abstract String getCallLanguage();
	/**
	 * @param callLanguage the callLanguage to set
	 */
	public abstract void setCallLanguage(String callLanguage);
	/**
	 * @return the callStartTime
	 */
	public abstract Date getCallStartTime();
	/**
	 * @param callStartTime the callStartTime to set
	 */
	public abstract void setCallStartTime(Date callStartTime);
	/**
	 * @return the uniqueIdentity
	 */
	public abstract String getUniqueIdentity();
	/**
	 * @param uniqueIdentity the uniqueIdentity to set
	 */
	public abstract void setUniqueIdentity(String uniqueIdentity);
	
}
