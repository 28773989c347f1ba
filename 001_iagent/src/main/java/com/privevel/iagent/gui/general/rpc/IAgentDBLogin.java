/*
 * Provides remote login, logout and rights lookup. Each method packs its arguments into a
 * LoginRequest under string keys and hands it to the LoginServiceImpl instance.
 */
package com.privevel.iagent.gui.general.rpc;

import com.privevel.iagent.admin.authentication.ILoginService;
import com.privevel.iagent.admin.authentication.LoginRequest;
import com.privevel.iagent.admin.authentication.LoginResult;
import com.privevel.iagent.admin.authentication.LoginServiceImpl;
import com.privevel.iagent.gui.general.exception.IAgentAuthenticationException;

import org.apache.log4j.Logger;

public class IAgentDBLogin
{
	private static Logger log = Logger.getLogger(IAgentDBLogin.class);
	public LoginResult login(	String id,
								String pwd,
								String userIp) throws IAgentAuthenticationException
	{
		log.debug("Calling logging service");
		ILoginService loginService = LoginServiceImpl.getInstance();
		LoginRequest loginReq = new LoginRequest();
		loginReq.set("UserID", id);
		loginReq.set("PASSWORD", pwd);
		loginReq.set("CLIENT_END_ADDRESS", userIp);
		LoginResult loginResult = loginService.login(loginReq);
		// A status of 0 means the login was refused, and the service's reason becomes an
		// IAgentAuthenticationException; any other status returns the result as is.
		if(loginResult.getStatus() == 0)
		{
			throw new IAgentAuthenticationException(loginResult.getReason());
		}
		return loginResult;
	}

	/**
	 * Returns false without calling the service when id or userType is null. A non-numeric
	 * userType or any logout failure is logged at debug level and also yields false.
	 */
	public boolean makeLogout(	String id,
			String userType)
	{
		boolean isLoggedOut = false;
		log.debug("User "+id+" logging out");
		ILoginService loginService = LoginServiceImpl.getInstance();
		LoginRequest loginReq = new LoginRequest();
		if((id != null) && (userType != null))
		{
			try
			{
				loginReq.set("UserID", id);
				loginReq.set("USER_TYPE", Integer.parseInt(userType));
				isLoggedOut = loginService.logout(loginReq);
			}
			catch(Throwable e)
			{
				log.debug("Exception while loggoing out for user "+id+" due to",e);
			}
		}
		return isLoggedOut;
	}

	/**
	 * A null id skips the service and returns a freshly constructed, unfilled LoginResult.
	 */
	public LoginResult getICMUserRights(String id)
	{
		log.debug("Fetching ICM User Rights");
		LoginServiceImpl loginService = LoginServiceImpl.getInstance();
		LoginResult loginResult = new LoginResult();
		LoginRequest loginReq = new LoginRequest();
		if(id != null)
		{
			loginReq.set("UserID", id);
			loginResult = loginService.getICMUserRights(loginReq);
		}
		return loginResult;
	}


}
