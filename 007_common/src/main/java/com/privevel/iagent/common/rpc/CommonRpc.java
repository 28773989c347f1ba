/*
 * Exposes package, function-implementation, display-name and dynamic-tab operations to callers,
 * delegating each call to a newly created DAO or to the shared ReflectionManager instance. The
 * class keeps no instance state; only the static logger is shared between calls. Most package and
 * reflection methods log a failure and rethrow it as IAgentCommonModuleException, while the
 * dynamic-tab methods throw IAgentDataAccessException, some wrapping any Throwable and others
 * passing DAO exceptions straight through. The lookups line up so that each one's output can feed
 * the next: package id to tab names, tab to sub tab names, then base class, implementing classes,
 * methods, field details, and finally saveFieldDetails. The two saving paths that touch a parent
 * "Application Tab" update that parent before the child is deleted or merged.
 */
package com.privevel.iagent.common.rpc;

import com.privevel.iagent.common.db.dao.DBManager;
import com.privevel.iagent.common.db.dao.DisplayNameDao;
import com.privevel.iagent.common.db.dao.PackageDao;
import com.privevel.iagent.common.db.dao.PackageFunctionFieldDetailsDao;
import com.privevel.iagent.common.db.dao.PackageFunctionImplDetailsDao;
import com.privevel.iagent.common.db.dao.PackageFunctionImplMasterDao;
import com.privevel.iagent.common.db.exception.IAgentCommonModuleException;
import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.DisplayName;
import com.privevel.iagent.common.db.pojo.DynamicDataTypes;
import com.privevel.iagent.common.db.pojo.DynamicTabDetails;
import com.privevel.iagent.common.db.pojo.DynamicTabPlaceholder;
import com.privevel.iagent.common.db.pojo.DynamicTabQuery;
import com.privevel.iagent.common.db.pojo.DynamicTabType;
import com.privevel.iagent.common.db.pojo.DynamicTpDbDetails;
import com.privevel.iagent.common.db.pojo.PackageFunctionFieldDetails;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplDetails;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplMaster;
import com.privevel.iagent.common.dyntab.DynamicTabDao;
import com.privevel.iagent.common.init.IAgentStartupListener;
import com.privevel.iagent.common.util.IAgentUtil;
import com.privevel.iagent.common.util.Methods;
import com.privevel.iagent.common.util.reflection.ReflectionManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Holds no instance fields; every method builds its own DAO, or fetches
 * ReflectionManager.getInstance(), on each call.
 */
public class CommonRpc {

	private static final Logger logger = Logger.getLogger(CommonRpc.class);

	/**
	 * This method retrieves list of package details.
	 * 
	 * @return list of packages.
	 * @throws IAgentCommonModuleException
	 */
	public List<com.privevel.iagent.common.db.pojo.Package> getPackageDetails(String kind) throws IAgentCommonModuleException {
		// Returns only the packages of the given kind; a data-access failure is logged and
		// rethrown wrapped, so callers see IAgentCommonModuleException rather than the DAO
		// exception.
		try {
			PackageDao packageDao = new PackageDao();
			return packageDao.findAll(kind);
		} catch (IAgentDataAccessException e) {
			logger.error("Could not able to retrieve package details ", e);
			throw new IAgentCommonModuleException("Could not able to retrieve package details ", e);
		}
	}
	
	/**
	 * This method retrieves the package for a kind and package name.
	 * 
	 * @return the package.
	 * @throws IAgentCommonModuleException
	 */
	public com.privevel.iagent.common.db.pojo.Package getPackageDetails(String kind, String packageID) throws IAgentCommonModuleException {
		// Overload taking a kind and a package id, returning a single package instead of a list;
		// here the id is a String, while the tab lookups below take an int package id.
		try {
			PackageDao packageDao = new PackageDao();
			return packageDao.find(kind, packageID);
		} catch (IAgentDataAccessException e) {
			logger.error("Could not able to retrieve package details ", e);
			throw new IAgentCommonModuleException("Could not able to retrieve package details ", e);
		}
	}

