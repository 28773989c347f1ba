/*
 * At servlet load, resolves three configuration file paths under the web application root, builds
 * Hibernate session factories, loads the "iagent" and "ticketing" property sets through
 * PropertyLoader, and starts the SLA engine only when the inbound Ticketing package record reports
 * itself enabled. The steps run in a fixed sequence inside one try block, so a failure anywhere is
 * logged and every later step is skipped, while init itself returns normally. The root comes from
 * IAgentStartupListener, whose contextInitialized the container runs before any servlet init, and
 * it already ends with a file separator. The resolved paths live in static fields read through
 * static getters, which return null until init has run.
 */
package com.privevel.iagent.common.init;

import com.privevel.iagent.common.db.dao.PackageDao;
import com.privevel.iagent.common.db.util.HibernateUtil;
import com.privevel.iagent.common.util.PropertyLoader;
import com.privevel.isuite.iagent.ticketing.sla.SlaEngine;

import java.io.File;
import java.io.IOException;
import java.util.Base64;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * Loads the IAgent and ticketing properties of the IAgent Application and
 * creates the Hibernate SessionFactories when the WebApp loads in the
 * container.
 */
public class InitializerServlet extends HttpServlet {
    private static final Logger logger = Logger
	    .getLogger(InitializerServlet.class);
    /**
     * Static so other classes can read the paths through the static getters without a servlet
     * reference; each init call overwrites them.
     */
    private static String iagentConfigXmlFilePath;
    private static String iagentAdminConfigXmlFilePath;
    private static String ticketingDefaultPropertyxmlPath;

    // called when the servlet is being loaded
    public void init() throws ServletException {
	try {
	    // all initialization required shall go here
	    String contextPath = IAgentStartupListener.getContextPath();
	    // These init-parameter values are appended straight to the root with no WEB-INF segment,
	    // unlike the property files below, so they are paths relative to the application root.
	    iagentConfigXmlFilePath = contextPath
		    + this.getServletConfig().getInitParameter(
			    "iagent.config.xml");
	    iagentAdminConfigXmlFilePath = contextPath
		    + this.getServletConfig().getInitParameter(
			    "iagent.admin.config.xml");
	    ticketingDefaultPropertyxmlPath = contextPath
		    + this.getServletConfig().getInitParameter(
			    "ticketing.default.property.file");
	    logger.debug("Creating IAgent and IAgentLogging SessionFactory...");
	    // Built before either property set is loaded.
	    HibernateUtil.buildIAgentAndLoggingSessionFactories();
	    logger
		    .debug("IAgent and IAgentLogging SessionFactory created successfully.");

	    String fileName = null;
	    logger
		    .debug("loading iagent properties file... first try to retrieve file name from system properties...");
	    // A JVM system property named filePath, when set, overrides the servlet's
	    // iagent.property.file parameter; for example -DfilePath=custom.properties makes the
	    // loader read <root>WEB-INF/custom.properties.
	    fileName = System.getProperty("filePath");
	    if (fileName == null) {
		logger
			.debug("iAgent property file name not found in system properties. using default name iagent.properties");
		fileName = this.getServletConfig().getInitParameter(
			"iagent.property.file");
	    }
	    // Registered under the name "iagent"; the ticketing set below is registered as
	    // "ticketing", and both files are resolved inside WEB-INF.
	    PropertyLoader.getInstance().loadProperties(
		    "iagent",
		    contextPath + "WEB-INF" + File.separator + fileName);
	    logger.debug("iagent properties loaded successfully.");

	    logger.debug("Creating Ticketing SessionFactory...");
	    // Built after the iagent properties are loaded and before the ticketing properties.
	    HibernateUtil.getInstance().buildTicketingSessionFactory();
	    logger.debug("Ticketing SessionFactory created successfully.");

	    logger.debug("loading ticketing propertiies now...");
	    // load the ticketing properties
	    PropertyLoader.getInstance().loadProperties(
		    "ticketing",
		    IAgentStartupListener.getContextPath()
			    + "WEB-INF"
			    + File.separator
			    + this.getServletConfig().getInitParameter(
				    "ticketing.property.file"));
	    logger.debug("ticketing properties loaded successfully ");

	    PackageDao dao = new PackageDao();
	    // Looks up the package by the two keys "inbound" and "Ticketing"; its status field decides
	    // whether the SLA engine starts.
	    com.privevel.iagent.common.db.pojo.Package ticketinPackage = dao.find("inbound", "Ticketing");

	    logger.debug("ticketinPackage.getStatus():'"
		    + ticketinPackage.getStatus() + "'");
	    // All three conditions must hold: the stored status is non-null, is not the literal text
	    // NULL in any letter case, and passes isPackageEnabled, which also counts an undecodable
	    // status as enabled.
	    if (ticketinPackage.getStatus() != null
		    && !ticketinPackage.getStatus().equalsIgnoreCase("NULL")
		    && isPackageEnabled(ticketinPackage.getStatus())) {
		logger.debug("starting the SLA Engine...");
		SlaEngine.getInstance().start();
		logger.debug("SLA Engine started...");
	    } else {
		logger.debug("SLA Engine disabled.");
	    }

	    // These last three factories are built whether or not the SLA engine started, but only if
	    // every earlier step succeeded.
	    logger.debug("Creating Knowledge Base Session Factory...");
	    HibernateUtil.getInstance().buildKBSessionFactory();
	    logger.debug("Knowledge Base Session Factory created successfully.");

	    logger.debug("Creating Workflow Session Factory...");
	    HibernateUtil.getInstance().buildWorkflowSessionFactory();
	    logger.debug("Workflow Session Factory created successfully.");

	    logger.debug("Creating Survey Session Factory...");
	    HibernateUtil.getInstance().buildSurveySessionFactory();
	    logger.debug("Survey Session Factory created successfully.");

	    logger
		    .info("***************************************************************** ");
	    logger.info("            iAgent application startup successful.          ");
	    logger
		    .info("******************************************************************");
	} catch (Throwable e) {
	    // Catching Throwable keeps init from throwing, so the container still puts the servlet in
	    // service after a partial startup; this log entry is the only trace of the failure.
	    logger.error(
		    "Exception caught while initializing IAgent Application: ",
		    e);
	}
    }

