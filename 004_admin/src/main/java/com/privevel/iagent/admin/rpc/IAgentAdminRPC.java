/*
 * Serves admin-console remote calls. It hands GI and LXC settings to their handlers, authenticates
 * admins together with their enabled admin packages, edits the shared configuration XML, and
 * chooses implementation classes for call details and security questions. Every XML-editing method
 * follows the same order: parse the file at getFilePath(), change the DOM, then setDocument and
 * update to write it back. The class keeps no instance state, so each call rereads the file.
 * Implementation choices are saved through a Hibernate session and followed by
 * DBManager.reInitialize() once the transaction commits.
 */
package com.privevel.iagent.admin.rpc;

import com.privevel.iagent.admin.dao.AdminUserRightsDAO;
import com.privevel.iagent.admin.exception.AdminAuthenticationException;
import com.privevel.iagent.admin.handler.AdminGIRPCHandler;
import com.privevel.iagent.admin.handler.AdminLXCRPCHandler;
import com.privevel.iagent.admin.handler.SettingsInfoHandler;
import com.privevel.iagent.admin.pojo.AdminAuthenticationResultHolder;
import com.privevel.iagent.admin.pojo.AdminPasswordChangeResponse;
import com.privevel.iagent.admin.pojo.InfoObject;
import com.privevel.iagent.admin.pojo.ReasonCodeObject;
import com.privevel.iagent.common.db.dao.DBManager;
import com.privevel.iagent.common.db.dao.PackageDao;
import com.privevel.iagent.common.db.dao.PackageFunctionImplDetailsDao;
import com.privevel.iagent.common.db.dao.PackageFunctionImplMasterDao;
import com.privevel.iagent.common.db.exception.IAgentCommonModuleException;
import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.Package;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplDetails;
import com.privevel.iagent.common.init.InitializerServlet;
import com.privevel.iagent.common.util.XMLParser;
import com.privevel.iagent.common.util.reflection.ReflectionManager;
import com.privevel.iagent.gui.general.pojo.FieldObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.Base64;

public class IAgentAdminRPC {
	
	private static final Logger log = Logger.getLogger(IAgentAdminRPC.class);
	

	/** RPC method to get the base class name of the GI module.*/
	public String getGIBaseAbstractClass() {
		return new AdminGIRPCHandler().getGIabstractClassName();
	}

	/** RPC method for getting the settings info i.e, the list of available implemented classes. 
	 * @return InfoObject 
	 * */
	public InfoObject getGISettings() {
		return new SettingsInfoHandler().getSettingsInfo("GI_TAB");
	}	
	
	/**
	 * Two-argument form of the same lookup, for tabs other than the fixed GI_TAB and LXC_TAB keys
	 * used above.
	 */
	public InfoObject getSettings(String mainTab, String subTab) {
		return new SettingsInfoHandler().getSettingsInfo(mainTab, subTab);
	}	

	/** RPC method for getting the settings info i.e, the list of available implemented classes. 
	 * @return InfoObject 
	 * */
	public InfoObject getLXCSettings() {
		return new SettingsInfoHandler().getSettingsInfo("LXC_TAB");
	}	
	
	/** RPC method to save the implemented class settings of the GI module.*/
	public String saveGIImplementedClassSettings(String implementedClassName ,ArrayList<FieldObject> priorityOne) {
		return new AdminGIRPCHandler().saveGIImplementedClassSettings(implementedClassName, priorityOne);
	}

	/** RPC method to get the base class name of the LXC module.*/
	public String getLXCBaseAbstractClass() {
		return new AdminLXCRPCHandler().getLXCabstractClassName();
	}

	/** RPC method to save the implemented class settings of the LXC module.*/
	public String saveLXCImplementedClassSettings(String implementedClassName ,ArrayList<FieldObject> priorityOne) 
	{
		return new AdminLXCRPCHandler().saveLXCmplementedClassSettings(implementedClassName,priorityOne);
	}

