package com.privevel.iagent.gui.general.pojo;

public class ClientModuleObject
{

}