	/**
	 * This method retrieves list of Package details.
	 * 
	 * @return list of packages.
	 * @throws IAgentCommonModuleException
	 */
	public List<com.privevel.iagent.common.db.pojo.Package> getPackageDetails() throws IAgentCommonModuleException {
		// No-argument overload: findAll() is called without a kind, so the result is not filtered
		// by kind.
		try {
			PackageDao packageDao = new PackageDao();
			return packageDao.findAll();
		} catch (IAgentDataAccessException e) {
			logger.error("Could not able to retrieve package details ", e);
			throw new IAgentCommonModuleException("Could not able to retrieve package details ", e);
		}
	}

	/**
	 * This method updates the list of packages.
	 * 
	 * @param packageList
	 * @throws IAgentCommonModuleException
	 */
	public void updatePackageDetails(List<com.privevel.iagent.common.db.pojo.Package> packageList) throws IAgentCommonModuleException {
		// The list is handed to updateAll as is; nothing here checks it for null or empty.
		try {
			PackageDao packageDao = new PackageDao();
			packageDao.updateAll(packageList);
		} catch (IAgentDataAccessException e) {
			logger.error("Could not update the package details ", e);
			throw new IAgentCommonModuleException("Could not update the package details ", e);
		}
	}

	/**
	 * This method retrieves the distinct tabs based on packageID.
	 * 
	 * @param packageID
	 * @return List<String> tab names for given package.
	 * @throws IAgentCommonModuleException
	 */
	public List<String> getDistinctTabName(int packageID) throws IAgentCommonModuleException {
		// Tab names come from the function master rows of the numeric package id; the error text
		// mentions super class details, but only tab names are returned.
		try {
			PackageFunctionImplMasterDao dao = new PackageFunctionImplMasterDao();
			return dao.findDistinctTabNameByPackageId(packageID);
		} catch (IAgentDataAccessException e) {
			logger.error("Error while retrieving distinct tab name and super class details", e);
			throw new IAgentCommonModuleException("Error while retrieving distinct tab name and super class details", e);
		}
	}

	/**
	 * This method gets the sub tab names for given pkgId and tabName
	 * 
	 * @param pkgId
	 * @param tabName
	 * @return List<String> sub tab names
	 * @throws IAgentCommonModuleException
	 */
	public List<String> getSubTabNames(int pkgId, String tabName) throws IAgentCommonModuleException {
		// Sub tab names are scoped to both the package and the tab, so the same tab name under
		// another package gives a different list.
		try {
			PackageFunctionImplMasterDao dao = new PackageFunctionImplMasterDao();
			return dao.getSubTabNames(pkgId, tabName);
		} catch (IAgentDataAccessException e) {
			logger.error("Exception catched while getting the sub tab names ", e);
			throw new IAgentCommonModuleException("Exception catched while getting the sub tab names ", e);
		}
	}

	/**
	 * This method gets the base class for function master item using package Id
	 * and tab name and sub tab name.
	 * 
	 * @param pkgId
	 * @param tabName
	 * @param subTabName
	 * @return PackageFunctionImplMaster.
	 * @throws IAgentCommonModuleException
	 */
	public PackageFunctionImplMaster getBaseClass(int pkgId, String tabName, String subTabName)
			throws IAgentCommonModuleException {
		// The logged text and the thrown message differ; callers only see the second one, which
		// names the tab, sub tab and package.
		try {
			PackageFunctionImplMasterDao dao = new PackageFunctionImplMasterDao();
			return dao.getBaseClassName(pkgId, tabName, subTabName);
		} catch (IAgentDataAccessException e) {
			logger.error("Base class entry not found in database ", e);
			throw new IAgentCommonModuleException("No base class defined for select tab, sub tab and package", e);
		}
	}