	/**
	 * Packages are loaded before the credentials are checked, so a package lookup failure throws
	 * IAgentCommonModuleException even for wrong credentials. Failed authentication is reported by
	 * returning null, not by throwing, so callers must test the result for null.
	 */
	public AdminAuthenticationResultHolder validate(String userId, String password) throws AdminAuthenticationException,
																				    IAgentCommonModuleException {
		log.debug("About to validate and pick rights for admin");
		
		AdminAuthenticationResultHolder resultHolder = new AdminAuthenticationResultHolder();
		resultHolder.setAdminPackages(getAdminPackages());
		resultHolder.setAdminUsers(new AdminUserRightsDAO().validate(userId, password)); 
		if(resultHolder.getAdminUsers() == null) return null;
		
		return resultHolder;
	}
	
	/** @return the list of admin packages that has got admin access to them */
	private List<Package> getAdminPackages() throws IAgentCommonModuleException {
		// Keeps an admin package only if its decoded status matches its own name or if it is the
		// Ticketing package. Both kinds of failure are rethrown as IAgentCommonModuleException
		// after logging.
		try {
			PackageDao packageDao = new PackageDao();
			List<Package> packages = packageDao.findAll("admin");
			log.debug("There are " + packages.size() + " admin packages");
			List<Package> validPackages = new ArrayList<Package>();
			for(Package adminPackage : packages) {
				Base64.Decoder decoder = Base64.getMimeDecoder();	
				// The status is stored MIME-Base64 encoded and decoded with the platform default
				// charset. It must equal the package name followed by "_TRUE", ignoring case.
				// Example: package "Chat" is kept when its status decodes to "chat_true" or
				// "CHAT_TRUE".
				String status = new String(decoder.decode(adminPackage.getStatus())); 
				if((adminPackage.getPackageName()+"_TRUE").equalsIgnoreCase(status)) {
					validPackages.add(adminPackage);
				} else if(adminPackage.getPackageName().equals("Ticketing")) {
					validPackages.add(adminPackage);
				}  
			}
			log.debug("Valid packages: " + validPackages);
			return validPackages;
		} catch (IllegalArgumentException e) {
			log.error("Could not able to retrieve package details ", e);
			throw new IAgentCommonModuleException("Could not able to retrieve package details ", e);
		} catch (IAgentDataAccessException e) {
			log.error("Could not able to retrieve package details ", e);
			throw new IAgentCommonModuleException("Could not able to retrieve package details ", e);
		}
	}
	
	public AdminPasswordChangeResponse updatePassword(String userId,String oldPass, String newPass) {
		return new AdminUserRightsDAO().updatePassword(userId, oldPass, newPass);
	}

	/** RPC method to save the Cti buttons  to the respective XML file.*/
	public void saveCtiButtons(ArrayList<String> list) throws IAgentCommonModuleException {
		
		// Every button element ends with present="true" if its name matches any entry in the list,
		// ignoring case, and "false" otherwise.
		XMLParser parser = new XMLParser(getFilePath());
		parser.parse();
		Document document = parser.getDocument();
		NodeList buttons = document.getElementsByTagName("button");
		
			for(int i=0;i<buttons.getLength();i++) {
				Element button = (Element)buttons.item(i);
				// The button is reset before the inner loop, so an empty list marks every button
				// false.
				button.setAttribute("present", "false");
				for(int j=0;j<list.size();j++) {
					// Example: with list ["Hold"], a button named "HOLD" gets "true" and the loop
					// stops at the first match.
					if(button.getAttribute("name").equalsIgnoreCase(list.get(j))) {
						button.setAttribute("present", "true");
						break;
					}
					else {
						button.setAttribute("present", "false");
					}
				}
				
			}
				
		// The changed DOM is only written to disk here, after all buttons are processed.
		parser.setDocument(document);
		parser.update();
	}

