package com.privevel.iagent.admin.dao;

import com.privevel.iagent.admin.pojo.RoleBean;
import com.privevel.iagent.admin.pojo.RoleFunctionMap;
import com.privevel.iagent.admin.pojo.RolePackageMap;
import com.privevel.iagent.admin.pojo.RolePackageMapId;
import com.privevel.iagent.common.db.dao.IAgentBaseDao;
import com.privevel.iagent.common.db.pojo.Package;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * 
 *  Data Access Object for different operations on roles pojo  
 *  and Packages  
 *  to their respective table in database <code>Roles</code> 
 * 
 */ 

public class RolesDAO extends IAgentBaseDao 
{

	private static Logger log = Logger.getLogger(RolesDAO.class);
	/**  Query to get list of all roles */
	private static final String SELECT_ALL_ROLES = "from RoleBean";
	/** Query to get list of roles assigned to a package */
	private static final String SELECT_PACKAGE_ROLES = "select id.roleBean from RolePackageMap a where a.id.packageBean.packageId = :packageId";
	/** Query to remove the rights of a role within a package */
	private static final String DELETE_ROLE_RIGHTS = "delete from RoleFunctionMap a where a.id.roleBean.roleId = :roleId and a.id.functionBean.functionId IN(select b.functionId from FunctionBean b where b.packageBean.packageId = :packageId)";
	private static final String DELETE_ROLE_PACKAGE = "delete from RolePackageMap where id.roleBean.roleId = :roleId";
	private static final String DELETE_ROLE_RIGHT = "delete from RoleFunctionMap where id.roleBean.roleId = :roleId";
	private static final String DELETE_USER_ROLES = "delete from UserRoleMap where id.roleBean.roleId = :roleId";
	private static final String DELETE_ROLE = "delete from RoleBean where roleId = :roleId";
	
	/**
	 * Adds a new role 
	 * @param roleBean <code>RoleBean</code> object
	 * @param packageBean <code>List<Package></code> packages to assign the role to
	 * @return <code>Integer</code> added role id
	 * @throws Throwable
	 */
	public Integer addRole(RoleBean roleBean, List<Package> packageBean) throws Throwable
	{
		Transaction tx = null;
		Integer id = 0;
		RolePackageMapId rolePackageMapId = null;
		RolePackageMap rolePackageMap = null;
		Session session = getSession();
		try 
		{
			tx = session.beginTransaction();

			id = (Integer) session.save(roleBean);

			if (id != null && id > 0) 
			{
				for (Package bean : packageBean) 
				{
					rolePackageMapId = new RolePackageMapId();
					rolePackageMapId.setRoleBean(roleBean);
					rolePackageMapId.setPackageBean(bean);
					rolePackageMap = new RolePackageMap();
					rolePackageMap.setId(rolePackageMapId);
					session.save(rolePackageMap);
				} // end for
			} // fi

			tx.commit();
		} // end of try
		catch (Throwable tEx) 
		{
			if (tx != null && tx.isActive()) 
			{
				try 
				{
					tx.rollback();
				}// end of try
				catch (HibernateException e) 
				{
					log.error("Error rolling back transaction " + e);
				}// end of catch
			}
			log.error("Fail to create role ", tEx);
			throw tEx;
		} // end of catch
		finally 
		{
			if(session != null)
			{
				cleanSession(session);
			}
			rolePackageMapId = null;
			rolePackageMap = null;
		} // end of final
		return id;
	} // end of method addRole()

	public List<RoleBean> getAllRoles() throws Throwable
	{
		log.debug("finding all RoleBean instances");
		Session hSession = null;
		List<RoleBean> retList = null;
		try 
		{
			hSession = getSession();
			Query query = hSession.createQuery(SELECT_ALL_ROLES);

			retList = query.list();
			cleanSession(hSession);
			return retList;
		} 
		catch (Throwable re) 
		{
			if(hSession != null)
			{
				cleanSession(hSession);
			} // fi
			log.error("finding all RoleBean instances failed ", re);
			throw re;
		} // end of catch
		finally
		{
			if(hSession != null)
			{
				cleanSession(hSession);
			} // fi
		} // end of finally
	} // end of method getAllRoles


	/**
	 * Method to get Role List for a package 
	 * @param packageId
	 *            <code>int</code> package id
	 * @return <code>List<RoleBean></code> returns list of roles associated with
	 *         a package
	 * @throws Throwable
	 *             throws any generic exception occurred while fetching the
	 *             roles
	 */
	public List<RoleBean> getPackageRoles(int packageId) throws Throwable
	{
		log.debug("finding all RoleBean instances");
		Session hSession = null;
		List<RoleBean> retList = null;
		try 
		{
			hSession = getSession();
			Query query = hSession.createQuery(SELECT_PACKAGE_ROLES);

			query.setParameter("packageId", packageId);

			retList = query.list();
			cleanSession(hSession);
			return retList;
		} 
		catch (Throwable re) 
		{
			if(hSession != null)
			{
				cleanSession(hSession);
			} // fi
			log.error("finding all RoleBean instances failed ", re);
			throw re;
		} // end of catch
		finally
		{
			if(hSession != null)
			{
				cleanSession(hSession);
			} // fi
		} // end of finally
	} // end of method getPackageRoles