	/**
	 * This method gets the base class for function master item using tab name
	 * and sub tab name.
	 * 
	 * @param tabName
	 * @param subTabName
	 * @return PackageFunctionImplMaster.
	 * @throws IAgentCommonModuleException
	 */
	public PackageFunctionImplMaster getBaseClassByTab(String tabName, String subTabName)
			throws IAgentCommonModuleException {
		// Same lookup as getBaseClass but without a package id, and it calls the two-argument
		// getBaseClassName overload.
		try {
			PackageFunctionImplMasterDao dao = new PackageFunctionImplMasterDao();
			return dao.getBaseClassName(tabName, subTabName);
		} catch (IAgentDataAccessException e) {
			logger.error("Base class entry not found in database ", e);
			throw new IAgentCommonModuleException("No base class defined for select tab, sub tab and package", e);
		}
	}

	/**
	 * This method gets the list of implemented classes based on baseClass
	 * name.
	 * 
	 * @param baseClass
	 * @return List<String> of implemented classes.
	 * @throws IAgentCommonModuleException
	 */
	public List<String> getImplementedClassList(String baseClass) throws IAgentCommonModuleException {
		try {
			// ReflectionManager is fetched as a singleton; per the messages below,
			// ClassNotFoundException comes from loading classes and IOException from reading jar
			// files.
			ReflectionManager reflectionManager = ReflectionManager.getInstance();
			return reflectionManager.getImplementedClassList(baseClass);
		} catch (ClassNotFoundException e) {
			logger.error("Implemented Class not found ", e);
			throw new IAgentCommonModuleException("Implemented Class not found ", e);
		} catch (IOException e) {
			logger.error("Exception caught while retrieving FileInputStream for jar file ", e);
			throw new IAgentCommonModuleException("Exception caught while retrieving FileInputStream for jar file ",
					e);
		}
	}

	/**
	 * This method retrieves list of implemented classes based on
	 * baseClassName and the selected jar files.
	 * 
	 * @param baseClass
	 * @param jarList
	 * @return list of implemented List of classes.
	 * @throws IAgentCommonModuleException
	 */
	public List<String> getImplementedClassListForSelectedJars(String baseClass, List<String> jarList)
			throws IAgentCommonModuleException {
		try {
			// Narrows the scan to the listed jars; getJarListFromLibFolder can supply the
			// candidate names.
			ReflectionManager reflectionManager = ReflectionManager.getInstance();
			return reflectionManager.getImplementedClassList(baseClass, jarList);
		} catch (ClassNotFoundException e) {
			logger.error("Implemented Class not found ", e);
			throw new IAgentCommonModuleException("Implemented Class not found ", e);
		} catch (IOException e) {
			logger.error("Exception caught while retrieving FileInputStream for jar file ", e);
			throw new IAgentCommonModuleException("Exception caught while retrieving FileInputStream for jar file ", e);
		}
	}

	/**
	 * Jar file designed for the specified library will be uploaded.
	 * 
	 * @param fileContent
	 * @param jarFilename
	 * @return result of the upload, "failed" on error
	 * @throws IAgentCommonModuleException
	 */
	public String doUpload(byte[] fileContent, String jarFilename) throws IAgentCommonModuleException {
		try {
			// Keep only the file name so the upload stays inside impl-lib
			String safeName = jarFilename == null ? null : new File(jarFilename).getName();
			// Creates the impl-lib folder under the context path before writing; mkdirs returns
			// false if the folder already exists, and that result is ignored.
			new File(IAgentStartupListener.getContextPath() + "/WEB-INF/lib/" + "impl-lib/").mkdirs();
			// Returns whatever uploadContent returns; I/O failures do not throw but come back as
			// the string "failed", so callers must check the returned text.
			return IAgentUtil.uploadContent(fileContent, IAgentStartupListener.getContextPath() + "/WEB-INF/lib/"
					+ "impl-lib/" + safeName);
		} catch (FileNotFoundException e) {
			logger.error("specified jar file not found ", e);
			return "failed";
		} catch (IOException e) {
			logger.error("IO Exception while uploading jar file ", e);
			return "failed";
		}
	}

