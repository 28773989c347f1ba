/*
 * Reads and writes admin accounts (AdminUsers) and the rows that link them to rights
 * (AdminUserRights, AdminRights), using Hibernate HQL. Each method gets its own session from the
 * inherited getSession and passes it to cleanSession on both the success and the failure path.
 * Write methods run their statements in one transaction and roll it back before rethrowing the
 * original Throwable. Passwords are stored as MIME Base64 text built in createUser, which
 * AdminUserRightsDAO decodes at login, and user ids are lowercased when created. Deleting or
 * updating a user first removes that user's AdminUserRights rows inside the same transaction.
 */
package com.privevel.iagent.admin.dao;

import com.privevel.iagent.admin.pojo.AdminRights;
import com.privevel.iagent.admin.pojo.AdminUserRights;
import com.privevel.iagent.admin.pojo.AdminUsers;
import com.privevel.iagent.common.db.dao.IAgentBaseDao;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import java.util.Base64;

/**
 * 
 * This class contains methods to perform CRUD operations on AdminUsers.
 */
public class AdminUserDAO extends IAgentBaseDao {

	private static Logger log = Logger.getLogger(AdminUserDAO.class);

	/*
	 * HQL Queries
	 */
	private static final String SELECT_USER = "from AdminUsers where userId like :userId";
	/**
	 * Matches on the userId part of the composite id exactly, with no prefix wildcard.
	 */
	private static final String SELECT_ADMIN_USER_RIGHTS = "from AdminUserRights where id.userId = :userId";
	/**
	 * Matches only the link row whose right id is 5; getAdminUsersPackageAssined turns the result
	 * into a yes/no answer.
	 */
	private static final String SELECT_ADMIN_USER_FOR_PACKAGE = "from AdminUserRights where id.userId = :userId and id.rightId=5";
	/**
	 * Complement of SELECT_ADMIN_ASSIGN_RIGHTS: every AdminRights whose id does not appear among
	 * the user's link rows.
	 */
	private static final String SELECT_ADMIN_NOT_ASSIGN_RIGHTS = "from AdminRights where id NOT IN (select id.rightId from AdminUserRights where id.userId = :userId)";
	private static final String SELECT_ADMIN_ASSIGN_RIGHTS = "from AdminRights where id IN (select id.rightId from AdminUserRights where id.userId = :userId)";

	/**
	 * Bulk delete of every right link for one user; run before DELETE_USER and before an update
	 * writes the user row.
	 */
	private static final String DELETE_ADMIN_USER_RIGHTS = "delete from AdminUserRights where id.userId = :userId";
	private static final String DELETE_USER_FROM_ADMIN_RIGHT = "delete from AdminUserRights where id.userId = :userId";
	private static final String DELETE_USER = "delete from AdminUsers where userId = :userId";

	/**
	 * This method will create user.
	 * 
	 * @param adminUser
	 * @return boolean
	 * @throws Throwable
	 */
	public boolean createUser(AdminUsers adminUser) throws Throwable {

		Transaction tx = null;
		boolean isCreated = false;
		String userId = null;
		String password = null;
		Session session = null;
		try {

			session = this.getSession();
			tx = session.beginTransaction();
			userId = adminUser.getUserId();
			// Ids are stored lowercased, so a later lookup by exact id must pass lowercase text; a
			// null id is saved as null.
			if (userId != null) {
				adminUser.setUserId(userId.toLowerCase());
			}
			// The MIME encoder inserts the platform line separator every 76 output characters,
			// e.g. a 60-byte password encodes to 80 characters broken after the 76th. getBytes
			// uses the platform default charset, so decoding must run under the same charset.
			Base64.Encoder encoder = Base64.getMimeEncoder(76, System.lineSeparator().getBytes());
			password = encoder.encodeToString(adminUser.getPassword()
					.getBytes());
			// No trailing separator is added here, unlike updatePassword; the MIME decoder skips
			// separators, so both forms decode to the same bytes.
			adminUser.setPassword(password.trim());
			session.save(adminUser);
			tx.commit();
			isCreated = true;
			log.info("save successful");
		} catch (Throwable tEx) {

			if (tx != null && tx.isActive()) {
				try {
					tx.rollback();
				} catch (HibernateException e1) {
					log.error("Error rolling back transaction " + e1);
				}
			}
			log.error("Fail to create user ", tEx);
			throw tEx;
		} finally {
			if (session != null) {
				this.cleanSession(session);
			}
		}
		// Reaching this line means the commit succeeded, so the result is true; every failure
		// leaves through the rethrow above instead.
		return isCreated;
	}

