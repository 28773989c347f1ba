package com.privevel.iagent.gui.general.pojo;

/**
 * One module (package) of an application as listed to the client: its name and url.
 */
public class ClientModuleObject
{
	private String	name;
	private String	url;

	public void setName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public String getUrl()
	{
		return this.url;
	}
}
