package com.privevel.iagent.gui.general.rpc;

import flex.messaging.io.ObjectProxy;

import org.apache.log4j.Logger;

public class ClientInfoPlaceHolderRpc
{
	private static final Logger logger = Logger.getLogger(ClientInfoPlaceHolderRpc.class);


	public ClientInfoPlaceHolderRpc()
	{
	}


	public Object getCustomerProfile(String custId, ObjectProxy objectProxy)
	{
		return null;
	}

}
