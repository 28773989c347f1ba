package com.privevel.iagent.gui.general.rpc;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.gui.general.handler.ClientModuleListHandler;
import com.privevel.iagent.gui.general.pojo.ClientModuleObject;

import java.util.List;

public class ClientModuleListRPC
{

	/**
	 * Fetches the module list for the given application name.
	 * 
	 * @param appName - name of application to get module list for
	 */
	public List<ClientModuleObject> getClientModuleList(String appName) throws IAgentDataAccessException
	{
    
        // call to method which returns list of modules
        return ClientModuleListHandler.getClientModuleList(appName);

	}


}
