/*
 * Resolves a customer's rights by looking up the implementation configured for the Client_Rights
 * tab and sub-tab, building it by reflection as an IClientRight, and asking it for the rights of
 * the given uid. When no implementation is configured, it falls back to LoginServiceImpl's full
 * rights on a fresh LoginResult and does not use callDetails or uid. Every failure is logged and
 * rethrown as ClientRightsExpection.
 */
package com.privevel.iagent.fp.handlers;

import com.privevel.iagent.admin.authentication.LoginResult;
import com.privevel.iagent.admin.authentication.LoginServiceImpl;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplDetails;
import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.common.util.reflection.AbstractHandler;
import com.privevel.iagent.common.util.reflection.ReflectionManager;
import com.privevel.iagent.fp.IClientRight;
import com.privevel.iagent.fp.exception.ClientRightsExpection;

import org.apache.log4j.Logger;

public class ClientRightsHandler extends AbstractHandler {

  private static final Logger logger = Logger.getLogger(ClientRightsHandler.class);

  private ReflectionManager reflectionManager = ReflectionManager.getInstance();

  public LoginResult getCustomerRights(final AbstractCallDetails callDetails, final String uid) throws ClientRightsExpection {

    try {

      LoginResult valueObject = null;
      // Lookup goes through AbstractHandler; a null result selects the fallback branch below
      // instead of failing.
      final PackageFunctionImplDetails packageFunctionImplDetails = getImplClassDetails("Client_Rights", "Client_Rights");

      if (packageFunctionImplDetails != null) {
        // A configured class that does not implement IClientRight fails this cast, and the catch
        // turns that into ClientRightsExpection.
        final IClientRight clientRight = (IClientRight) this.reflectionManager.getObject(packageFunctionImplDetails.getImplClass());

        logger.debug("object of " + packageFunctionImplDetails.getImplClass() + " has been created successfully");

        valueObject = clientRight.getCustomerRights(callDetails, uid);

      } else {
        logger.debug("**************************************************");
        logger.debug("Implementation class of IClientRight not found, fetching default customer rights "
            + "defined in function table");
        logger.debug("**************************************************");

        valueObject = LoginServiceImpl.getInstance().getCustomerAllRights(new LoginResult());
      }

      return valueObject;
    } catch (Throwable e) {
      logger.error("Exception: " + e.getMessage(), e);
      // Only the message is carried over; the original exception and its stack trace are kept only
      // in the error log.
      throw new ClientRightsExpection(e.getMessage());
    }
  }
}
