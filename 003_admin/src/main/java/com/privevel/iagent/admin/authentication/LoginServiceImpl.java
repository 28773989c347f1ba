/*
 * Authenticates users and builds their package rights. A static initializer reads the
 * ASSIGN_ICM_USER_ALL_RIGHTS property and caches, through the admin DAO, the full and unrestricted
 * function lists for the financial, ticketing and knowledge base packages. login checks
 * credentials against the iAgent database, then, for users registered as third party, against the
 * external adapter; it records the matched type in a per-thread field and hands off to
 * getUserRights, which loads rights and writes a LOGIN audit row. getICMUserRights follows a
 * similar path for ICM users without any password, and logout writes a LOGOUT audit row. One
 * instance is created lazily and shared.
 */
package com.privevel.iagent.admin.authentication;

import com.privevel.iagent.admin.dao.AdminDAO;
import com.privevel.iagent.admin.dao.DAOFactory;
import com.privevel.iagent.admin.dao.LoginDAO;
import com.privevel.iagent.admin.pojo.FunctionBean;
import com.privevel.iagent.admin.pojo.UserBean;
import com.privevel.iagent.admin.userdata.IUserDataProvider;
import com.privevel.iagent.admin.userdata.UserDataAdapter;
import com.privevel.iagent.common.util.PropertyLoader;
import com.privevel.iagent.logging.dao.DBLoggingDAO;
import com.privevel.iagent.logging.pojo.AuditBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class LoginServiceImpl implements ILoginService {
	
	private static Logger log = Logger.getLogger(LoginServiceImpl.class);
	/**
	 * Kept per thread so concurrent logins on the single shared instance do not overwrite each
	 * other's type; authenticateUser sets it and login reads it on the same thread.
	 */
	private ThreadLocal<Integer> userType = new ThreadLocal<Integer>();
	private static LoginServiceImpl thisInstance;
	/**
	 * Static lock object for getInstance, needed because no instance exists yet to lock on.
	 */
	private static Byte[] justForLock = new Byte[1];
	/**
	 * Stays null when the module properties are missing; "true".equalsIgnoreCase(null) is false,
	 * so unknown ICM users then get no blanket rights.
	 */
	private static String icmUserProp;
    /**
     * These caches start empty and keep that value for any lookup the static initializer did not
     * reach, for example when the DAO throws partway through.
     */
    private static List<FunctionBean> allFinancialPackageRights = new ArrayList<FunctionBean>();
    private static List<FunctionBean> allTicketingRights = new ArrayList<FunctionBean>();
    private static List<FunctionBean> allKnowledgeBaseRights = new ArrayList<FunctionBean>(); 
    private static List<FunctionBean> allUnRestrictedFinancialPackageRights = new ArrayList<FunctionBean>();
    private static List<FunctionBean> allUnRestrictedTicketingRights = new ArrayList<FunctionBean>();
    private static List<FunctionBean> allUnRestrictedKnowledgeBaseRights = new ArrayList<FunctionBean>(); 	    
	static {
        // A missing iagent module is only logged, and the DAO loading below still runs.
        if (PropertyLoader.getInstance().getModuleProperties("iagent") == null) {
            log.debug("userRoleRightsProps object is null!!!");
            log.debug("Unable to read properties from iagent-config.properties file");
        } else {
        	icmUserProp = PropertyLoader.getInstance()
				.getModuleProperties("iagent").getProperty(
					"ASSIGN_ICM_USER_ALL_RIGHTS");
        }
        // Catching Throwable keeps a database failure from aborting class initialization; the
        // error is logged and the remaining caches stay empty.
        try {
			AdminDAO adminDAO = (AdminDAO)DAOFactory.getFactory().getDAO("ADMIN");
			allFinancialPackageRights = adminDAO.getFunctionsByPackageName(ILoginConstants.FINANCIAL_PACKAGE);
			allTicketingRights = adminDAO.getFunctionsByPackageName(ILoginConstants.TICKETING_PACKAGE);
			allKnowledgeBaseRights = adminDAO.getFunctionsByPackageName(ILoginConstants.KNOWLEDGEBASE_PACKAGE);
			// The "N" restricted flag selects only unrestricted functions, which
			// getCustomerUnRestrictedRights hands out.
			allUnRestrictedFinancialPackageRights = adminDAO.getFunctionsByPackageNameAndRestrictedFlag(ILoginConstants.FINANCIAL_PACKAGE,"N");
			allUnRestrictedTicketingRights = adminDAO.getFunctionsByPackageNameAndRestrictedFlag(ILoginConstants.TICKETING_PACKAGE,"N");
			allUnRestrictedKnowledgeBaseRights = adminDAO.getFunctionsByPackageNameAndRestrictedFlag(ILoginConstants.KNOWLEDGEBASE_PACKAGE,"N");			
        } catch (Throwable tEx) {
        	log.error("Exception " + tEx);
        }//end-catch 
    }
	private LoginServiceImpl(){
		
	}
	
	/**
	 * Returns the shared instance, creating it on first use.
	 * 
	 * @return LoginServiceImpl
	 */
	public static LoginServiceImpl getInstance(){
		// The outer check skips locking once the instance exists; the inner check stops a thread
		// that waited on the lock from creating a second one.
		if(thisInstance == null){
			synchronized(justForLock){
				if(thisInstance == null){
					thisInstance = new LoginServiceImpl();	
				}
			}
		}
		return thisInstance;
	}
	
	/**
	 * Authenticates the user and, on success, loads the user's rights.
	 * 
	 * @param request
	 * @return LoginResult
	 */
	
	public LoginResult login(LoginRequest request){
		log.debug("Recieved login request");
		
		LoginResult loginResult = new LoginResult();
		try{
			// A null request returns a fresh result with status 0 (LOGIN_FAILED) and an empty
			// reason, without throwing.
			if (request==null){
				return loginResult;
			}
			
			// authenticateUser sets this thread's user type, so getUserType below returns
			// IAGENT_USER or THIRD_PARTY_USER for the user just checked.
			if(this.authenticateUser(request)){
				loginResult.setStatus(ILoginConstants.LOGIN_SUCCEEDED);
				log.debug(request.get(ILoginConstants.USERID) + " Authenticated");
				// getUserRights may reset the status to LOGIN_FAILED with ACCOUNT_DISABLED; if no
				// unique id is found it returns the result still marked succeeded, with empty
				// rights and the default user.
				return getUserRights(request, loginResult, this.getUserType());
			}else{
				log.debug(request.get(ILoginConstants.USERID) + " Not Authenticated");
				loginResult.setStatus(ILoginConstants.LOGIN_FAILED);
				loginResult.setReason(ILoginConstants.INVAlID_CREDENTIALS);
			}
			
		}catch (LoginException e) {        	
			// Every LoginException, whether from authentication or from the rights lookup, is
			// reported as DATABASE_FAILURE whatever its own return code.
			loginResult.setStatus(ILoginConstants.LOGIN_FAILED);
			loginResult.setReason(ILoginConstants.DATABASE_FAILURE);
			log.error("Authentication failed due to " + e.getExceptionDetails(), e);
		}
		
		return loginResult;
	}

	public boolean logout(LoginRequest request)throws Throwable {
		Integer userUniqueId = null;
		boolean isLoggedOut = false;
		 // Nothing is caught here, so DAO errors reach the caller, unlike in login.
		 LoginDAO loginDAO = (LoginDAO)DAOFactory.getFactory().getDAO("LOGIN");
	     // The request must hold USER_TYPE as an Integer; the unique id lookup depends on it.
	     userUniqueId = loginDAO.getUniqueUserId((String)request.get(ILoginConstants.USERID),(Integer)request.get(ILoginConstants.USER_TYPE));
		
		// An unknown id or missing user returns false without writing an audit row.
		if(userUniqueId!=null){
			UserBean user = loginDAO.getUser(userUniqueId);
		
			if(user!=null){
				
				AuditBean auditBean = new AuditBean();
				DBLoggingDAO dbLoggingDao = (DBLoggingDAO)DAOFactory.getFactory().getDAO("DB_LOGGING_DAO");
				
				auditBean.setAction(ILoginConstants.LOGOUT);
				auditBean.setActivityDate(new Date());
				auditBean.setUserId(user.getId());
				 
				 dbLoggingDao.auditUserActivity(auditBean);
				 // Set only after the audit call returns, so true means the LOGOUT row was
				 // written.
				 isLoggedOut = true;
				 log.debug("User " + request.get(ILoginConstants.USERID) + " logged out");

			}
		}
		return isLoggedOut;
	}
	
	
	/**
	 * This method tries to authenticate the user first in iAgent User's Database;
	 * if it fails then it checks in the third party system.
	 * 
	 * @param request
	 * @return boolean
	 * @exception LoginException
	 */
	
	private boolean authenticateUser(LoginRequest request)throws LoginException{
		
		String password = null;
		String userId = null;
		boolean isValid = false;
		// Reset at the start so a type left on a reused thread by an earlier request does not
		// carry over.
		this.setUserType(ILoginConstants.IAGENT_USER);
		if(request.containsKey(ILoginConstants.USERID)){
			userId = (String)request.get(ILoginConstants.USERID);
		} 	
		
		if(request.containsKey(ILoginConstants.PASSWORD)){
			password = (String)request.get(ILoginConstants.PASSWORD);
		} 
		
		// A missing, empty or whitespace-only id or password fails without touching the database;
		// for example a password of "  " trims to length 0.
		if(null != userId && userId.trim().length()>0 && null!=password && password.trim().length()>0){
			isValid = authenticateIAgentUser(userId, password);
			if(!isValid){
				//Not authenticated in iAgent DB, check whether the user is a 3rd party user
				isValid = checkOtherTypeUser(userId,ILoginConstants.THIRD_PARTY_USER);
				if(isValid){
					isValid = authenticateThirdPartyUser(userId,password);
					// The type changes only when the external check succeeds; this method never
					// sets ICM_USER.
					if(isValid)	this.setUserType(ILoginConstants.THIRD_PARTY_USER);
				}
			}
		}
		return isValid;
	}
	
	
	/**
	 * Authenticates the user against the iAgent database.
	 * 
	 * @param userId
	 * @param password
	 * @return boolean
	 * @exception LoginException
	 */
	private boolean authenticateIAgentUser(String userId,String password)throws LoginException{
		try{
			log.debug("Authenticating user " + userId + " in IAgent Database");
			LoginDAO loginDAO = (LoginDAO)DAOFactory.getFactory().getDAO("LOGIN");
			return loginDAO.authenticateUser(userId, password);
		}catch (Throwable e){
			log.error("Fail to authenticate user "+userId,e);
			throw new LoginException(ILoginConstants.DATABASE_FAILURE,
					"Fail to authenticate user " + userId + " due to " + e.getMessage());
		}
	}
	
	/**
	 * Checks whether the user exists with the given user type.
	 * 
	 * @param userId
	 * @param userType
	 * @return boolean
	 * @exception LoginException
	 */
	
	private boolean checkOtherTypeUser(String userId,int userType)throws LoginException{
		try{
			log.debug("Checking if user " + userId + " is a third party user");
			LoginDAO loginDAO = (LoginDAO)DAOFactory.getFactory().getDAO("LOGIN");
			// Checks only that a user with this id exists with the given type; no password is
			// involved.
			return loginDAO.validateUser(userId, userType);
		}catch (Throwable e){
			log.error("Fail to find user "+userId,e);
			throw new LoginException(ILoginConstants.DATABASE_FAILURE,
					"Fail to find user " + userId + " due to " + e.getMessage());
		}
	}
	
	
	/**
	 * Authenticates the user in the third party system.
	 * 
	 * @param userId
	 * @param password
	 * @return boolean
	 * @exception LoginException
	 */
	
	private boolean authenticateThirdPartyUser(String userId,String password)throws LoginException{
		log.debug("Authenticating user " + userId + " in Third Party System");
		// Unlike the two database checks, this method does not wrap failures itself.
		return UserDataAdapter.getInstance().authenticateUser("THIRDPARTY_USER",userId,password);
	}
	
	/**
	 * This method gets package rights for a user (after authentication)
	 * from the iAgent database and audits the login.
	 * 
	 * @param request
	 * @param loginResult
	 * @param userType
	 * @return LoginResult
	 * @exception LoginException
	 */	
	public LoginResult getUserRights(LoginRequest request,LoginResult loginResult,int userType)throws LoginException{
		Integer userUniqueId = null;
		log.debug("Fetching rights for user " + request.get(ILoginConstants.USERID));
		try {
	         LoginDAO loginDAO = (LoginDAO)DAOFactory.getFactory().getDAO("LOGIN");
	         // Uses the userType argument, not the thread-local value, so each caller chooses
	         // which kind of account to look up.
	         userUniqueId = loginDAO.getUniqueUserId((String)request.get(ILoginConstants.USERID),userType);
			
			// An unknown id returns the result unchanged, keeping whatever status the caller has
			// already set.
			if(userUniqueId==null ){
				
				return loginResult;
			}else{
				
			UserBean user = loginDAO.getUser(userUniqueId);
			// Rights are loaded when the user is enabled or when no user bean is found for the id;
			// in the latter case there is no audit row and the result keeps its default user.
			if (user==null || user.getEnable() == IUserDataProvider.ENABLE_USER) {
                loginResult.setFinancialPackageRights(
                    loginDAO.getRights(ILoginConstants.FINANCIAL_PACKAGE,userUniqueId));
                loginResult.setKnowledgeBaseRights(
                    loginDAO.getRights(ILoginConstants.KNOWLEDGEBASE_PACKAGE,userUniqueId));
                loginResult.setTicketingRights(
                    loginDAO.getRights(ILoginConstants.TICKETING_PACKAGE,userUniqueId));
				if(user!=null){
					loginResult.setUser(user);
					DBLoggingDAO dbLoggingDao = (DBLoggingDAO)DAOFactory.getFactory().getDAO("DB_LOGGING_DAO");
					
				    AuditBean auditBean = new AuditBean();
					auditBean.setAction(ILoginConstants.LOGIN);
					auditBean.setActivityDate(new Date());
					auditBean.setUserId(user.getId());
					 
					 dbLoggingDao.auditUserActivity(auditBean);
				      }
             } else {
             	// A disabled account gets LOGIN_FAILED and ACCOUNT_DISABLED; getICMUserRights
             	// checks this reason to set its own status.
             	loginResult.setStatus(ILoginConstants.LOGIN_FAILED);
             	loginResult.setReason(ILoginConstants.ACCOUNT_DISABLED);
             }
			}
			return loginResult;

		} catch (Throwable e) {
			log.error("Fail to get user rights", e);
			throw new LoginException(ILoginConstants.DATABASE_FAILURE,
				"Fail to get user rights due to " + e.getMessage());
		}		
	}
/**
 * Validates an ICM user and returns the user's rights.
 * @param request
 * @return LoginResult
 */
	public LoginResult getICMUserRights(LoginRequest request){
		LoginResult loginResult = new LoginResult();
		try{
		// An ICM user is accepted if the id exists with ICM_USER type; no password is checked.
		if (this.checkOtherTypeUser((String)request.get(ILoginConstants.USERID),ILoginConstants.ICM_USER)){
			 loginResult = getUserRights(request,loginResult,ILoginConstants.ICM_USER);
			 // getUserRights uses login status codes, so status is overwritten with validation
			 // codes: ACCOUNT_DISABLED gives USER_VALIDATION_FAILED (1), anything else
			 // USER_VALIDATION_PASSED (0).
			 loginResult.setStatus(ILoginConstants.ACCOUNT_DISABLED.equals(loginResult.getReason())
					 ? ILoginConstants.USER_VALIDATION_FAILED : ILoginConstants.USER_VALIDATION_PASSED);
		}else{
			log.debug(request.get(ILoginConstants.USERID) + " Not Validated in iAgent database");			
			// When the property is true, an ICM user unknown to iAgent still receives every right,
			// even though the status below is USER_VALIDATION_FAILED.
			if("true".equalsIgnoreCase(icmUserProp)){
				loginResult = setICMUserAllRights(loginResult);
			}
			UserBean user= new UserBean();
			// Concatenating with "" turns a missing id into the string "null" instead of throwing.
			user.setUserId(request.get(ILoginConstants.USERID)+"");
			loginResult.setUser(user);
			loginResult.setStatus(ILoginConstants.USER_VALIDATION_FAILED);
			loginResult.setReason(ILoginConstants.INVALID_ICM_USER);
		}
	
		}catch (LoginException e) {        	
			// Overwrites whatever status the try block had already set, including after rights
			// were assigned.
			loginResult.setStatus(ILoginConstants.USER_VALIDATION_FAILED);
			loginResult.setReason(ILoginConstants.DATABASE_FAILURE);
			log.error("User validation failed due to " + e.getExceptionDetails(), e);
		}
		return loginResult;
	}
	/**
	 * Set All Rights for ICM User
	 * @param loginResult
	 * @return LoginResult
	 */
	private LoginResult setICMUserAllRights(LoginResult loginResult){
		// Fills only packages whose list is still empty. The result then holds the cached static
		// lists themselves, so changes made through it reach every later caller.
		if(loginResult.getFinancialPackageRights().isEmpty()){
			loginResult.setFinancialPackageRights(allFinancialPackageRights);
		}
		if(loginResult.getKnowledgeBaseRights().isEmpty()){
			loginResult.setKnowledgeBaseRights(allKnowledgeBaseRights);
		}
		if(loginResult.getTicketingRights().isEmpty()){
			loginResult.setTicketingRights(allTicketingRights);
		}
		return loginResult;
	}
	/**
	 * Get All Un Restricted Rights Customer
	 * @param loginResult
	 * @return LoginResult
	 */
	public LoginResult getCustomerUnRestrictedRights(LoginResult loginResult){
		// Replaces all three lists whatever they held, unlike setICMUserAllRights, and shares the
		// cached static lists with the result.
		loginResult.setFinancialPackageRights(allUnRestrictedFinancialPackageRights);
		loginResult.setKnowledgeBaseRights(allUnRestrictedKnowledgeBaseRights);
		loginResult.setTicketingRights(allUnRestrictedTicketingRights);
		return loginResult;
	}
	
	/**
	 * Get All Rights of Customer
	 * @param loginResult
	 * @return LoginResult
	 */
	
	public LoginResult getCustomerAllRights(LoginResult loginResult){
		// Same as getCustomerUnRestrictedRights but hands out the full cached lists, restricted
		// functions included.
		loginResult.setFinancialPackageRights(allFinancialPackageRights);
		loginResult.setKnowledgeBaseRights(allKnowledgeBaseRights);
		loginResult.setTicketingRights(allTicketingRights);
		return loginResult;
	}
	/**
	 * @return Returns the userType.
	 */
	public int getUserType() {
		// Unboxing throws NullPointerException if setUserType was never called on this thread, so
		// call it only after authenticateUser or setUserType.
		return userType.get();
	}
	/**
	 * @param userType The userType to set.
	 */
	public void setUserType(int userType) {
		this.userType.set(userType);
	} 
}