	/**RPC method to save the reason code values .*/
	public void saveNotReadyReasonCodes(ArrayList<ReasonCodeObject> codeList) throws IAgentCommonModuleException{
		// Only the first reasonCode element is used, and it is also marked present="true" as a
		// side effect of saving.
		XMLParser parser = new XMLParser(getFilePath());
		parser.parse();
		Document document = parser.getDocument();
		NodeList reasonCodeNodeList = document.getElementsByTagName("reasonCode");
		Element reasonCode = null;
		if(reasonCodeNodeList.getLength()>0){
			reasonCode =(Element) reasonCodeNodeList.item(0);
			NodeList reasonCodeSubList=reasonCode.getChildNodes();
			reasonCode.setAttribute("present", "true");
			Node notReadyReasonNode = null;
			// If several notReadyReasonCode children exist, the last one found wins, because the
			// loop does not stop at the first match.
			for(int i=0;i<reasonCodeSubList.getLength();i++)
			{
				if(reasonCodeSubList.item(i).getNodeName().equals("notReadyReasonCode"))
				    notReadyReasonNode = reasonCodeSubList.item(i);
			}			
			// Children are removed from the end backwards because the child NodeList is live.
			// Going forwards, each removal would shift the next node into the current index and
			// skip it. Only element children are removed, so whitespace text nodes stay in place.
			for(int i=(notReadyReasonNode.getChildNodes().getLength()-1);i>=0;i--)
            {
				if(notReadyReasonNode.getChildNodes().item(i).getNodeType() == Node.ELEMENT_NODE)
				   notReadyReasonNode.removeChild(notReadyReasonNode.getChildNodes().item(i));
          	}
			// New entries are appended in list order as code elements with key and value
			// attributes. An empty list leaves the section with no codes.
			for(int j=0;j<codeList.size();j++){
				ReasonCodeObject obj = codeList.get(j);
				Element code = document.createElement("code");
				code.setAttribute("key", obj.getKey());
				code.setAttribute("value", obj.getValue());
				notReadyReasonNode.appendChild(code);				
			}
			
			parser.setDocument(document);
			parser.update();			
		}else{
			// When no reasonCode element exists, nothing is written and the caller gets this
			// exception.
			throw new IAgentCommonModuleException("Reason Code not Define in xml");
		}
	}
	
	/**RPC method to save the logout reason code values.*/
	public void saveLogoutReasonCodes(ArrayList<ReasonCodeObject> codeList) throws IAgentCommonModuleException {
		// Same steps as saveNotReadyReasonCodes, but the codes are replaced under the
		// logoutReasonCode child.
		XMLParser parser = new XMLParser(getFilePath());
		parser.parse();
		Document document = parser.getDocument();
		NodeList reasonCodeNodeList = document.getElementsByTagName("reasonCode");
		Element reasonCode = null;
		if(reasonCodeNodeList.getLength()>0){
			reasonCode =(Element) reasonCodeNodeList.item(0);
			NodeList reasonCodeSubList=reasonCode.getChildNodes();
			reasonCode.setAttribute("present", "true");
			Node logoutReasonNode = null;
			for(int i=0;i<reasonCodeSubList.getLength();i++)
			{
				if(reasonCodeSubList.item(i).getNodeName().equals("logoutReasonCode"))
				    logoutReasonNode = reasonCodeSubList.item(i);
			}			
			for(int i=(logoutReasonNode.getChildNodes().getLength()-1);i>=0;i--)
            {
				if(logoutReasonNode.getChildNodes().item(i).getNodeType() == Node.ELEMENT_NODE)
					logoutReasonNode.removeChild(logoutReasonNode.getChildNodes().item(i));
          	}
			for(int j=0;j<codeList.size();j++){
				ReasonCodeObject obj = codeList.get(j);
				Element code = document.createElement("code");
				code.setAttribute("key", obj.getKey());
				code.setAttribute("value", obj.getValue());
				logoutReasonNode.appendChild(code);				
			}
			
			parser.setDocument(document);
			parser.update();			
		}else{
			throw new IAgentCommonModuleException("Reason Code not Define in xml");
		}
	}

	/**
	 * Changes only the present flag, written as "true" or "false" from the boolean. The saved
	 * codes are left untouched.
	 */
	public void enableReasonCodes(boolean value) throws IAgentCommonModuleException {
		XMLParser parser = new XMLParser(getFilePath());
		parser.parse();
		Document document = parser.getDocument();
		NodeList reasonCodeNodeList = document.getElementsByTagName("reasonCode");
		Element reasonCode = null;
		if(reasonCodeNodeList.getLength()>0){
			reasonCode =(Element) reasonCodeNodeList.item(0);
			reasonCode.setAttribute("present", ""+value);
			parser.setDocument(document);
			parser.update();			
		}else{
			throw new IAgentCommonModuleException("Reason Code not Define in xml");
		}
	}

