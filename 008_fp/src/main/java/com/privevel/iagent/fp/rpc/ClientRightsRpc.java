/*
 * Flex remote entry point that converts the Flex call object into call details and asks a new
 * ClientRightsHandler for the customer's rights, returning its LoginResult. Any failure, including
 * a failed conversion, is logged and rethrown as ClientRightsExpection wrapping the original
 * throwable.
 */
package com.privevel.iagent.fp.rpc;

import com.privevel.iagent.admin.authentication.LoginResult;
import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.fp.exception.ClientRightsExpection;
import com.privevel.iagent.fp.handlers.ClientRightsHandler;

import flex.messaging.io.ObjectProxy;

import org.apache.log4j.Logger;

public class ClientRightsRpc extends FPRpc {

    private static final Logger logger = Logger.getLogger(ClientRightsRpc.class);

    public LoginResult getCustomerRights(ObjectProxy objectProxy, String uidNpin) throws ClientRightsExpection {

        if (uidNpin != null && uidNpin.trim().length() != 0 && "null".equalsIgnoreCase(uidNpin)) {
        }

        AbstractCallDetails callDetails = null;
        LoginResult loginResult = null;

        try {
            callDetails = convertFlexObjectToCallDetails(objectProxy);
            ClientRightsHandler clientRightsHandler = new ClientRightsHandler();
            loginResult = clientRightsHandler.getCustomerRights(callDetails, uidNpin);
        } catch (Throwable e) {
            logger.error("Exception: ", e);
            // The whole throwable is wrapped here, whereas the credit-card calls pass on only its
            // message.
            throw new ClientRightsExpection(e);
        }
        return loginResult;
    }
}
