package com.privevel.iagent.admin.dao;

import com.privevel.iagent.common.db.dao.HibernateBaseDAO;
import com.privevel.iagent.logging.dao.DBLoggingDAO;

import java.util.HashMap;
import java.util.Map;

/**
 * Factory class to allocate the instances of required DAO classes
 * 
 */
public class DAOFactory 
{
	private static DAOFactory m_instance = new DAOFactory();
	public static final String ROLES_DAO = "ROLES";
	public static final String ADMIN_DAO = "ADMIN";
	public static final String USER_DAO = "USER";
	public static final String LOGIN_DAO = "LOGIN";
	
	public static final String DB_LOGGING_DAO = "DB_LOGGING_DAO";

	
	private Map<String, HibernateBaseDAO> m_daoMap = new HashMap<String, HibernateBaseDAO>();

	private DAOFactory()
	{
		m_daoMap.put(ROLES_DAO, new RolesDAO());
		m_daoMap.put(ADMIN_DAO, new AdminDAO());
		m_daoMap.put(USER_DAO, new UserDAO());
		m_daoMap.put(LOGIN_DAO, new LoginDAO());
		m_daoMap.put(DB_LOGGING_DAO, new DBLoggingDAO());
	} // end of constructor

	/**
	 * Function to get the instance of this DAO factory
	 * @return Instance of this DAOFactory
	 */
	public static DAOFactory getFactory()
	{
		return m_instance;
	} // end of method getFactory

	
	/**
	 * Function to get the instance of a DAO 
	 * @return the DAO registered under the given key, or null if none
	 */
	public HibernateBaseDAO getDAO(String dao)
	{
		return this.m_daoMap.get(dao);
	} // end of method getDAO
} // end of  class DAOFactory