	/**
	 * RPC method to save the miscellaneous configurations
	 * */
	public void updateMiscConfiguration(List<ReasonCodeObject> miscList) throws IAgentCommonModuleException {
		// Each setting is the present attribute on the first element with a given tag. miscList
		// entries are matched to tags by key. A missing tag is skipped silently, and a key absent
		// from the list leaves its attribute unchanged. If a key appears more than once, the last
		// value wins, because the loops never break.
		XMLParser parser = new XMLParser(getFilePath());
		parser.parse();
		Document document = parser.getDocument();
		NodeList generalInfoNode = document.getElementsByTagName("generalInformation");
		NodeList lastXCallNode 	 = document.getElementsByTagName("lastxcalls");
		NodeList statNode 		 = document.getElementsByTagName("statisticsBar");
		Element element 		 = null;
		if (generalInfoNode.getLength()>0) {
			element = (Element) generalInfoNode.item(0);
			// These lookups search only inside the first generalInformation element, not the whole
			// document.
			NodeList nl = element.getElementsByTagName("customerLoadComponent");
			if (nl.getLength()>0) {
				element = (Element) nl.item(0);
				ListIterator<ReasonCodeObject> iter = miscList.listIterator();
				while(iter.hasNext()) {
					ReasonCodeObject obj = iter.next();
					if("customerLoadComponent".equals(obj.getKey())) {
						element.setAttribute("present", obj.getValue());
					}
				}
			}	
			// element is reset to the generalInformation node here because the previous block
			// moved it to a child. Otherwise the next search would run inside
			// customerLoadComponent.
			element = (Element) generalInfoNode.item(0);
			NodeList custLoadNode = element.getElementsByTagName("customerLoadComponentPopup");
			if(custLoadNode.getLength()>0) {
				element = (Element) custLoadNode.item(0);
				ListIterator<ReasonCodeObject> iter = miscList.listIterator();
				while(iter.hasNext()) {
					ReasonCodeObject obj = iter.next();
					if("customerLoadComponentPopup".equals(obj.getKey())) {
						element.setAttribute("present", obj.getValue());	
					}
				}
			}
			// Reset again for the same reason before the securityQuestion lookup.
			element = (Element) generalInfoNode.item(0);
			NodeList sqNode = element.getElementsByTagName("securityQuestion");
			if (sqNode.getLength()>0) {
				element = (Element) sqNode.item(0);
				ListIterator<ReasonCodeObject> iter = miscList.listIterator();
				while(iter.hasNext()) {
					ReasonCodeObject obj = iter.next();
					if("securityQuestion".equals(obj.getKey())) {
						element.setAttribute("present", obj.getValue());
					}
				}
			}
		}
		// agentcalls is looked up only inside the first lastxcalls element.
		if(lastXCallNode.getLength()>0) {
			element  = (Element) lastXCallNode.item(0);
			NodeList nl = element.getElementsByTagName("agentcalls");
			if (nl.getLength()>0) {
				element = (Element) nl.item(0);
				ListIterator<ReasonCodeObject> iter = miscList.listIterator();
				while(iter.hasNext()) {
					ReasonCodeObject obj = iter.next();
					if("agentcalls".equals(obj.getKey())) {
						element.setAttribute("present", obj.getValue());
					}
				}
			}		
		}
		if(statNode.getLength()>0) {
			 element  = (Element) statNode.item(0);
			 // Both child lists are taken before element is reassigned, so stats and messageBar
			 // are both searched under statisticsBar.
			 NodeList statsNodeLst = element.getElementsByTagName("stats");
			 NodeList msgBarNodeLst = element.getElementsByTagName("messageBar");
			 if (statsNodeLst.getLength()>0) {
					element = (Element) statsNodeLst.item(0);
					ListIterator<ReasonCodeObject> iter = miscList.listIterator();
					while(iter.hasNext()) {
						ReasonCodeObject obj = iter.next();
						if("stats".equals(obj.getKey())) {
							element.setAttribute("present", obj.getValue());
						}
					}
				}
			 if (msgBarNodeLst.getLength()>0) {
					element = (Element) msgBarNodeLst.item(0);
					ListIterator<ReasonCodeObject> iter = miscList.listIterator();
					while(iter.hasNext()) {
						ReasonCodeObject obj = iter.next();
						if("messageBar".equals(obj.getKey())) {
							element.setAttribute("present", obj.getValue());
						}
					}
				}
		}
		// These three tags are searched across the whole document, not under a parent element.
		NodeList nl = document.getElementsByTagName("addFolloUpButton");
		if(nl.getLength()>0) {
			element  = (Element) nl.item(0);
			ListIterator<ReasonCodeObject> iter = miscList.listIterator();
			while(iter.hasNext()) {
				ReasonCodeObject obj = iter.next();
				if("addFolloUpButton".equals(obj.getKey())) {
					element.setAttribute("present", obj.getValue());
				}
			}
		}
		nl = document.getElementsByTagName("addCommentsButton");
		if(nl.getLength()>0) {
			element  = (Element) nl.item(0);
			ListIterator<ReasonCodeObject> iter = miscList.listIterator();
			while(iter.hasNext()) {
				ReasonCodeObject obj = iter.next();
				if("addCommentsButton".equals(obj.getKey())) {
					element.setAttribute("present", obj.getValue());
				}
			}
		}
		
		nl = document.getElementsByTagName("getfocusonnewcall");
		if(nl.getLength()>0) {
			element  = (Element) nl.item(0);
			ListIterator<ReasonCodeObject> iter = miscList.listIterator();
			while(iter.hasNext()) {
				ReasonCodeObject obj = iter.next();
				if("getfocusonnewcall".equals(obj.getKey())) {
					element.setAttribute("present", obj.getValue());
				}
			}
		}
		
		// The file is rewritten even when no tag or key matched.
		parser.setDocument(document);
		parser.update();			
	}