    /**
     * Decodes the Base64 package status and checks it for the "TRUE" marker.
     */
    private boolean isPackageEnabled(String base64PackageStatus) {
	String packageStatus;
	try {
	    // Decoded bytes become text in the platform default charset. The MIME decoder skips line
	    // breaks and other characters outside the Base64 alphabet.
	    packageStatus = new String(Base64.getMimeDecoder()
		    .decode(base64PackageStatus));
	    logger.debug("package status is " + packageStatus);
	    // The match is case-sensitive and counts only when TRUE starts after the first character:
	    // a decoded "xTRUE" gives index 1 and true, while a decoded "TRUE" alone gives index 0 and
	    // false.
	    return packageStatus.indexOf("TRUE") > 0 ? true : false;
	} catch (IllegalArgumentException e) {
	    logger.warn("Unable to decode a package status.");
	    // in case of any error, just return true so that
	    // we may not disable a package accidentally
	    return true;
	}

    }

    /**
     * GET and POST both end with an empty response; the servlet does its work only in init.
     */
    public void doGet(HttpServletRequest req, HttpServletResponse res)
	    throws ServletException, IOException {
	doPost(req, res);
    }

    public void doPost(HttpServletRequest req, HttpServletResponse res)
	    throws ServletException, IOException {

    }

    /**
     * @return the iagentConfigXmlFilePath
     */
    public static String getIAgentConfigXmlFilePath() {
	// Returns null until init has run; afterwards it is the root plus the iagent.config.xml
	// parameter.
	return iagentConfigXmlFilePath;
    }

    /**
     * @return the iagentAdminConfigXmlFilePath
     */
    public static String getIAgentAdminConfigXmlFilePath() {
	return iagentAdminConfigXmlFilePath;
    }

    /**
     * @return the ticketingDefaultPropertyxmlPath
     */
    public static String getTicketingDefaultPropertyxmlPath() {
	// Returns the root plus the ticketing.default.property.file parameter as set in init, or null
	// before init.
	return ticketingDefaultPropertyxmlPath;
    }

}