	/**
	 * This method retrieves the list of implemented methods based on selected
	 * class name and super class name.
	 * 
	 * @param implClassName
	 * @param superClassNAme
	 * @return List<String> of method names.
	 * @throws IAgentCommonModuleException
	 */
	public List<String> getMethodList(String implClassName, String superClassNAme) throws IAgentCommonModuleException {
		// Method names are resolved against both the implementing class and its super class; a
		// missing class or method is wrapped with the reason kept in the message.
		try {
			ReflectionManager rflManager = ReflectionManager.getInstance();
			return rflManager.getImplementedClassMethodList(implClassName, superClassNAme);
		} catch (ClassNotFoundException e) {
			logger.error("Class not found while trying to get the list of implemented methods, ", e);
			throw new IAgentCommonModuleException(
					"Class not found while trying to get the list of implemented methods, ", e);
		} catch (NoSuchMethodException e) {
			logger.error("method not found in implemented class, ", e);
			throw new IAgentCommonModuleException("method not found in implemented class, ", e);
		}
	}

	/**
	 * This method retrieves the field details of the given method in the
	 * selected class.
	 * 
	 * @param implClassName
	 * @param superClassNAme
	 * @param methodName
	 * @return list of fields.
	 * @throws IAgentCommonModuleException
	 */
	public List<PackageFunctionFieldDetails> getFieldDetails(String implClassName, String superClassNAme,
			String methodName) throws IAgentCommonModuleException {
		try {
			// The guard skips building the concatenated debug string when debug logging is off.
			if (logger.isDebugEnabled()) {
				logger.debug("Retrieved parameters..................." + implClassName + ", " + superClassNAme + ", "
						+ methodName);
			}
			List<PackageFunctionFieldDetails> list = ReflectionManager.getInstance().getImplementedClassFieldList(
					implClassName, superClassNAme, methodName);
			logger.debug("field list  = " + list);
			// Each field gets a new empty DisplayName, so every returned field carries a non-null
			// display name object for the caller to fill in.
			for (PackageFunctionFieldDetails pDetails : list) {
				pDetails.setDisplayName(new DisplayName());
			}
			return list;
		} catch (ClassNotFoundException e) {
			logger.error("Class " + implClassName + " not found, ", e);
			throw new IAgentCommonModuleException("Class " + implClassName + " not found, ", e);
		} catch (NoSuchMethodException e) {
			logger.error("Method " + methodName + " not found in class " + implClassName + " where superClass is "
					+ superClassNAme, e);
			throw new IAgentCommonModuleException("Method " + methodName + " not found in class " + implClassName
					+ " where superClass is " + superClassNAme, e);
		}

	}

