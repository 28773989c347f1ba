/*
 * Creates an instance of a class given its fully qualified name, so callers can choose an
 * implementation at run time from a stored string; loading and instantiation failures propagate as
 * checked exceptions.
 */
package com.privevel.iagent.gui.general.util;

import org.apache.log4j.Logger;

/**
 *  Helper class to initailze  any dynamic class type
 *
 */
public class ObjectInitializer {
	
    private ObjectInitializer(){
       
    }
    
    private static final Logger log = Logger.getLogger(ObjectInitializer.class);

    @SuppressWarnings("rawtypes")
	public static Object createObject(String className) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        log.debug("Request recvd to create instance of " +className);
        Class classDefinition = Class.forName(className);
        Object object = classDefinition.newInstance();
        log.debug("instance created for"+className);
        return object;
    }

}