	/**
	 * The base class is read from the master table using "Call_Details" as both lookup arguments.
	 * ReflectionManager then lists the classes that implement it. Each checked exception is
	 * rethrown wrapped with a call-details message.
	 */
	public List<String> getCallDetailsImpls() throws IAgentDataAccessException, IAgentCommonModuleException {
		try {
			PackageFunctionImplMasterDao dao = new PackageFunctionImplMasterDao();
			String baseClass = dao.getBaseClassName("Call_Details", "Call_Details").getBaseClass();
			ReflectionManager reflectionManager = ReflectionManager.getInstance();
			return reflectionManager.getImplementedClassList(baseClass);
		} catch (IAgentDataAccessException e) {
			throw new IAgentDataAccessException("exception while getting base class of call details", e);
		} catch (ClassNotFoundException e) {
			throw new IAgentCommonModuleException("implemented class not found for call details", e);
		} catch (IOException e) {
			throw new IAgentCommonModuleException("exception while getting the implemented class of call details", e);
		}
	}
	/**
	 * Same steps as getCallDetailsImpls, keyed by "Security_Questions".
	 */
	public List<String> getSQImpls() throws IAgentDataAccessException, IAgentCommonModuleException {
		try {
			PackageFunctionImplMasterDao dao = new PackageFunctionImplMasterDao();
			String baseClass = dao.getBaseClassName("Security_Questions", "Security_Questions").getBaseClass();
			ReflectionManager reflectionManager = ReflectionManager.getInstance();
			return reflectionManager.getImplementedClassList(baseClass);
		} catch (IAgentDataAccessException e) {
			throw new IAgentDataAccessException("exception while getting base class of security questions", e);
		} catch (ClassNotFoundException e) {
			throw new IAgentCommonModuleException("implemented class not found for security questions", e);
		} catch (IOException e) {
			throw new IAgentCommonModuleException("exception while getting the implemented class of security questions ", e);
		}
	}
	/**
	 * Uses the same two keys that updateCallDetailsImpl reads and writes.
	 */
	public PackageFunctionImplDetails getCurrentImplSaved() throws IAgentDataAccessException {
		return new PackageFunctionImplDetailsDao().findImplClassName("Call_Details", "Call_Details");
	}
	