	/**
	 * This method retrieves the field details of the method mapped to the
	 * given tab and sub tab in the selected class.
	 * 
	 * @param tabName
	 * @param subTabName
	 * @param implClassName
	 * @param superClassNAme
	 * @return list of fields.
	 * @throws IAgentCommonModuleException
	 */
	public List<PackageFunctionFieldDetails> getFieldDetails(String tabName, String subTabName, String implClassName,
			String superClassNAme) throws IAgentCommonModuleException {
		// Declared outside the try so the catch blocks can name the method in their messages; it
		// stays null if a failure happens before getMethodName runs.
		String method = null;
		try {
			if (logger.isDebugEnabled()) {
				logger.debug("Retrieved parameter ...................." + tabName + ", " + subTabName + ", "
						+ implClassName + ", " + superClassNAme);
			}
			// A null implementing class short-circuits to an empty list instead of reflecting; an
			// empty string is not treated this way and goes on to reflection.
			if (implClassName == null) {
				logger.debug("Implementing class is empty, probably never set before.");
				return new ArrayList<PackageFunctionFieldDetails>();
			}

			// Unlike the other overload, the method name is not passed in but derived from the tab
			// and sub tab through Methods.getMethodName.
			method = Methods.getMethodName(tabName, subTabName);

			List<PackageFunctionFieldDetails> list = ReflectionManager.getInstance().getImplementedClassFieldList(
					implClassName, superClassNAme, method);
			// As in the other overload, each field gets a fresh empty DisplayName before the list
			// is returned.
			for (PackageFunctionFieldDetails pDetails : list) {
				pDetails.setDisplayName(new DisplayName());
			}
			return list;
		} catch(RuntimeException e){
			logger.error("Error in getting fields details, getFieldDetails()",e);
			if(e != null && e.getMessage() != null ){
				// A message containing "WildcardTypeImpl" after its first character produces a
				// hint to check the return type of the derived method; any other runtime failure
				// gets the generic text with its message appended.
				if(e.getMessage().indexOf("WildcardTypeImpl") > 0){
					throw new IAgentCommonModuleException("Error in getting fields details. Please check if " + implClassName + " class has implemented "+
							method+" with correct return type.",e);
				}
			}
			throw new IAgentCommonModuleException("Error in getting fields details, getFieldDetails()"+e.getMessage(),e);
		}catch (ClassNotFoundException e) {
			logger.error("Class " + implClassName + " not found, ", e);
			throw new IAgentCommonModuleException("Class " + implClassName + " not found, ", e);
		} catch (NoSuchMethodException e) {
			logger.error("Method " + method + " not found in class " + implClassName + " where superClass is "
					+ superClassNAme, e);
			throw new IAgentCommonModuleException("Method " + method + " not found in class " + implClassName
					+ " where superClass is " + superClassNAme, e);
		}

	}

	/**
	 * This method saves the configuration details.
	 * 
	 * @param details
	 * @throws IAgentCommonModuleException
	 */
	public void saveFieldDetails(PackageFunctionImplDetails details) throws IAgentCommonModuleException {
		// Kept outside the try so the catch block can roll it back.
		Transaction txn = null;
		try {
			PackageFunctionFieldDetailsDao dao = new PackageFunctionFieldDetailsDao();
			// The transaction is opened on the DAO's own session, so the optional delete and the
			// save are committed together.
			Session session = dao.getSession();
			txn = session.beginTransaction();
			// When the id is 0, the default of an int id, deleteNew runs before saveOrUpdateNew;
			// any other id goes straight to the save.
			if (details.getImplDetailId() == 0) {
				dao.deleteNew(details);
			}
			dao.saveOrUpdateNew(details);
			txn.commit();
			// Refresh the data cached in DBManager
			DBManager.reInitialize();
		} catch (IAgentDataAccessException | HibernateException e) {
			// Data-access and Hibernate failures share this path: roll back if possible, then
			// rethrow wrapped.
			logger.error("unable to insert int package_function_field_details table", e);
			// Rollback runs only while the transaction is still active; a failed rollback is only
			// logged, so the exception rethrown below is always the original one.
			try {
				if (txn != null)
					if (txn != null && txn.isActive()) {
						txn.rollback();
					}
			} catch (HibernateException ex) {
				logger.error("unable to rollback ", ex);
			}
			throw new IAgentCommonModuleException("unable to insert int package_function_field_details table", e);
		} 
	}

	/**
	 * The package name is passed to DisplayNameDao as given; only IAgentDataAccessException is
	 * caught and wrapped here.
	 */
	public List<DisplayName> getDisplayNameList(String packageName) throws IAgentCommonModuleException {
		try {
			if (logger.isDebugEnabled()) {
				logger.debug("retrieved package name to get the display list is: " + packageName);
			}
			return new DisplayNameDao().getDisplayNameList(packageName);
		} catch (IAgentDataAccessException e) {
			logger.error("Could not able to retrieve display name details ", e);
			throw new IAgentCommonModuleException("Could not able to retrieve display name details ", e);
		}
	}