	/**
	 * This method will update user details.
	 * 
	 * @param adminUser
	 * @return boolean
	 * @throws Throwable
	 */
	public boolean updateUser(AdminUsers adminUser) throws Throwable {

		log.debug("Updating adminUser");

		Transaction tx = null;
		boolean update = false;
		Session session = null;
		try {

			session = this.getSession();
			tx = session.beginTransaction();

			// The user's right links are deleted in the same transaction as the update, so if the
			// update fails the rollback restores them.
			Query query = session.createQuery(DELETE_ADMIN_USER_RIGHTS);
			String userId = adminUser.getUserId();
			query.setString("userId", userId);
			query.executeUpdate();

			// The row is written as given: the id is not lowercased and the password is not
			// encoded here, so the caller must supply the stored Base64 form.
			session.update(adminUser);
			tx.commit();
			update = true;
			if (!tx.isActive()) {
				log.debug("Update successful");
				this.cleanSession(session);
			}
		} catch (Throwable tEx) {
			if (tx != null && tx.isActive()) {
				try {
					tx.rollback();
				} catch (HibernateException e1) {
					log.error("Error rolling back transaction " + e1);
				}
			}
			log.error("Fail to delete user ", tEx);
			throw tEx;
		} finally {
			if (session != null) {
				this.cleanSession(session);
			}
		}
		return update;
	}

	/**
	 * This method will return AdminUsers who are matching with specified
	 * userId.
	 * 
	 * @param userId
	 * @return List<AdminUsers>
	 * @throws Throwable
	 */
	public List<AdminUsers> getUsers(String userId) throws Throwable {

		log.debug("finding AdminUsers instances");

		Session hSession = null;
		try {
			hSession = this.getSession();
			Query query = hSession.createQuery(SELECT_USER);
			// Prefix match, e.g. "ad" finds "admin" and "adam". An empty id matches every user, a
			// null id becomes the literal prefix "null", and the id is not lowercased.
			query.setParameter("userId", userId + "%");
			List<AdminUsers> list = query.list();
			this.cleanSession(hSession);
			return list;

		} catch (Throwable re) {
			if (hSession != null) {
				this.cleanSession(hSession);
			}
			log.error("finding UserBean instances failed ", re);
			throw re;
		}
	}

	/**
	 * This method will return all list of AdminUsers.
	 * 
	 * @return List<AdminUsers>
	 * @throws Throwable
	 */
	public List<AdminUsers> getAllUsers() throws Throwable {

		log.debug("finding AdminUsers instances for user ");
		Session hSession = null;
		try {
			hSession = this.getSession();
			Query query = hSession.createQuery("from AdminUsers");
			List<AdminUsers> list = query.list();
			this.cleanSession(hSession);
			return list;
		} catch (Throwable re) {
			if (hSession != null) {
				this.cleanSession(hSession);
			}
			log.error("finding AdminUsers instances failed or user " + re);
			throw re;
		}
	}

	/**
	 * This method will delete the AdminUsers who are matching with specified
	 * userId.
	 * 
	 * @param userId
	 * @return int
	 * @throws Throwable
	 */
	public int deleteUser(String userId) throws Throwable {
		Transaction tx = null;
		Query query = null;
		Session session = null;
		int row = 0;
		try {
			session = this.getSession();
			tx = session.beginTransaction();

			// Right links are removed first, so if the user row turns out to be missing the
			// rollback below restores them as well.
			query = session.createQuery(DELETE_ADMIN_USER_RIGHTS);
			query.setParameter("userId", userId);
			row = query.executeUpdate();

			query = null;
			row = 0;

			query = session.createQuery(DELETE_USER);
			query.setParameter("userId", userId);
			// row now counts only deleted AdminUsers rows: 1 for an existing id and 0 for an
			// unknown one.
			row = query.executeUpdate();

			// No user row: roll back, which also undoes the right-link delete, and return 0; the
			// finally block still cleans the session.
			if (row == 0) {
				tx.rollback();
				return row;
			}
			log.info("Deleted user with id  " + userId
					+ " from user table...");
			tx.commit();

			return row;

		} catch (Throwable tEx) {
			if (tx != null && tx.isActive()) {
				try {
					tx.rollback();
				} catch (HibernateException e1) {
					log.error("Error rolling back transaction " + e1);
				}
			}
			log.error("Fail to delete user ", tEx);
			throw tEx;
		} finally {
			if (session != null) {
				this.cleanSession(session);
			}
		}
	}

