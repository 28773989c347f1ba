/*
 * Supplies the admin module's user list from the ICM database. getUsers opens a session through
 * ICMHibernateUtil and runs an HQL join of Agent and Person. It maps each result row to a UserBean
 * tagged as an ICM user, then closes the session whatever the outcome.
 */
package com.privevel.iagent.admin.icm;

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

public class ICMUserDataProvider implements IUserDataProvider {
	private static final Logger log = Logger
			.getLogger(ICMUserDataProvider.class);

	/**
	 * The select list order fixes the Object[] layout read in getUsers: index 0 peripheralNumber,
	 * 1 firstName, 2 lastName.
	 */
	private static final String SELECT_ICM_USERS = "select a.peripheralNumber, b.firstName, b.lastName from Agent a, Person b where b.personId = a.personID";

	private static Session getSession() {
		log.debug("Getting hibernate session for ICM database");
		return ICMHibernateUtil.getInstance().getSession();
	}

	@Override
	public List<UserBean> getUsers() throws RoleRightsManagerException {
		UserBean userBean = null;
		Session session = null;
		List<UserBean> usersList = new ArrayList<UserBean>();
		try {
			log.debug("Fetching all the user from ICM database");
			session = getSession();
			Query query = session.createQuery(SELECT_ICM_USERS);
			List<Object> icmusers = query.list();
			for (Object obj : icmusers) {
				// The counter restarts per row and follows the select order: 0 goes to userId, 1
				// to firstName, 2 to lastName.
				int j = 0;
				Object arr[] = (Object[]) obj;
				userBean = new UserBean();
				// String.valueOf turns a null column into the text "null" rather than a null
				// field.
				userBean.setUserId(String.valueOf(arr[j++]));
				userBean.setFirstName(String.valueOf(arr[j++]));
				userBean.setLastName(String.valueOf(arr[j++]));
				userBean.setUserType(ILoginConstants.ICM_USER);
				userBean.setEnable(ENABLE_USER);
				usersList.add(userBean);
			}
		} catch (Throwable re) {
			log.error("Fetching all the user from ICM database failed ", re);
			throw new RoleRightsManagerException(
					"Fetching all the user from ICM database failed due to "
							+ re.getMessage());
		} finally {
			// The session is null if getSession itself failed, so close is skipped in that case.
			if (null != session) {
				session.close();
			}
		}
		return usersList;
	}

	@Override
	public boolean authenticateUser(String userId, String password)
			throws LoginException {
		return false;
	}

}