	/**
	 * Adds Functions to a role 
	 * @param roleFunctionsList <code>List<RoleFunctionMap></code> list
	 * @throws Throwable
	 */
	public void addFunctionsToRole(List<RoleFunctionMap> roleFunctionsList) throws Throwable
	{
		Transaction tx = null;
		Session session = null;
		try 
		{
			session = getSession();
			tx = session.beginTransaction();

			for(RoleFunctionMap roleFunctionMap : roleFunctionsList)
			{
				session.save(roleFunctionMap);
				session.flush();
				cleanSession(session);
			} // end for

			tx.commit();
		} // end of try
		catch (Throwable tEx) 
		{
			if (tx != null && tx.isActive()) 
			{
				try 
				{
					tx.rollback();
				}// end of try
				catch (HibernateException e) 
				{
					log.error("Error rolling back transaction " + e);
				}// end of catch
			}
			log.error("Fail to add rights to a role ", tEx);
			throw tEx;
		} // end of catch
		finally 
		{
			if(session != null)
			{
				cleanSession(session);
			}
		} // end of final
	} // end of method addFunctionsToRole()

	/**
	 * Method to save changes made to the Role Rights. Removes all the rights
	 * associated with service & role and then adds the rights selected for
	 * role
	 * 
	 * @param packageId
	 *            <code>int</code> package id
	 * @param roleId
	 *            <code>int</code> role id
	 * @param roleFunctionsList
	 *            <code>List<RoleFunctionMap></code> list of rights selected
	 *            for role
	 * @throws Throwable
	 */
	public void updateRoleRights(int roleId, int packageId, List<RoleFunctionMap> roleFunctionsList) throws Throwable
	{
		Transaction tx = null;
		Session session = getSession();
		int row = 0;

		try 
		{
			tx = session.beginTransaction();
			Query query = session.createQuery(DELETE_ROLE_RIGHTS);

			query.setParameter("roleId", roleId);
			query.setInteger("packageId", packageId);
			row = query.executeUpdate();
			log.error("Deleted " + row+ "rows from role_function_map table...");
			for(RoleFunctionMap roleFunctionMap : roleFunctionsList)
			{
				session.saveOrUpdate(roleFunctionMap);
			} // end for

			tx.commit();
		} // end of try
		catch (Exception tEx)
		{

			if (tx != null && tx.isActive()) 
			{
				try 
				{
					tx.rollback();
				}// end of try
				catch (HibernateException e) 
				{
					log.error("Error rolling back transaction " + e);
				}// end of catch
			}
			log.error("Fail to update role rights ", tEx);
			throw tEx;
		} // end of catch
		finally 
		{
			if(session != null)
			{
				cleanSession(session);
			}
		} // end of final
	} // end of method updateRoleRights()

	/**
	 * Method for delete role
	 * @param roleId
	 * @return <code>int</code> number of roles deleted
	 * @throws Throwable
	 */
	public int deleteRole(int roleId) throws Throwable
	{
		Transaction tx = null;
		Query query = null;
		Session session = null;
		int row = 0;

		try 
		{
			session = getSession();
			tx = session.beginTransaction();
			
			//delete role from RolePackageMap
			query = session.createQuery(DELETE_ROLE_PACKAGE);
			query.setParameter("roleId", roleId);
			row = query.executeUpdate();
			query = null;
			row = 0;
			
			//delete role right from RoleFunctionMap
			query = session.createQuery(DELETE_ROLE_RIGHT);
			query.setParameter("roleId", roleId);
			row = query.executeUpdate();
			query = null;
			
			//delete role from UserRoleMap
			query = session.createQuery(DELETE_USER_ROLES);
			query.setParameter("roleId", roleId);
			row = query.executeUpdate();
			query = null;
			row = 0;
			
			//delete role from Role Bean
			query = session.createQuery(DELETE_ROLE);
			query.setParameter("roleId", roleId);
			row = query.executeUpdate();
			
			if(row == 0 )
			{
				tx.rollback();
				return row;
			}
			log.debug("Deleted role with roleId  " + roleId+ " from roles table...");
			tx.commit();
		} 
		catch (Exception tEx)
		{
			if (tx != null && tx.isActive()) 
			{
				try 
				{
					tx.rollback();
				}// end of try
				catch (HibernateException e) 
				{
					log.error("Error rolling back transaction " + e);
				}// end of catch
			}
			log.error("Fail to delete role ", tEx);
			throw tEx;
		} // end of catch
		finally 
		{
			if(session != null) 
			{
				cleanSession(session);
			}
		} //end of final
		return row;
	} // end of method deleteRole()
	
} // end of class RolesDAO