	/**
	 * This method will return list of all AdminRights to select rights for the
	 * AdminUsers.
	 * 
	 * @return List<AdminRights>
	 * @throws Throwable
	 */
	public List<AdminRights> getAllRights() throws Throwable {
		log.debug("finding AdminUsersRight instances for user ");
		Session hSession = null;
		try {
			hSession = this.getSession();
			Query query = hSession.createQuery("from AdminRights");
			List<AdminRights> list = query.list();
			this.cleanSession(hSession);
			return list;
		} catch (Throwable re) {
			if (hSession != null) {
				this.cleanSession(hSession);
			}
			log.error("finding AdminUsers instances failed or user " + re);
			throw re;
		}
	}

	/**
	 * This method will return AdminUserRights who are matching with specified
	 * userId.
	 * 
	 * @param userId
	 * @return List<AdminUserRights>
	 * @throws Throwable
	 */
	public List<AdminUserRights> getAdminUsersRights(String userId)
			throws Throwable {
		log.debug("finding AdminUsersRight instances for user ");
		Session hSession = null;
		try {
			hSession = this.getSession();
			Query query = hSession
					.createQuery(SELECT_ADMIN_USER_RIGHTS);
			query.setString("userId", userId);
			List<AdminUserRights> list = query.list();
			this.cleanSession(hSession);
			return list;
		} catch (Throwable re) {
			if (hSession != null) {
				this.cleanSession(hSession);
			}
			log.error("finding AdminUsers instances failed or user " + re);
			throw re;
		}
	}

	/**
	 * This method will return list of AdminRights whose rights are not assign
	 * to AdminUsers
	 * 
	 * @param userId
	 * @return List<AdminRights>
	 * @throws Throwable
	 */
	public List<AdminRights> getRightsNotAssined(String userId) throws Throwable {
		log.debug("finding AdminUsersRight instances for user ");
		Session hSession = null;
		try {
			hSession = this.getSession();
			Query query = hSession
					.createQuery(SELECT_ADMIN_NOT_ASSIGN_RIGHTS);
			// A user with no link rows, or an unknown id, gets every right back.
			query.setString("userId", userId);
			List<AdminRights> list = query.list();
			this.cleanSession(hSession);
			return list;
		} catch (Throwable re) {
			if (hSession != null) {
				this.cleanSession(hSession);
			}
			log.error("finding AdminUsers instances failed or user " + re);
			throw re;
		}
	}

	/**
	 * This method will return AdminRights assigned to the specified
	 * userId.
	 * 
	 * @param userId
	 * @return List<AdminRights>
	 * @throws Throwable
	 */
	public List<AdminRights> getRightsAssigned(String userId) throws Throwable {
		log.debug("finding AdminRight instances for user ");
		Session hSession = null;
		try {
			hSession = this.getSession();
			Query query = hSession
					.createQuery(SELECT_ADMIN_ASSIGN_RIGHTS);
			// Returns an empty list for a user with no link rows or an unknown id.
			query.setString("userId", userId);
			List<AdminRights> list = query.list();
			this.cleanSession(hSession);
			return list;
		} catch (Throwable re) {
			if (hSession != null) {
				this.cleanSession(hSession);
			}
			log.error("finding AdminUsers instances failed or user " + re);
			throw re;
		}
	}

	/**
	 * This method will return true if AdminPackage is asigned to specified
	 * userId.
	 * 
	 * @param userId
	 * @return boolean
	 * @throws Throwable
	 */
	public boolean getAdminUsersPackageAssined(String userId) throws Throwable {
		log.debug("finding AdminUsersRight instances for user ");
		Session hSession = null;
		try {
			hSession = this.getSession();
			Query query = hSession
					.createQuery(SELECT_ADMIN_USER_FOR_PACKAGE);
			query.setString("userId", userId);
			// uniqueResult gives null when no row matches and throws if several rows match; that
			// exception reaches the catch and is rethrown.
			Object right = query.uniqueResult();
			this.cleanSession(hSession);

			if (right == null) {
				return false;
			}
			return true;

		} catch (Throwable re) {
			if (hSession != null) {
				this.cleanSession(hSession);
			}
			log.error("finding AdminUsers instances failed or user " + re);
			throw re;
		}
	}

}