	/**
	 * The first catch handles the DAO exception, and the Throwable catch turns runtime errors and
	 * Errors into the same checked exception with the same message.
	 */
	public void saveOrUpdateDisplayName(DisplayName displayName) throws IAgentCommonModuleException {
		try {
			if (logger.isDebugEnabled()) {
				logger.debug("retrieved DisplayName object is " + displayName);
			}
			new DisplayNameDao().saveOrUpdate(displayName);
		} catch (IAgentDataAccessException e) {
			logger.error("unable to insert into display_name table", e);
			throw new IAgentCommonModuleException("unable to insert into display_name table", e);
		}catch (Throwable e) {
			logger.error("unable to insert into display_name table", e);
			throw new IAgentCommonModuleException("unable to insert into display_name table", e);
		}
	}

	/**
	 * A constraint violation becomes the bare message code "DELETE_IN_USE" with no cause attached,
	 * so callers can match on that text; this catch must come before the Throwable catch.
	 */
	public void deleteDisplayName(DisplayName displayName) throws IAgentCommonModuleException {
		try {
			new DisplayNameDao().deleteWithTransaction(displayName);
		} catch (ConstraintViolationException e) {
			logger.error("unable to delete the display name. Its in use ", e);
			throw new IAgentCommonModuleException("DELETE_IN_USE");
		} catch (Throwable e) {
			// Calls displayName.getName() inside the handler, so a null displayName would throw a
			// NullPointerException from here instead of the wrapped exception.
			logger.error("unable to delete display_name table field " + displayName.getName(), e);
			throw new IAgentCommonModuleException("unable to delete display_name table field " + displayName.getName(), e);
		}
	}
	
	/**
	 * Nothing is caught or logged here; whatever getJarFiles throws reaches the caller unchanged.
	 */
	public List<String> getJarListFromLibFolder(){
		ReflectionManager reflectionManager = ReflectionManager.getInstance();
		return reflectionManager.getJarFiles();
	}

	/**
	 * Goes through PackageFunctionFieldDetailsDao instead of DisplayNameDao, and maps constraint
	 * violations to "DELETE_IN_USE" in the same way deleteDisplayName does.
	 */
	public void deleteDisplayNameWithReferance(DisplayName displayName) throws IAgentCommonModuleException {
		try {
			new PackageFunctionFieldDetailsDao().deleteDisplayNameRef(displayName);
		} catch (ConstraintViolationException e) {
			logger.error("unable to delete the display name. Its in use ", e);
			throw new IAgentCommonModuleException("DELETE_IN_USE");
		} catch (Throwable e) {
			logger.error("unable to delete display_name table field " + displayName.getName(), e);
			throw new IAgentCommonModuleException("unable to delete display_name table field " + displayName.getName(), e);
		}
	}
	
	/**
	 * Looks up the implementation detail by implementing class name within one master row id.
	 */
	public PackageFunctionImplDetails findByImplClass(String implClass, int masterId) throws IAgentCommonModuleException {
		try {
			return new PackageFunctionImplDetailsDao().findByImplClass(implClass, masterId);
		}catch (IAgentDataAccessException e) {
			logger.error("unable to retrieving implemented class details ", e );
			throw new IAgentCommonModuleException("unable to retrieving implemented class details ", e );
		}
	}
	
	/**
	 * Looks up the implementation detail from the tab and sub tab names.
	 */
	public PackageFunctionImplDetails getPackageFunImpDetailsByTabname(String Tabname, String subTabname) throws IAgentCommonModuleException {
		try {
			return new PackageFunctionImplDetailsDao().findByParameter(Tabname, subTabname);
		}catch (IAgentDataAccessException e) {
			logger.error("unable to retrieving implemented class details ", e );
			throw new IAgentCommonModuleException("unable to retrieving implemented class details ", e );
		}
	}
	
	
	/**
	 * From here on, the dynamic-tab methods throw IAgentDataAccessException; plain getters like
	 * this one pass the DAO exception through without logging.
	 */
	public List<DynamicTabType> getDynamicTabTypes() throws IAgentDataAccessException {
		
		return new DynamicTabDao().getDynamicTabType();
		
	}
	public List<DynamicTabPlaceholder> getDynamicTabPlaceholder() throws IAgentDataAccessException {
			
			return new DynamicTabDao().getDynamicTabPlaceHolder();
			
		}

