/*
 * Builds the client module list for one application by creating a ClientModuleObject with the name
 * and URL of each Package that PackageDao.findAll(appName) returns, keeping the DAO's order. An
 * empty DAO result gives an empty list, not null, and IAgentDataAccessException from the DAO
 * propagates to the caller.
 */
package com.privevel.iagent.gui.general.handler;

import com.privevel.iagent.common.db.dao.PackageDao;
import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.Package;
import com.privevel.iagent.gui.general.pojo.ClientModuleObject;

import java.util.ArrayList;
import java.util.List;

public class ClientModuleListHandler {

	public static List<ClientModuleObject> getClientModuleList(String appName) throws IAgentDataAccessException{
		List<ClientModuleObject> modules = new ArrayList<ClientModuleObject>();
		for (Package pkg : new PackageDao().findAll(appName)) {
			ClientModuleObject module = new ClientModuleObject();
			module.setName(pkg.getPackageName());
			module.setUrl(pkg.getUrl());
			modules.add(module);
		}
		return modules;
	}
}
