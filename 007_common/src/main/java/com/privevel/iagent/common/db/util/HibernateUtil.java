/*
 * Builds and hands out Hibernate session factories for six separate configurations (main, logging,
 * ticketing, knowledge base, workflow, survey), each read from an XML file under WEB-INF/conf
 * below the context path that IAgentStartupListener supplies. The static
 * buildIAgentAndLoggingSessionFactories builds the main and logging factories, and the other four
 * are built by instance methods reached through getInstance. Each get*Session method keeps one
 * Session per thread per configuration in a ThreadLocal, reusing it while it is open and otherwise
 * opening a new one, after first rebuilding a factory that is still null. Build methods rethrow
 * failures, while rebuilds log and swallow them, so a session getter can return null.
 */
package com.privevel.iagent.common.db.util;

import com.privevel.iagent.common.init.IAgentStartupListener;

import java.io.File;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.AnnotationConfiguration;

public class HibernateUtil {
	// Configuration file names, one per module
	private static final String IAGENT_CFG_FILE = "hibernate-cfg.xml";
	private static final String IAGENT_LOGGING_CFG_FILE = "hibernate-logging-cfg.xml";
	private static final String IAGENT_TICKETING_CFG_FILE = "hibernate-ticketing-cfg.xml";
	private static final String IAGENT_KB_CFG_FILE = "hibernate-kb-cfg.xml";
	private static final String IAGENT_WORKFLOW_CFG_FILE = "hibernate-workflow-cfg.xml";
	private static final String IAGENT_SURVEY_CFG_FILE = "hibernate-survey-cfg.xml";

	// Thread local sessions, one per module
	private static final ThreadLocal<Session> iagentThreadLocal = new ThreadLocal<>();
	/**
	 * Each ThreadLocal holds at most one Session per thread; the matching getter replaces an
	 * absent or closed one, and nothing in this class closes or removes them.
	 */
	private static final ThreadLocal<Session> iagentLoggingThreadLocal = new ThreadLocal<>();
	private static final ThreadLocal<Session> iagentTicketingThreadLocal = new ThreadLocal<>();
	private static final ThreadLocal<Session> iagentKBThreadLocal = new ThreadLocal<>();
	private static final ThreadLocal<Session> iagentWorkflowThreadLocal = new ThreadLocal<>();
	private static final ThreadLocal<Session> iagentSurveyThreadLocal = new ThreadLocal<>();

	// Session Factories of Hibernate
	private static SessionFactory sessionFactory;
	/**
	 * These static factories are shared by every thread and stay null until built or rebuilt; a
	 * null factory makes the matching session getter attempt a rebuild.
	 */
	private static SessionFactory kbSessionFactory;
	private static SessionFactory ticketingSessionFactory;
	private static SessionFactory loggingDBSessionFactory;
	private static SessionFactory workflowSessionFactory;
	private static SessionFactory surveySessionFactory;

	// Configuration files, one per module
	private static File configFile;
	/**
	 * loggingHibernateConfigFile, kbHibernateFile and configFile are set only by the build
	 * methods, and the rebuild paths for those three reuse the stored value instead of recomputing
	 * the path.
	 */
	private static File loggingHibernateConfigFile;
	private static File ticketingHibernateFile;
	private static File kbHibernateFile;
	private static File workflowHibernateFile;
	private static File surveyHibernateFile;
	private final static Logger logger = Logger
			.getLogger(HibernateUtil.class);
	private static HibernateUtil thisInstance = null;
	/**
	 * Serves only as the monitor for getInstance.
	 */
	private static Byte[] justForLock = new Byte[1];

	
	/**
	 * The context path is concatenated directly with "WEB-INF", so it must end with a separator;
	 * for example, "/app/" gives "/app/WEB-INF/conf/hibernate-cfg.xml". The main factory is built
	 * first, so if it throws, the logging factory is never attempted. A missing file leaves its
	 * factory null without throwing.
	 */
	public static void buildIAgentAndLoggingSessionFactories() throws Throwable {
		//Building hibernate sessionFactory for main iAgent product
		configFile = new File(IAgentStartupListener.getContextPath() + "WEB-INF"
				+ File.separator + "conf" + File.separator + IAGENT_CFG_FILE);
		sessionFactory = loadCfgFile(configFile);

		//Building hibernate sessionFactory for logging module
		loggingHibernateConfigFile = new File(IAgentStartupListener.getContextPath() + "WEB-INF"
				+ File.separator + "conf" + File.separator
				+ IAGENT_LOGGING_CFG_FILE);
		loggingDBSessionFactory = loadCfgFile(loggingHibernateConfigFile);	
	}
	
