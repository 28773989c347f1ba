package com.privevel.iagent.admin.uccx;

import com.privevel.iagent.common.init.IAgentStartupListener;

import java.io.File;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.AnnotationConfiguration;

/**
 * The Class UCCXHibernateUtil.
 */
public class UCCXHibernateUtil {

	/** The session factory. */
	private static SessionFactory sessionFactory;
	
	/** The config file. */
	private static File configFile;
	
	/** The logger. */
	private static Logger logger = Logger.getLogger(UCCXHibernateUtil.class);
	
	/** The this instance. */
	private static volatile UCCXHibernateUtil thisInstance;
	
	/** The just for lock. */
	private static Byte[] justForLock = new Byte[1];

	/**
	 * Instantiates a new uCCX hibernate util.
	 */
	private UCCXHibernateUtil() {
		try {
			// The context path is joined directly to "WEB-INF", so it must end with a separator.
			// For example, "/app/" gives "/app/WEB-INF/conf/uccx-hibernate-cfg.xml".
			configFile = new File(
					IAgentStartupListener.getContextPath() + "WEB-INF" + File.separator + "conf" + File.separator
							+ "uccx-hibernate-cfg.xml");
			// The constructor assigns static fields, so the factory is shared by every caller of
			// getInstance.
			sessionFactory = new AnnotationConfiguration().configure(configFile).buildSessionFactory();
			logger.info("Session Factory Created");
		} catch (Throwable ex) {
			logger.error("Exception " + ex);
			// An Error is thrown out of getInstance. thisInstance stays null, so a later call
			// tries to build the factory again.
			throw new ExceptionInInitializerError(ex);
		}

	}

	/**
	 * Gets the single instance of UCCXHibernateUtil.
	 *
	 * @return single instance of UCCXHibernateUtil
	 */
	public static UCCXHibernateUtil getInstance() {
		if (thisInstance == null) {
			// The second null check inside the lock keeps concurrent first callers from building
			// two session factories.
			synchronized (justForLock) {
				if (thisInstance == null) {
					thisInstance = new UCCXHibernateUtil();
				}
			}
		}
		return thisInstance;
	}
	
	/**
	 * Gets the session.
	 *
	 * @return the session
	 * @throws HibernateException the hibernate exception
	 */
	public Session getSession() throws HibernateException {
		// Every call opens a new session, and the caller owns it and must close it.
		return sessionFactory.openSession();
	}
	
	/**
	 * Gets the session factory.
	 *
	 * @return the session factory
	 * @throws HibernateException the hibernate exception
	 */
	public SessionFactory getSessionFactory() throws HibernateException {
		return sessionFactory;
	}
}
