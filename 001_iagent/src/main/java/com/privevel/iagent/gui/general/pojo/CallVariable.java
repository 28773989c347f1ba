package com.privevel.iagent.gui.general.pojo;

/**
 * One call variable (key and value) as sent by the Flex client.
 */
public class CallVariable
{
	private String	key;
	private String	value;

	public void setKey(String key)
	{
		this.key = key;
	}

	public String getKey()
	{
		return this.key;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return this.value;
	}
}