	/**
	 * Returns null without throwing when the file does not exist, and logs and rethrows anything
	 * raised while reading the configuration or building the factory, so callers can distinguish a
	 * missing file from a broken one only through the null result.
	 */
	private static SessionFactory loadCfgFile(File fileName) throws Throwable {
		try {
			SessionFactory hSessionFactory=null;
			if (!fileName.exists()) {
				logger.error(fileName
						+ " not found at expected locations "
						+ "within the application root. Can't initialize the application");
			} else {
				logger.info(fileName + "found. Initializing HibernateSessionFactory...");
				hSessionFactory=new AnnotationConfiguration().configure(fileName).buildSessionFactory();
			}
			return hSessionFactory;
		} catch (Throwable e) {
			logger.error("Error while creating session factory for "+fileName, e);
			throw e;
		}
	}
	
	/**
	 * Relies on configFile set by buildIAgentAndLoggingSessionFactories; if that never ran, the
	 * null file makes loadCfgFile throw, the error is logged here, and sessionFactory stays null.
	 */
	private static void rebuildIAgentSessionFactory() {
		try {
			sessionFactory=loadCfgFile(configFile);
		} catch (Throwable e) {
			System.err.println("Error in rebuilding SessionFactory for IAgent Main App");
			logger.error(e);
		}
	}
	
	/**
	 * Recomputes the path itself, so this rebuild works even if buildTicketingSessionFactory never
	 * ran; the survey and workflow rebuilds do the same.
	 */
	private static void rebuildTicketingSessionFactory() {
		try {
			ticketingHibernateFile = new File(IAgentStartupListener.getContextPath()
					+ "WEB-INF" + File.separator + "conf" + File.separator
					+ IAGENT_TICKETING_CFG_FILE);
			ticketingSessionFactory=loadCfgFile(ticketingHibernateFile);
		} catch (Throwable e) {
			System.err.println("Error in rebuilding SessionFactory for Ticketing module");
			logger.error(e);
		}
	}

	private static void rebuildSurveySessionFactory() {
		try {
			surveyHibernateFile = new File(IAgentStartupListener.getContextPath()
					+ "WEB-INF" + File.separator + "conf" + File.separator
					+ IAGENT_SURVEY_CFG_FILE);
			surveySessionFactory=loadCfgFile(surveyHibernateFile);
		} catch (Throwable e) {
			System.err.println("Error in rebuilding SessionFactory for Survey module");
			logger.error(e);
		}
	}
	
	private static void rebuildWorkflowSessionFactory() {
		try {
			workflowHibernateFile = new File(IAgentStartupListener.getContextPath()
					+ "WEB-INF" + File.separator + "conf" + File.separator
					+ IAGENT_WORKFLOW_CFG_FILE);
			workflowSessionFactory=loadCfgFile(workflowHibernateFile);
		} catch (Throwable e) {
			System.err.println("Error in rebuilding SessionFactory for Workflow module");
			logger.error(e);
		}
	}
	
