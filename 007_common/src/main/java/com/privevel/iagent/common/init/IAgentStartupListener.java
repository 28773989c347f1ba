package com.privevel.iagent.common.init;

import java.io.File;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.log4j.xml.DOMConfigurator;

public class IAgentStartupListener implements ServletContextListener {
	/**
	 * Static so the servlet can read it through getContextPath; it stays null until
	 * contextInitialized has run.
	 */
	private static String contextPath;
	
	public void contextDestroyed(ServletContextEvent contextEvent) {
	}

	public void contextInitialized(ServletContextEvent contextEvent) {
		ServletContext context = contextEvent.getServletContext();
		// Later paths append "WEB-INF" directly to this value, so it ends with a separator (Jetty
		// gives the real path without one).
		contextPath = context.getRealPath("/");
		if (!contextPath.endsWith(File.separator)) {
			contextPath += File.separator;
		}
		DOMConfigurator.configureAndWatch(contextPath + "WEB-INF" + File.separator + "log4j.xml");
	}

	public static String getContextPath() {
		return contextPath;
	}

}
