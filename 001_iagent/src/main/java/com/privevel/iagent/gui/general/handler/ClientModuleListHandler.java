package com.privevel.iagent.gui.general.handler;

import com.privevel.iagent.gui.general.pojo.ClientModuleObject;

import java.util.List;

public class ClientModuleListHandler {

	public static List<ClientModuleObject> getClientModuleList(String appName){
		return null;
	}
}