	/**
	 * Uses kbHibernateFile as set by buildKBSessionFactory; before that has run the field is null,
	 * the resulting exception is caught and logged, and kbSessionFactory remains null.
	 */
	private static void rebuildKBSessionFactory() {
		try {
			kbSessionFactory=loadCfgFile(kbHibernateFile);
		} catch (Throwable e) {
			System.err.println("Error in rebuilding SessionFactory for Knowledge base module");
			logger.error(e);
		}
	}
	
	/**
	 * Same dependency as the knowledge base rebuild, on the file stored by
	 * buildIAgentAndLoggingSessionFactories.
	 */
	private static void rebuildLoggingSessionFactory() {
		try {
			loggingDBSessionFactory=loadCfgFile(loggingHibernateConfigFile);
		} catch (Throwable e) {
			System.err.println("Error in rebuilding SessionFactory for logging module");
			logger.error(e);
		}
	}
	
	/**
	 * All state is static; the instance exists only to reach the instance methods.
	 */
	private HibernateUtil() {

	}

	/**
	 * Creates the single instance lazily; the second null check inside the lock stops two threads
	 * that both saw null from each creating one.
	 */
	public static HibernateUtil getInstance() {
		if (thisInstance == null) {
			synchronized (justForLock) {
				if (thisInstance == null) {
					thisInstance = new HibernateUtil();
				}
			}
		}
		return thisInstance;
	}

	/**
	 * Failures are logged and rethrown so the caller learns that the ticketing module could not
	 * start; a missing file still ends with a null factory and no exception.
	 */
	public void buildTicketingSessionFactory() throws Throwable {
		try {
			ticketingHibernateFile = new File(IAgentStartupListener
					.getContextPath()
					+ "WEB-INF"
					+ File.separator
					+ "conf"
					+ File.separator
					+ IAGENT_TICKETING_CFG_FILE);
			ticketingSessionFactory=loadCfgFile(ticketingHibernateFile);
		} catch (Throwable e) {
			logger.error("Exception caught while trying to create session factory for ticketing module. This module will not work properly until problem don't get resolved ",e);
			throw e;
		}
	}
	
	public void buildSurveySessionFactory() throws Throwable {
		try {
			surveyHibernateFile = new File(IAgentStartupListener
					.getContextPath()
					+ "WEB-INF"
					+ File.separator
					+ "conf"
					+ File.separator
					+ IAGENT_SURVEY_CFG_FILE);
			surveySessionFactory=loadCfgFile(surveyHibernateFile);
		} catch (Throwable e) {
			logger.error("Exception caught while trying to create session factory for survey module. This module will not work properly until problem don't get resolved ",e);
			throw e;
		}
	}
	
	public void buildWorkflowSessionFactory() throws Throwable {
		try {
			workflowHibernateFile = new File(IAgentStartupListener
					.getContextPath()
					+ "WEB-INF"
					+ File.separator
					+ "conf"
					+ File.separator
					+ IAGENT_WORKFLOW_CFG_FILE);
			workflowSessionFactory=loadCfgFile(workflowHibernateFile);
		} catch (Throwable e) {
			logger.error("Exception caught while trying to create session factory for workflow module. This module will not work properly until problem don't get resolved");
			throw e;
		}
	}


	public void buildKBSessionFactory() throws Throwable {
		try {
			kbHibernateFile = new File(IAgentStartupListener
					.getContextPath()
					+ "WEB-INF"
					+ File.separator
					+ "conf"
					+ File.separator
					+ IAGENT_KB_CFG_FILE);
			kbSessionFactory=loadCfgFile(kbHibernateFile);
		} catch (Throwable e) {
			logger.error("Exception caught while trying to create session factory for knowledge base module. This module will not work properly until problem don't get resolved ",e);
			throw e;
		}
	}
	
