package com.privevel.iagent.fp.abstr;

/**
 * Subclasses supply the accessors. The public field can also be set directly.
 */
public abstract class FPBillerRecord {
	
	public String billerName;
	
	/**
	 * @return the billerName
	 */
	public abstract String getBillerName();
	/**
	 * @param billerName the billerName to set
	 */
	public abstract void setBillerName(String billerName);
}
