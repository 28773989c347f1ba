/*
 * Builds user records from the UCCX resource table through Hibernate and rejects every password
 * check. getUsers opens a new session from the shared UCCXHibernateUtil factory and runs a
 * projection over login id, first name and last name. Each row becomes an enabled UserBean typed
 * as an ICM user. Any failure is logged and rethrown as RoleRightsManagerException, and the
 * session is closed in the finally block.
 */
package com.privevel.iagent.admin.uccx;

import com.privevel.iagent.admin.authentication.ILoginConstants;
import com.privevel.iagent.admin.authentication.LoginException;
import com.privevel.iagent.admin.exception.RoleRightsManagerException;
import com.privevel.iagent.admin.pojo.UserBean;
import com.privevel.iagent.admin.userdata.IUserDataProvider;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;

/**
 * The Class UCCXUserDataProvider.
 */
public class UCCXUserDataProvider implements IUserDataProvider {

	/** The Constant log. */
	private static final Logger log = Logger.getLogger(UCCXUserDataProvider.class);

	/** The Constant SELECT_ICM_USERS. */
	private static final String SELECT_ICM_USERS = "select a.resourceloginid, a.resourcefirstname, a.resourcelastname from Resource a";

	/**
	 * Gets the session.
	 *
	 * @return the session
	 */
	private static Session getSession() {
		log.debug("Getting hibernate session for ICM database");
		// The first call builds the session factory from the config file under the web context
		// path; each call opens a new session that the caller must close.
		return UCCXHibernateUtil.getInstance().getSession();
	}

	/*
	 * (non-Javadoc)
	 * @see com.privevel.iagent.admin.userdata.IUserDataProvider#getUsers()
	 */
	@Override
	public List<UserBean> getUsers() throws RoleRightsManagerException {
		UserBean userBean = null;
		Session session = null;
		List<UserBean> usersList = new ArrayList<UserBean>();
		try {
			log.debug("Fetching all the user from UCCX database");
			session = getSession();
			Query query = session.createQuery(SELECT_ICM_USERS);
			// Each row is an Object[] in select order (login id, first name, last name), so the j
			// counter must read the values in that order.
			List icmusers = query.list();
			for (Object obj : icmusers) {
				int j = 0;
				Object[] arr = (Object[]) obj;
				userBean = new UserBean();
				// String.valueOf turns a null column into the text "null" rather than null.
				userBean.setUserId(String.valueOf(arr[j++]));
				userBean.setFirstName(String.valueOf(arr[j++]));
				userBean.setLastName(String.valueOf(arr[j++]));
				userBean.setUserType(ILoginConstants.ICM_USER);
				userBean.setEnable(ENABLE_USER);
				usersList.add(userBean);
			}
		} catch (Throwable re) {
			log.error("Fetching all the user from ICM database failed ", re);
			throw new RoleRightsManagerException("Fetching all the user from ICM database failed due to "
					+ re.getMessage());
		} finally {
			// This check is needed because getSession can throw before session is assigned.
			if (null != session) {
				session.close();
			}
		}
		// An empty table gives an empty list, not null.
		return usersList;
	}

	/*
	 * (non-Javadoc)
	 * @see com.privevel.iagent.admin.userdata.IUserDataProvider#authenticateUser(java.lang.String, java.lang.String)
	 */
	@Override
	public boolean authenticateUser(String userId, String password) throws LoginException {
		// Every user id and password gives false.
		return false;
	}
}
