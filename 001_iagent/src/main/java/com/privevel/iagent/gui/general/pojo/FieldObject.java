/*
 * Plain holder for one field's name, display name and two priority flags; no setter validates its
 * input.
 */
package com.privevel.iagent.gui.general.pojo;

public class FieldObject
{
	private String	fieldName;
	private boolean	priority0;
	private boolean	priority1;
	private String	displayName;

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	public String getDisplayName()
	{
		return this.displayName;
	}

	public void setPriority0(boolean priority0)
	{
		this.priority0 = priority0;
	}

	public boolean getPriority0()
	{
		return this.priority0;
	}

	public void setPriority1(boolean priority1)
	{
		this.priority1 = priority1;
	}

	public boolean getPriority1()
	{
		return this.priority1;
	}

	/**
	 * Joins the values with pipes as name|priority0|priority1|displayName, e.g.
	 * "amount|true|false|Amount"; null strings print as "null".
	 */
	public String toString()
	{
		return this.getFieldName() + "|" + this.getPriority0() + "|" + this.getPriority1() + "|" + this.getDisplayName();
	}

	public void setFieldName(String fieldName)
	{
		this.fieldName = fieldName;
	}

	public String getFieldName()
	{
		return this.fieldName;
	}


}
