/*
 * Lazily builds one process-wide Hibernate SessionFactory for the ICM database from
 * WEB-INF/conf/icm-hibernate-cfg.xml under the web context path. The factory is built only when
 * getInstance first creates the instance. Callers then take a new Session from it for each unit of
 * work.
 */
package com.privevel.iagent.admin.icm;

import com.privevel.iagent.common.init.IAgentStartupListener;

import java.io.File;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.AnnotationConfiguration;

public class ICMHibernateUtil {
	private static SessionFactory sessionFactory;

	private static File configFile;

	private static Logger logger = Logger.getLogger(ICMHibernateUtil.class);

	/**
	 * Volatile so the double-checked read in getInstance sees a fully built instance.
	 */
	private static volatile ICMHibernateUtil thisInstance;

	private static Byte[] justForLock = new Byte[1];

	/**
	 * If building the factory fails, an ExceptionInInitializerError is thrown and thisInstance
	 * stays null, so a later getInstance call tries again.
	 */
	private ICMHibernateUtil() {
		try {
			// The context path is joined directly to "WEB-INF", so it must already end with a
			// separator.
			configFile = new File(IAgentStartupListener.getContextPath()
					+ "WEB-INF" + File.separator + "conf" + File.separator
					+ "icm-hibernate-cfg.xml");
			sessionFactory = new AnnotationConfiguration().configure(
					configFile).buildSessionFactory();
			logger.info("Session Factory Created");
		} catch (Throwable ex) {
			logger.error("Exception " + ex);
			throw new ExceptionInInitializerError(ex);
		}
	}

	public static ICMHibernateUtil getInstance() {
		if (thisInstance == null) {
			synchronized (justForLock) {
				if (thisInstance == null) {
					thisInstance = new ICMHibernateUtil();
				}
			}
		}
		return thisInstance;
	}

	/**
	 * Opens a new Session on every call; the caller owns it and must close it.
	 */
	public Session getSession() throws HibernateException {
		return sessionFactory.openSession();
	}

	public SessionFactory getSessionFactory() throws HibernateException {
		return sessionFactory;
	}

}
