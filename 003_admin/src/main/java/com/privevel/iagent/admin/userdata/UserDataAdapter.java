/*
 * Routes user listing and login to a provider class chosen per user type at run time. One shared
 * adapter reads the iagent module properties on each call and maps the type key to a configured
 * class name. It then creates that class through its public no-argument constructor, so each
 * request gets a new provider. Unknown or unconfigured types give null from listing and false from
 * login.
 */
package com.privevel.iagent.admin.userdata;

import com.privevel.iagent.admin.authentication.LoginException;
import com.privevel.iagent.admin.exception.RoleRightsManagerException;
import com.privevel.iagent.admin.pojo.UserBean;
import com.privevel.iagent.common.util.PropertyLoader;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

public class UserDataAdapter {

	private static final Logger log = Logger.getLogger(UserDataAdapter.class);	
	private static UserDataAdapter thisInstance;
	/**
	 * Lock object for the lazy creation in getInstance; the array holds no data.
	 */
	private static Byte[] justForLock = new Byte[1];
	
	private UserDataAdapter () {

	}

	public static UserDataAdapter getInstance() {
		if (thisInstance == null) {
			synchronized (justForLock) {
				// Checked again under the lock so that two threads which both saw null create only
				// one adapter.
				if (thisInstance == null) {
					thisInstance = new UserDataAdapter();
				}
			}
		}
		return thisInstance;
	}
	
	public List<UserBean> getUserData(String userType) throws RoleRightsManagerException {
		IUserDataProvider dataProvider = this.<IUserDataProvider>getClassImplementation(userType);
		// A null result, unlike an empty list, tells the caller that no provider is configured for
		// the type.
		if(dataProvider != null)
			return dataProvider.getUsers();
		else
			return null;
	}
	
	public boolean authenticateUser(String userType, String userId, String password) throws LoginException {
		boolean isValid = false;
		try {
			IUserDataProvider dataProvider = this.<IUserDataProvider>getClassImplementation(userType);
			if(dataProvider != null)
				return dataProvider.authenticateUser(userId, password);
			else
				return isValid;
		}catch(Exception e) {
			log.error("User authentication failed !!!!", e);
			// Any failure is rewrapped here with the UNKNOWN_ERROR code and the cause's message,
			// including a RoleRightsManagerException from loading the provider or a LoginException
			// thrown by the provider itself.
			throw new LoginException("UNKNOWN_ERROR","User authentication failed due to "+e.getMessage());
		}
	}
	
	
	// Instantiates the provider class configured for the given user type; null if none is configured
	@SuppressWarnings("unchecked")
	private <T> T getClassImplementation(String userType) throws RoleRightsManagerException {

		String implClazzname = null;

		Properties props= PropertyLoader.getInstance().getModuleProperties("iagent");
		if (props == null) {
			log.info("userRoleRightsProps object is null!!!");
			throw new RoleRightsManagerException("Unable to read properties from iagent-config.properties file");
		}
		// Null and any type other than the two known keys leave the class name null, so the method
		// returns null without using reflection.
		if(IUserDataProvider.ICM_USER.equals(userType))
			implClazzname = props.getProperty("icm.userPrioviderClass");
		else if(IUserDataProvider.THIRDPARTY_USER.equals(userType))
			implClazzname = props.getProperty("thirdparty.userPrioviderClass");


		Class<T> implClazz = null;
		Constructor<T> constructor = null;
		if (implClazzname != null) {

			try {
				implClazz = (Class<T>) Class.forName(implClazzname);
			} catch (ClassNotFoundException cex) {
				log.fatal("No implementation by the name of '" + implClazzname + "' was found on the classpath.");
				log.fatal("Please recheck installation!");
				throw new RoleRightsManagerException("Class not found '" + implClazzname + "'.", cex);
			}

			try {
				// Only a public no-argument constructor qualifies, so a provider that declares
				// only constructors with parameters fails here.
				constructor = implClazz.getConstructor();
			} catch (SecurityException scex) {
				log.fatal("No public constructor found in '" + implClazzname + "'.");
				log.fatal("Please recheck installation!");
				throw new RoleRightsManagerException("No suitable constructor found in '" + implClazzname + "'.", scex);
			} catch (NoSuchMethodException nsmex) {
				log.fatal("No public constructor found in '" + implClazzname + "'.");
				log.fatal("Please recheck installation!");
				throw new RoleRightsManagerException("No suitable constructor found in '" + implClazzname + "'.", nsmex);
			}

			try {
				return constructor.newInstance();
			} catch (Exception ex) {
				// Catches exceptions thrown inside the provider's constructor as well as access
				// and instantiation failures.
				log.fatal("Constructor '" + constructor.getName() + "' could not be invoked. Service remainds uninitialized.", ex);
				log.fatal("Please recheck installation!");
				throw new RoleRightsManagerException("Constructor exception.", ex);
			}
		}
		return null;
	}
}
