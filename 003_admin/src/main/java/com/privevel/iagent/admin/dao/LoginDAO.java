package com.privevel.iagent.admin.dao;

import com.privevel.iagent.admin.pojo.FunctionBean;
import com.privevel.iagent.admin.pojo.RoleBean;
import com.privevel.iagent.admin.pojo.UserBean;
import com.privevel.iagent.common.db.dao.IAgentBaseDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;

import java.util.Base64;

/**
 * Objects of this class contain information regarding functionality
 * to login into the application. 
 *
 */

public class LoginDAO extends IAgentBaseDao
{
	private static Logger log = Logger.getLogger(LoginDAO.class);
	
	/**Query to get a user by user id and password */
	private static final String SELECT_IAGENT_USER = "from UserBean where userId = :userId and password =:password";

	
	/**Query to get a user by user id and user type*/
	private static final String SELECT_OTHER_USER = "from UserBean where userId = :userId and userType = :userType";

	private static final String GET_USER = "from UserBean a where a.id= :id";
	
	/** Query to get a user by user id and user type*/
	private static final String SELECT_USER_ID = "from UserBean where userId = :userId and userType = :userType";
	
	/** Query to get roles for a user*/
	private static final String SELECT_ROLES = "select a.id.roleBean from UserRoleMap a, RolePackageMap b, RoleBean c  where b.id.packageBean.packageName = :packageName and a.id.userBean.id= :id and c.roleId = a.id.roleBean.roleId and c.roleId = b.id.roleBean.roleId";
	
	/** Query to get function which are assigned to a role*/
	private static final String SELECT_RIGHTS = "select a.id.functionBean from RoleFunctionMap a where a.id.roleBean.roleId = :roleId and a.id.functionBean.packageBean.packageName = :packageName";
	
	
	/**
     * Method to validate a iAgent user
     * 
     * @param userId
     *            <code>String</code> unique id of the user
     * @param password
     *            <code>String</code> password of the user           
     * @return <code>boolean</code> true on success, false otherwise
     * @throws Throwable
     */

	public boolean authenticateUser(String userId, String password) throws Throwable
    {
        Session hSession = null;
        String pswd = null; 
        List<UserBean> users = null;
        boolean isValid = false;
        
        log.debug("authenticating user "+userId );
        try
        {
        	hSession = getSession();
			//Resolve user authentication
			//using base 64 encoder		
		    Base64.Encoder encoder = Base64.getMimeEncoder();
            Query query = hSession.createQuery(SELECT_IAGENT_USER);
			pswd = encoder.encodeToString(password.getBytes());   
             
            query.setParameter("userId",userId.toLowerCase());
            query.setParameter("password",pswd);
            
            users = query.list();
            
            for(UserBean user:users)
            {
            	if(user.getUserId().equalsIgnoreCase(userId) && user.getPassword().equals(pswd))
            	{
            		isValid = true;
            		break;
            	}
            }
            
            cleanSession(hSession);
            return isValid;
        }
        catch(Throwable re)
        {
    		if (hSession != null)
    		{
                cleanSession(hSession);
            }
    		log.error("error in user authetication ", re);
            throw re;
        }
        finally
        {
        	if(hSession != null)
        	{
        		cleanSession(hSession);
        	}
        }     
    }//for authenticateUser()
    
	 /**
	    * Method to validate a user
	     * 
	     * @param userId
	     *            <code>String</code> id of the user
	     * @param userType
	     *            <code>int</code> type of the user
	     * @return <code>boolean</code> true on success, false otherwise
     * @throws Throwable
     */

	public boolean validateUser(String userId, int userType) throws Throwable
    {
        Session hSession = null;
        List<UserBean> users = null;
        boolean isValid = false;
        
        log.debug("validating user "+userId );
        try
        {
        	hSession = getSession();
    		
             Query query = hSession.createQuery(SELECT_OTHER_USER);
             query.setParameter("userId",userId);
             query.setInteger("userType", userType);
            users = query.list();
            
            for(UserBean user:users)
            {
            	if(user.getUserId().equalsIgnoreCase(userId))
            	{
            			isValid = true;
            			break;
            		
            	}
            }
            
            cleanSession(hSession);
            return isValid;
        }
        catch(Throwable re)
        {
    		if (hSession != null)
    		{
                cleanSession(hSession);
            }
    		log.error("error in validating user ", re);
            throw re;
        }
        finally
        {
        	if(hSession != null)
        	{
        		cleanSession(hSession);
        	}
        }     
    }//for validateUser()

