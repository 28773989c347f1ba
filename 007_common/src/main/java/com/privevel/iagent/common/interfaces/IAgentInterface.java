package com.privevel.iagent.common.interfaces;

import com.privevel.iagent.common.pojo.AbstractCallDetails;

/**
 *
 * IAgentInterface defines the methods which need to be implemented if the IAgent application
 * is used as a client for an external application.
 *
 */
public interface IAgentInterface {

	/**
	 * Used to initialize the client application with the call details
	 * as parameter.
	 * @param callDetails
	 * @throws Exception
	 */
	public void init(AbstractCallDetails callDetails) throws Exception;

}
