package com.privevel.iagent.admin.dao;

import com.privevel.iagent.admin.dto.FunctionBeanDTO;
import com.privevel.iagent.admin.pojo.FunctionBean;
import com.privevel.iagent.common.db.dao.IAgentBaseDao;
import com.privevel.iagent.common.db.pojo.Package;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;

/**
*  Dao for packages and functions 
*/

public class AdminDAO extends IAgentBaseDao 
{

	private static Logger log = Logger.getLogger(AdminDAO.class);
	private static final String SELECT_ALL_PACKAGE = "from Package where appName = :appName";
	/** Query to get All Function list */
	private static final String SELECT_ALL_FUNCTION = "from FunctionBean";
	/** Query to get the Functions of a package */
	private static final String SELECT_FUNCTIONS =  "from FunctionBean where packageBean.packageId = :packageId";

	private static final String SELECT_FUNCTIONS_BY_PACKAGE_NAME =  "from FunctionBean where packageBean.packageName = :packageName";
	/** Query to get list of Functions assigned to a role */
	private static final String SELECT_FUNCTIONS_FOR_ROLE = "select id.functionBean from RoleFunctionMap a where a.id.roleBean.roleId = :roleId";
	
	private static final String APP_NAME = "inbound";
	
	
	/**
     * Function to fetch the list of package's which are loaded to DB
     * @return <code>List</code>
     * @throws Throwable
     */


	public List<Package> getPackageList() throws Throwable
	{
		log.debug("finding all Package instances");
		Session hSession = null;
		List<Package> packageList = null;
		try 
		{
			hSession = getSession();
			Query query = hSession.createQuery(SELECT_ALL_PACKAGE);
			query.setParameter( "appName", APP_NAME );


			packageList = query.list();
			cleanSession(hSession);

			return packageList;
		} 
		catch (Throwable re) 
		{
			if(hSession != null)
			{
				cleanSession(hSession);
			} // fi
			log.error("finding all Package instances failed ", re);
			throw re;
		} // end of catch
		finally
		{
			if(hSession != null)
			{
				cleanSession(hSession);
			} // fi
		} // end of finally
	} // end of method getPackageList()


	/**
	 * Method to get the list of all functions for all packages
	 * @return <code>List<FunctionBean></code>
	 * @throws Throwable
	 */
	public List<FunctionBean> getAllFunctions() throws Throwable
	{
		log.debug("finding all FunctionBean instances");
		Session hSession = null;
		List<FunctionBean> functionList = null;

		try {
			hSession = getSession();
			Query query = hSession.createQuery(SELECT_ALL_FUNCTION);

			functionList = query.list();
			cleanSession(hSession);
			return functionList;
		}
		catch (Throwable re) 
		{
			if(hSession != null)
			{
				cleanSession(hSession);
			} // fi
			log.error("finding all FunctionBean instances failed ", re);
			throw re;
		} // end of catch
		finally
		{
			if(hSession != null)
			{
				cleanSession(hSession);
			} // fi
		} // end of finally
	} // end of method getAllFunctions()

	/**
	 * Method to get Function List for a package 
	 * @param packageId
	 *            <code>int</code> package id
	 * @return <code>List<FunctionBean></code> returns list of functions
	 *         associated with a package
	 * @throws Throwable
	 *             throws any generic exception occurred while fetching the
	 *             functions
	 */
	public List<FunctionBean> getFunctions(int packageId) throws Throwable
	{
		log.debug("finding FunctionBean instances for packageId " + packageId);
		Session hSession = null;
		List<FunctionBean> retList = null;
		try 
		{
			hSession = getSession();
			Query query = hSession.createQuery(SELECT_FUNCTIONS);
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
			log.error("finding FunctionBean instances failed for packageId " + packageId, re);
			throw re;
		} // end of catch
		finally
		{
			if(hSession != null)
			{
				cleanSession(hSession);
			} // fi
		} // end of finally
	} // end of method getFunctions