    /**
     * Method to get the unique id of a user
     * 
     * @param userId
     *            <code>String</code> id of the user  
     * @param userType
     *            <code>int</code> type of the user
     * 
     * @return <code>Integer</code> returns unique id in case user is present, otherwise 0
     * 
     * @throws Throwable
     */
    public Integer getUniqueUserId(String userId, int userType) throws Throwable
    {
        Session hSession = null;
        UserBean user = null;
        List<UserBean> users = null;

        try
        {
            hSession = getSession();
             Query query = hSession.createQuery(SELECT_USER_ID);
             query.setParameter("userId",userId.toLowerCase());
             query.setInteger("userType", userType);

             users = query.list();
            cleanSession(hSession);
            
    		for (Iterator iterator = users.iterator(); iterator.hasNext();)
    		{
    			user = (UserBean) iterator.next();
    			return user.getId();
    		}

        } 
        catch(Throwable re)
        {
    		if (hSession != null)
    		{
                cleanSession(hSession);
            }
    		log.error("error in getting unique user id ", re);
            throw re;
        }
        finally
        {
        	if(hSession != null)
        	{
        		cleanSession(hSession);
        	}
        }
        return 0;
    }//for getUniqueUserId

	
    
	
    /**
     * Function to get the user rights for package selected 	
     * @param packageName
     *            <code>String</code>
     * @param uniqueId
     *            <code>int</code> unique id of the user 
     * @return <code>List<FunctionBean></code> returns list of rights assigned to user
     * @throws Throwable
     */
	public List<FunctionBean> getRights( String packageName , int uniqueId) throws Throwable
	{
        Session session = null;
        Query query = null;
        List<RoleBean> roleList = null;
        List<FunctionBean> userRightList = new ArrayList<FunctionBean>();
        
        log.debug("Fetching user rights");
        try
        {
            session = getSession();
            query = session.createQuery(SELECT_ROLES);
            
            query.setParameter( "packageName", packageName );
            query.setInteger( "id", uniqueId );

            roleList = query.list();
            query = null;
            
            for(RoleBean roleBean : roleList)
            {
                query = session.createQuery(SELECT_RIGHTS);
                query.setInteger( "roleId", roleBean.getRoleId() );
                query.setParameter( "packageName", packageName );
                
                if(null != query.list())
                {
                	userRightList.addAll(query.list());
                } 
            }//for    
            cleanSession(session);
        }
        catch(Throwable re)
        {
    		if (session != null)
    		{
                cleanSession(session);
            }
    		log.error("Error in fetching user rights ", re);
            throw re;
        }
        finally
        {
        	if(session != null)
        	{
        		cleanSession(session);
        	}
        }
        return userRightList;
	}// for getRights
	
	 /**
     * Fetch the User Bean object
     * 
     * @param id
     *            <code>int</code> unique id of the User
     * @return <code>UserBean</code> a <code>UserBean</code> object for assign
     *         users pages
     * @throws Throwable
     */
    public UserBean getUser(int id) throws Throwable 
    {
        Session hSession = null;
        UserBean userBean = null;

        log.debug("finding UserBean for id " + id);
        try 
        {
            hSession = getSession();
            Query query = hSession.createQuery(GET_USER);
            query.setParameter("id", id);

            userBean = (UserBean) query.uniqueResult();

            cleanSession(hSession);

            return userBean;
        } 
        catch (Throwable re)
        {
            if (hSession != null)
            {
                cleanSession(hSession);
            }
            log.error("Error in fetching UserBean instance ", re);
            throw re;
        }
        finally
        {
        	if(hSession != null)
        	{
        		cleanSession(hSession);
        	}
        }
    }//end getUser()

}//LoginDAO()