	/**
	 * Reuses this thread's session while it is open; otherwise it rebuilds the factory if it is
	 * null, opens a fresh session and stores it for the thread. The other session getters follow
	 * the same steps with their own factory and ThreadLocal.
	 */
	public Session getSession() throws HibernateException {
		Session session = iagentThreadLocal.get();
		if (session == null || !session.isOpen()) {
			if (sessionFactory == null) {
				rebuildIAgentSessionFactory();
			}
			// If the rebuild also failed, null is stored and returned, and since null counts as
			// absent, the next call on this thread tries the rebuild again.
			session = (sessionFactory != null) ? sessionFactory.openSession()
					: null;

			iagentThreadLocal.set(session);
		}
		return session;
	}

	public Session getKbSession() throws HibernateException {
		Session session = iagentKBThreadLocal.get();
		if (session == null || !session.isOpen()) {
			if (kbSessionFactory == null) {
				rebuildKBSessionFactory();
			}
			session = (kbSessionFactory != null) ? kbSessionFactory.openSession()
					: null;
			iagentKBThreadLocal.set(session);
		}
		return session;
	}

	public Session getTicketingSession() throws HibernateException {
		Session session = iagentTicketingThreadLocal.get();
		if (session == null || !session.isOpen()) {
			if (ticketingSessionFactory == null) {
				rebuildTicketingSessionFactory();
			}
			session = (ticketingSessionFactory != null) ? ticketingSessionFactory
					.openSession()
					: null;
			iagentTicketingThreadLocal.set(session);
		}
		return session;
	}

	public Session getSurveySession() throws HibernateException {
		Session session = iagentSurveyThreadLocal.get();
		if (session == null || !session.isOpen()) {
			if (surveySessionFactory == null) {
				rebuildSurveySessionFactory();
			}
			session = (surveySessionFactory != null) ? surveySessionFactory
					.openSession()
					: null;
			iagentSurveyThreadLocal.set(session);
		}
		return session;
	}

	public Session getWorkflowSession() throws HibernateException {
		Session session = iagentWorkflowThreadLocal.get();
		if (session == null || !session.isOpen()) {
			if (workflowSessionFactory == null) {
				rebuildWorkflowSessionFactory();
			}
			session = (workflowSessionFactory != null) ? workflowSessionFactory
					.openSession()
					: null;
			iagentWorkflowThreadLocal.set(session);
		}
		return session;
	}

	
	public Session getLoggingDBSession() throws HibernateException {
		Session session = iagentLoggingThreadLocal.get();
		// A session closed by the caller is detected here, and a new one is opened on the next
		// call.
		if (session == null || !session.isOpen()) { 
			if (loggingDBSessionFactory == null) {
				rebuildLoggingSessionFactory();
			}
			session = (loggingDBSessionFactory != null) ? loggingDBSessionFactory
					.openSession()
					: null;

			iagentLoggingThreadLocal.set(session);
		}
		return session;
	}

	/**
	 * These return the current factory as it is, possibly null, and never trigger a rebuild.
	 */
	public SessionFactory getTicketingSessionFactory() {
		return ticketingSessionFactory;
	}
	
	public SessionFactory getSurveySessionFactory() {
		return surveySessionFactory;
	}

	public SessionFactory getLoggingSessionFactory() {
		return loggingDBSessionFactory;
	}
	
	public SessionFactory getKBSessionFactory() {
		return kbSessionFactory;
	}

	/**
	 * Exposes the configuration file names without their WEB-INF/conf directory prefix.
	 */
	public static String getIAGENT_CFG_FILE() {
		return IAGENT_CFG_FILE;
	}

	public static String getIAGENT_LOGGING_CFG_FILE() {
		return IAGENT_LOGGING_CFG_FILE;
	}

	public static String getIAGENT_TICKETING_CFG_FILE() {
		return IAGENT_TICKETING_CFG_FILE;
	}

	public static String getIAGENT_SURVEY_CFG_FILE() {
		return IAGENT_SURVEY_CFG_FILE;
	}

	public static String getIAGENT_KB_CFG_FILE() {
		return IAGENT_KB_CFG_FILE;
	}

}