	/**
	 * Method to get Function List for packageName 
	 * @param packageName
	 *            <code>String</code> package Name
	 * @return <code>List<FunctionBean></code> returns list of functions
	 *         associated with a package
	 * @throws Throwable
	 *             throws any generic exception occurred while fetching the
	 *             functions
	 */
	public List<FunctionBean> getFunctionsByPackageName(String packageName) throws Throwable
	{
		log.debug("finding FunctionBean instances for packageName " + packageName);

		Session hSession = null;
		List<FunctionBean> retList = null;
		try 
		{
			hSession = getSession();
			Query query = hSession.createQuery(SELECT_FUNCTIONS_BY_PACKAGE_NAME);
			query.setParameter("packageName", packageName);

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
			log.error("finding FunctionBean instances falied for packageName " + packageName, re);
			throw re;
		} // end of catch
		finally
		{
			if(hSession != null)
			{
				cleanSession(hSession);
			} // fi
		} // end of finally
	} // end of method getFunctionsByPackageName
	
	
	/**
	 * Method to get Function List for packageName and client restrict flag
	 * @param packageName
	 *            <code>String</code> package Name
	 * @param restrictedFlag
	 *            <code>String</code> client restrict flag
	 * @return <code>List<FunctionBean></code> returns list of functions
	 *         associated with a package
	 * @throws Throwable
	 *             throws any generic exception occurred while fetching the
	 *             functions
	 */
	public List<FunctionBean> getFunctionsByPackageNameAndRestrictedFlag(String packageName, String restrictedFlag) throws Throwable
	{
		log.debug("finding FunctionBean instances for packageName " + packageName);

		Session hSession = null;
		List<FunctionBean> retList = null;
		try 
		{
			hSession = getSession();

			Query query = hSession.createQuery("from FunctionBean model where model.packageBean.packageName = ? and model.clientRestrictFlag = ?");
			query.setParameter(0, packageName);
			query.setParameter(1, restrictedFlag);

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
			log.error("finding FunctionBean instances falied for packageName " + packageName, re);
			throw re;
		} // end of catch
		finally
		{
			if(hSession != null)
			{
				cleanSession(hSession);
			} // fi
		} // end of finally
	} // end of method getFunctionsByPackageNameAndRestrictedFlag	
	/**
	 * Method for getting the list of all functions for selected service for a
	 * role 
	 * @param packageId
	 *            <code>int</code> package id of the selected package 
	 * @param roleId
	 *            <code>int</code> role id 
	 * @throws Throwable
	 *             throws any generic exception occurred while fetching the
	 *             functions
	 */
	public List<FunctionBeanDTO> getAssignedFunctions(int packageId, int roleId)
			throws Throwable 
	{
		log.debug("finding assigned Functions for packageId " + packageId
				+ " and roleId " + roleId);
		FunctionBeanDTO functionBeanDTO = null;
		List<FunctionBeanDTO> returnList = new ArrayList<FunctionBeanDTO>();
		List<FunctionBean> roleFunctionList = null;
		List<FunctionBean> allfunctionList = null;
		Session hSession = null;
		try 
		{
			hSession = getSession();

			Query query = hSession.createQuery(SELECT_FUNCTIONS_FOR_ROLE);
			query.setInteger("roleId", roleId);

			roleFunctionList = query.list();

			allfunctionList = getFunctions(packageId);

			if(allfunctionList != null && roleFunctionList != null)
			{
				for(FunctionBean outerBean : allfunctionList)
				{
					functionBeanDTO = new FunctionBeanDTO();
					functionBeanDTO.setFunctionId(outerBean.getFunctionId());
					functionBeanDTO.setFunctionName(outerBean.getFunctionName());
					functionBeanDTO.setPackageId(outerBean.getPackageBean().getPackageId());


					for(FunctionBean innerBean : roleFunctionList)
					{

						if(outerBean.getFunctionId() == innerBean.getFunctionId() && outerBean.
								getPackageBean().getPackageId().intValue() == innerBean.getPackageBean().
								getPackageId().intValue())
						{
							functionBeanDTO.setisSelected(true);
							break;
						}


					} // end for

					returnList.add(functionBeanDTO);
					functionBeanDTO = null;
				} // end for

			} // fi

		} 
		catch (Throwable tEx) 
		{
			log.error("Error in finding assigned Functions for packageId "
					+ packageId + " and roleId " + roleId, tEx);
			throw tEx;
		} // end of catch
		finally
		{
			if(hSession != null)
			{
				cleanSession(hSession);
			} // fi
		} // end of finally
		return returnList;
	} // end of method getAssignedFunctions

	
} // end of class AdminDAO