	public List<DynamicDataTypes> getDynamicTabDataTypes() throws IAgentDataAccessException {
		return new DynamicTabDao().getDynamicTabDataTypes();
		
	}
	
	/**
	 * Main tab details are selected by the placeholder object, whereas the client variant below
	 * takes only the placeholder name.
	 */
	public List<DynamicTabDetails> getMainDynamicTabDetails(DynamicTabPlaceholder placeholder) throws IAgentDataAccessException {
		
		return new DynamicTabDao().getMainDynamicTabDetails(placeholder);
				
	}
	
	public List<DynamicTabDetails> getMainDynamicTabDetailsForClient(String placeholderName) throws IAgentDataAccessException {
		
		return new DynamicTabDao().getMainDynamicTabDetailsForClient(placeholderName);
				
	}
	
	public void deleteDynamicTab(DynamicTabDetails details, boolean update) throws IAgentDataAccessException {
		
		try {
			// The parent tab is updated only when the placeholder name equals "Application Tab"
			// ignoring case, a parent exists, and update is true; for example, update=false
			// deletes the tab and leaves the parent untouched.
			if("Application Tab".equalsIgnoreCase(details.getDynamicTabPlaceholder().getTabPlaceholderName()) && null != details.getDynamicTabDetails() && true == update) {
				DynamicTabDetails dynamicTabDetails = details.getDynamicTabDetails();
				// Marks the parent incomplete with 'Y' before the child tab is removed.
				dynamicTabDetails.setIsIncomplete('Y');
				new DynamicTabDao().setMainTabAsCompleteTab(dynamicTabDetails);
			}
			// The delete runs whether or not the parent was updated; any Throwable, including a
			// NullPointerException from a null placeholder, is rewrapped below.
			new DynamicTabDao().deleteWithTransaction(details);
				
		}catch (Throwable e) {
			logger.error("Exception caught while Deleting the Tab ", e);
			throw new IAgentDataAccessException("Exception caught while Deleting the Tab ", e);
		}
		
	}
	
	public void saveOrUpdateDynamicTabDetails(DynamicTabDetails details) throws IAgentDataAccessException {
		
		try {
			// The parent is set complete only when this tab is complete ('N'), sits under
			// "Application Tab", has a parent, and that parent is not already 'N'; for example, a
			// parent at 'Y' with a child saved as 'N' becomes 'N'.
			if ('N' == details.getIsIncomplete() && "Application Tab".equalsIgnoreCase(details.getDynamicTabPlaceholder().getTabPlaceholderName()) 
					&& null != details.getDynamicTabDetails() && 'N' != details.getDynamicTabDetails().getIsIncomplete()) {
				DynamicTabDetails dynamicTabDetails = details.getDynamicTabDetails();
				dynamicTabDetails.setIsIncomplete('N');
				new DynamicTabDao().setMainTabAsCompleteTab(dynamicTabDetails);
			}
			// The child is merged after any parent update, so the parent change runs through a
			// separate DAO call.
			new DynamicTabDao().mergeWithTransaction(details);
				
		} catch (Throwable e) {
			logger.error("Exception caught while adding Dynamic Tab Details ", e);
			throw new IAgentDataAccessException("Exception caught while adding Dynamic Tab Details ", e);
		}
	}
	
	/**
	 * Passes through whatever testConnection throws, declared broadly as Exception.
	 */
	public void testDBConnection(DynamicTpDbDetails tpDbDetails) throws Exception {
		new DynamicTabDao().testConnection(tpDbDetails);
	}

