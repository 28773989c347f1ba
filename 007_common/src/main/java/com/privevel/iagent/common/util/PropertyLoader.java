package com.privevel.iagent.common.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * PropertyLoader is a Singleton class used for loading and storing 
 * properties/suggestions for each module. 
 * <br>
 * It has one hash map which stores the path to the property file as
 * value with the module name as key.
 * <br>
 * It loads the property file only once, then it stores the reference 
 * to the properties file in a hash map. Whenever any module 
 * requires its properties, then this class checks the mapping for
 * properties reference in the map and returns it.
 * <p>
 */
public final class PropertyLoader {

	private static Logger logger = Logger.getLogger(PropertyLoader.class);

	private Map<String, Properties> propertyMap = 
		new HashMap<String, Properties>();
	
	private Map<String, String> propFileMap = new HashMap<String, String>();
	
	/**
	 * Created on the first getInstance call, which is synchronized so that only one instance is
	 * made.
	 */
	private static PropertyLoader propertyLoader;
	
	private PropertyLoader() {
	}
	
	public static synchronized PropertyLoader getInstance() {
		if (propertyLoader == null) {
			propertyLoader = new PropertyLoader();
		}
		return propertyLoader;
	}
	
	/**
	 * Loads properties for the given module. Once the properties are loaded, 
	 * their references are stored in a map.
	 * 
	 * @param module: Name of the module whose properties are to be loaded
	 * @param file: Property file, its name with its path.
	 */
	public void loadProperties(String module, String file) {
		FileInputStream fin = null;
		try {
			// The first successful load for a module wins. Later calls naming another file are
			// skipped and keep the old path.
			if (propertyMap.get(module) != null) {
				logger.warn("properties already loaded for " + module
						+ " skipping loading again.");
				return;
			}
			// The path is recorded before reading. So even when the file is missing or unreadable,
			// saveProperties can later create it at this path.
			propFileMap.put(module, file);
			fin = new FileInputStream(file);
			Properties props = new Properties();
			props.load(fin);
			logger.debug("Properties of module " + module + "\n" + props
					+ "\n");
			propertyMap.put(module, props);
		} catch (FileNotFoundException e) {
			// Load failures are only logged and the module stays absent. getModuleProperties then
			// throws, and a later loadProperties call retries the load.
			logger
					.error("Specified property file " + file
							+ " not found for the module = " + module, e);
		} catch (IOException e) {
			logger.error("IOException, can not initialize " + module
					+ " module ", e);
		}finally{
			try {
				if (fin != null) {
					fin.close();
				}
			} catch (IOException e) {
				logger.error(e);
			}
		}

	}

	/**
	 * Saves any new suggestions(Properties) persisted after accepting 
	 * suggestions.
	 * 
	 * @param module: Name of the module
	 * @param p: Properties to be saved to the module's property file.
	 */
	public void saveProperties(String module, Properties p) {
		OutputStream propsFile = null;
		try {
			String file = propFileMap.get(module);
			if (file == null) {
				logger.error("property file not found for " + module
						+ " module. can not save properties.");
				return;
			}
			// Opening the stream truncates the file, and store rewrites every entry plus a comment
			// and a timestamp line. The cached Properties in propertyMap is not replaced by p.
			propsFile = new FileOutputStream(file);
			p.store(propsFile, "saving properties...");
			propsFile.close();
		} catch (IOException ioe) {
			logger.error("Error in saving property file:  ", ioe);
		}finally{
			try {
				if(propsFile!=null){
					propsFile.close();
				}
			} catch (IOException e) {
				logger.error("error while closing output stream.", e);
			}
		}

	}

	/**
	 * propertyFile map contains properties as key-value it is for easy access.
	 * 
	 * @param module: Name of the module for which properties are required
	 * @return Supporting properties of the module.
	 */
	public Properties getModuleProperties(String module) {
		Properties prop = propertyMap.get(module);
		if (prop != null) {
			// The cached instance itself is returned, so changes made by one caller are seen by
			// every other caller.
			return propertyMap.get(module);
		} else {
			throw new IllegalStateException("Properties not loaded for module "
					+ module);
		}
	}
}