	public PackageFunctionImplDetails getCurrentSQLImplSaved() throws IAgentDataAccessException {
		return new PackageFunctionImplDetailsDao().findImplClassName("Security_Questions", "Security_Questions");
	}

	/**
	 * Updates the saved row if one exists. Otherwise it creates a row linked to the master record
	 * for the same keys. Either way it commits first and then calls DBManager.reInitialize(), so
	 * the reload sees the committed choice.
	 */
	public void updateCallDetailsImpl(String implClassName) throws IAgentDataAccessException {
		Transaction txn = null;
		try {
			PackageFunctionImplDetailsDao dao = new PackageFunctionImplDetailsDao();
			Session session = dao.getSession();
			txn = session.beginTransaction();
			PackageFunctionImplDetails implDetails = dao.findImplClassName("Call_Details", "Call_Details");
			if(implDetails != null) {
				implDetails.setImplClass(implClassName);
				session.saveOrUpdate(implDetails);
				txn.commit();
				DBManager.reInitialize();
			     } else {	
				PackageFunctionImplMasterDao masterDao = new PackageFunctionImplMasterDao();
				masterDao.getBaseClassName("Call_Details", "Call_Details");
				implDetails = new PackageFunctionImplDetails();
				implDetails.setImplClass(implClassName);
				implDetails.setPackageFunctionImplMaster(masterDao.getBaseClassName("Call_Details", "Call_Details"));
				session.saveOrUpdate(implDetails);
				txn.commit();
				DBManager.reInitialize();
			}
		} catch (HibernateException hibernateException) {
			// Rollback happens only while the transaction is still active. A failure after the
			// commit, such as one thrown from reInitialize, does not try to roll back a finished
			// transaction.
			if (txn != null && txn.isActive()) txn.rollback();
			throw new IAgentDataAccessException(hibernateException);
		} catch (IAgentDataAccessException iae) {
			if (txn != null && txn.isActive()) txn.rollback();
			throw iae;
		}
	}
	
	/**
	 * Same update-or-create steps for security questions. Here the transaction is begun before the
	 * try, so a failure in getSession or beginTransaction escapes without rollback. The catch
	 * rethrows the exception as is, including Hibernate runtime exceptions, rather than wrapping
	 * them.
	 */
	public void updateSQImpl(String implClassName) throws IAgentDataAccessException {
		log.debug("updateSQImpl:" + implClassName);
		PackageFunctionImplDetailsDao dao = new PackageFunctionImplDetailsDao();
		Session session = dao.getSession();
		Transaction txn = session.beginTransaction();
		try {
		PackageFunctionImplDetails implDetails = dao.findImplClassName("Security_Questions", "Security_Questions");
		log.debug("updateSQImpl - implDetails:" + implDetails);
		if(implDetails != null) {
		     implDetails.setImplClass(implClassName);
		     session.saveOrUpdate(implDetails);
		     txn.commit();
		     DBManager.reInitialize();
		} else {	
			log.debug("Setting updateSQImpl - implDetails:");
		     PackageFunctionImplMasterDao masterDao = new PackageFunctionImplMasterDao();
		     masterDao.getBaseClassName("Security_Questions", "Security_Questions");
		     implDetails = new PackageFunctionImplDetails();
		     implDetails.setImplClass(implClassName);
		     implDetails.setPackageFunctionImplMaster(masterDao.getBaseClassName("Security_Questions", "Security_Questions"));
		     session.saveOrUpdate(implDetails);
		     txn.commit();
		     DBManager.reInitialize();
		   }
		} catch (IAgentDataAccessException | RuntimeException e) {
			if (txn.isActive()) txn.rollback();
			throw e;
		}
	 }
	
	
	
	
	/**
	 * Every XML method reads the path through this static accessor, so each call uses whatever
	 * path InitializerServlet holds at that moment.
	 */
	private String getFilePath(){
		return InitializerServlet.getIAgentConfigXmlFilePath();
    }

	

}