	public List<DynamicTpDbDetails> retrieveDatabaseSettings() throws IAgentDataAccessException {
		
		return new DynamicTabDao().getDynamicTPDBSettings();
				
	}
	
	/**
	 * Merge is used for both new and existing settings; any failure is logged and wrapped.
	 */
	public void saveDatabaseSettings(DynamicTpDbDetails tpDbDetails) throws IAgentDataAccessException {
		
		try {
			new DynamicTabDao().mergeWithTransaction(tpDbDetails);
				
		} catch (Throwable e) {
			logger.error("Exception caught while saving the Database Settings ", e);
			throw new IAgentDataAccessException("Exception caught while saving the Database Settings ", e);
		}
	}
	
	/**
	 * As with display names, a constraint violation becomes the plain "DELETE_IN_USE" message
	 * without a cause.
	 */
	public void deleteDatabaseSettings(DynamicTpDbDetails tpDbDetails) throws IAgentDataAccessException {
		
		try {
			new DynamicTabDao().deleteWithTransaction(tpDbDetails);
		} catch (ConstraintViolationException e) {
			logger.error("unable to delete the Database. Its in use ", e);
			throw new IAgentDataAccessException("DELETE_IN_USE");
		}catch (Throwable e) {
			logger.error("Exception caught while Deleting the Database Settings ", e);
			throw new IAgentDataAccessException("Exception caught while Deleting the Database Settings ", e);
		}
	}
	
	
	public void deleteDatabaseSettingsAllRef(DynamicTpDbDetails tpDbDetails) throws IAgentDataAccessException {
		
		try {
			 // Each tab query that uses these settings has its tab marked incomplete and stripped
			 // of its queries and tab type before the settings go, so no saved tab keeps pointing
			 // at them.
			 for (DynamicTabQuery tabQuery : new DynamicTabDao().getDynamicTabQuery(tpDbDetails)) {
			 DynamicTabDetails details = tabQuery.getDynamicTabDetails();
			 details.setIsIncomplete('Y');
			 details.setDynamicTabQueries(null);
			 details.setDynamicTabType(null);
			 new DynamicTabDao().mergeWithTransaction(details);
			 }
			 // The remaining references are removed first and the settings row last, since the
			 // settings row can only go once nothing refers to it.
			 new DynamicTabDao().deleteDatabaseAllRef(tpDbDetails);
			 new DynamicTabDao().deleteWithTransaction(tpDbDetails);
		}catch (Throwable e) {
			logger.error("Exception caught while Deleting the Database Settings ", e);
			throw new IAgentDataAccessException("Exception caught while Deleting the Database Settings ", e);
		}
	}
	

	/**
	 * Looks up a single main tab by its numeric id; DAO exceptions pass through unchanged.
	 */
	public DynamicTabDetails  getMainDynamicTabDetailsById(int id) throws IAgentDataAccessException {
		
		return new DynamicTabDao().getMainDynamicTabDetailsById(id);
	}
	
	/**
	 * Each map in the result is one row of values returned for the query, with both keys and
	 * values as strings.
	 */
	public List<HashMap<String,String>> gettingDynamicTabDataRetrieveValues(DynamicTabQuery dynamicTabQuery) throws IAgentDataAccessException {
		
		return new DynamicTabDao().gettingDynamicTabDataRetrieveValues(dynamicTabQuery);
	}
	
	/**
	 * The field values carried by the query object are submitted through the DAO without any
	 * wrapping here.
	 */
	public void saveDynamicTabFieldValues(DynamicTabQuery dynamicTabQuery) throws IAgentDataAccessException {
		
		 new DynamicTabDao().submitDynamicSubmitFieldValues(dynamicTabQuery);
	}
	
	/**
	 * Both declared exceptions propagate directly from getCallDetails.
	 */
	public List<String> retrieveCallDetails() throws IAgentDataAccessException, Exception {
		return new DynamicTabDao().getCallDetails();
	}
	
}
