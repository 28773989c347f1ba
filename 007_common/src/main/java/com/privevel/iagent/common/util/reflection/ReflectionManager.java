package com.privevel.iagent.common.util.reflection;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.PackageFunctionFieldDetails;
import com.privevel.iagent.common.init.IAgentStartupListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.log4j.Logger;

/**
 * <p>Reflection Manager which provides a set of different methods by using reflection</p>
 * <p>External methods should handle this class as singleton</p>
 */
public class ReflectionManager {
	private static final Logger logger = Logger.getLogger(ReflectionManager.class);
	private static ReflectionManager reflectionManager = null;
	private ReflectionManager(){}
	
	/** Loads the classes of the jars in WEB-INF/lib/impl-lib, which are not on the application's class path. */
	private final ImplLibLoader implLibLoader = new ImplLibLoader();
	
	private static class ImplLibLoader extends URLClassLoader {
		ImplLibLoader() {
			super(new URL[0], ReflectionManager.class.getClassLoader());
		}
		
		/* adds the jars uploaded since the last call */
		synchronized ClassLoader withUploadedJars() throws IOException {
			File dir = new File(IAgentStartupListener.getContextPath()+"WEB-INF"+File.separator+"lib"+File.separator+"impl-lib");
			String[] children = dir.list();
			for (String fileName : children == null ? new String[0] : children) {
				URL url = new File(dir, fileName).toURI().toURL();
				if (fileName.endsWith(".jar") && !Arrays.asList(getURLs()).contains(url)) {
					addURL(url);
				}
			}
			return this;
		}
	}
	
	private Class<?> forName(String className) throws ClassNotFoundException {
		try {
			return Class.forName(className, true, implLibLoader.withUploadedJars());
		} catch (IOException e) {
			throw new ClassNotFoundException(className, e);
		}
	}
	
	/**
	 * Created on first call and reused by later calls.
	 */
	public static ReflectionManager getInstance(){
		if (reflectionManager == null){
			reflectionManager = new ReflectionManager();
		}
		return reflectionManager;
	}
	
	public Object getObject(String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
		try {
	    	return forName(className).newInstance();
	    } catch (IllegalAccessException e) {
	    	logger.error(e);
	    	throw e;
	    } catch(ClassNotFoundException e){
	    	logger.error(e);
	    	throw e;
	    } catch (InstantiationException e) {
	    	logger.error(e);
	    	throw e;
		}
	}
		
	public Method getMethod(String className, String methodName, Class<?>[] paramClasses) throws ClassNotFoundException, NoSuchMethodException{
		try{
			return forName(className).getMethod(methodName, paramClasses);
		}catch(ClassNotFoundException e){
			logger.error(className+" class not found: ", e);
			throw e;
		}catch(NoSuchMethodException e){
			logger.error(e);
			throw e;
		}
	}
	
	/**
	 * To get the list of implemented class for a service
	 * 
	 * @return List of implemented class names
	 * @param jarList names of the jar files
	 * @param superClassName Name of the super class
	 */
	public List<String> getImplementedClassList(String superClassName, List<String> jarList) throws IOException, ClassNotFoundException{
		return getClassList(superClassName, jarList);
	}
	
	private List<String> getClassList(String superClassName, List<String> jarFileList)
		throws IOException, ClassNotFoundException 
	{
		try {
			List<String> classList = new ArrayList<String>();
			ClassLoader loader = implLibLoader.withUploadedJars();
			
			for (String jarFileName:jarFileList) {
				/*get jar files containing implemented classes and instantiate input stream for them*/
			    FileInputStream fis = new FileInputStream(jarFileName);
			    BufferedInputStream bis = new BufferedInputStream(fis);
			    ZipInputStream zis = new ZipInputStream(bis);
			    ZipEntry ze = null;
			    try {
			    /*fetch all entries from jar file and check if they are .class files*/
			    while ( (ze = zis.getNextEntry()) != null) {
				    String resourceName = ze.getName();
				    if ( !ze.isDirectory() && resourceName.endsWith(".class")) {
						try {
						    /*determine if the class is implementing the desired interface*/
						    Class<?> clazz = Class.forName(getProperName(resourceName), true, loader);
						    Class<?>[] supertypes = clazz.getInterfaces();
						    
						    // The superclass is checked only when the class implements no
						    // interface at all. A class that implements some other interface while
						    // extending superClassName is therefore not listed. A null superclass
						    // fails inside the try, and the entry is skipped.
						    if(supertypes.length < 1 ){
						    	supertypes = new Class[]{clazz.getSuperclass()};
						    }
						    for(Class<?> supertype: supertypes) {
							    // Matching is by exact fully qualified name, so only direct
							    // implementors or direct subclasses count, not indirect
							    // descendants.
							    if (supertype.getName().equals(superClassName)) {
								    logger.debug("implemented class found of interface " + superClassName);
								    classList.add(clazz.getName());
							    }
						    }
						} catch (Throwable e) {}
					}
				    
				}
			    } finally {
				zis.close();
				bis.close();
				fis.close();
			    }
			}
			
			// An empty result is logged as an error but still returned, not thrown.
			if (classList.size() == 0) {
				logger.error("implemented class of " + superClassName + " not found " + 
					"Put the jar of implemented class files into " + "the <app-context>/WEB-INF/lib directory");
			}
			
			return classList;
		} catch (IOException e) {
			logger.error("Exception caught while retrieving FileInputStream for jar file ", e);
			throw e;
		}
	}
		
	/**
	 * To get the list of implemented class for a service
	 * 
	 * @return List of implemented class names
	 * @param superClassName Name of the super class
	 */
	public List<String> getImplementedClassList(String superClassName) throws IOException, ClassNotFoundException{
		List<String> jarFileList = getIagentJarFiles();
		return getClassList(superClassName, jarFileList);
	}
	
	/* converts a jar entry path into a fully qualified class name */
	private String getProperName(String name) {
		// Turns a jar entry path into a class name: "com/privevel/a/Foo.class" becomes "com.privevel.a.Foo",
		// and "a/Outer$In.class" becomes "a.Outer$In", which Class.forName accepts.
		String dotName = name.replaceAll("/", ".");
		return dotName.substring(0, dotName.length() - ".class".length());
	}
	/**
	 * <p>To get the list of implemented method for a super class/interface</p>
	 * 
	 * @param classNameString Name of the class
	 * @param superClassNameString Name of the super class
	 */
	public List<String> getImplementedClassMethodList(String classNameString, String superClassNameString) throws ClassNotFoundException, NoSuchMethodException{
		List<String> implementedMethodsList = new ArrayList<String>();

		try{
			Class<?> implClass = forName(classNameString);
			Class<?> superClass = forName(superClassNameString);
			
			/* get all the methods declared by the super class*/
			Method[] allSuperMethods = superClass.getDeclaredMethods();
			

		    for(Method superMethod: allSuperMethods){
				// Each supertype method must be declared directly in the class, not inherited. The
				// first one missing throws NoSuchMethodException and ends the whole call.
				Method method = implClass.getDeclaredMethod(superMethod.getName(), superMethod.getParameterTypes());			    	
		    	implementedMethodsList.add(method.getName());
			}
		    
		    return implementedMethodsList;
		}catch(ClassNotFoundException e){
			logger.error("Class not found while trying to get the list of implemented methods, ", e);
			throw e;
		}catch(NoSuchMethodException e){
			logger.error("method not found in implemented class, ", e);
			throw e;
		}
	}
	/**
	 * To get the list of fields of the return type of a specific method implemented for a super class/interface
	 * 
	 * @param classNameString Name of the class
	 * @param superClassNameString Name of the super class
	 * @param methodName Name of the method
	 * 
	 * @return List of fields
	 */
	public List<PackageFunctionFieldDetails> getImplementedClassFieldList(String classNameString, String superClassNameString, String methodName) throws ClassNotFoundException, NoSuchMethodException{
		
		List<PackageFunctionFieldDetails> returnList = new ArrayList<PackageFunctionFieldDetails>();
		
		try{
			Class<?> implClass = forName(classNameString);
			Class<?> superClass = forName(superClassNameString);
			
			/*get all the methods declared by the super class*/
			Method[] allSuperMethods = superClass.getDeclaredMethods();
			
			Method method = null;
			
			/*if method name is not given*/
			if (methodName == null && allSuperMethods != null && allSuperMethods.length == 1) {
				Method superMethod = allSuperMethods[0];
				method = implClass.getDeclaredMethod(superMethod.getName(), superMethod.getParameterTypes());
				
			}else{
				/*if method name is given */
				
				/*we have to check for concrete implementation of each and every method in super class*/
	
			    for(Method superMethod: allSuperMethods){
			    	if (superMethod.getName().equals(methodName))
			    		method = implClass.getDeclaredMethod(superMethod.getName(), superMethod.getParameterTypes());
				}
			}
			if (method == null) {
				throw new NoSuchMethodException(methodName + " of " + superClassNameString);
			}
			Type[] typeArguments = null;
			Type genericReturnType = method.getGenericReturnType();
			Type returnType = method.getReturnType();
			
			List<Field> fieldsList = new ArrayList<Field>();
			
			// The two types are equal only for a non-generic return type. Then the fields come
			// from the return class itself; for List<Foo>, they come from Foo in the block below.
			if (returnType.equals(genericReturnType)) {
				Class<?> typeArgClass = (Class<?>) returnType;
				Field[] fields = typeArgClass.getDeclaredFields();	
				// getFields adds public inherited fields, while getDeclaredFields adds every field
				// declared in the class. A public field declared in the class itself is therefore
				// listed twice.
				Field[] fieldsSuper = typeArgClass.getFields();
				List<Field> localFieldList = Arrays.asList(fields);
				List<Field> superClassFieldList = Arrays.asList(fieldsSuper);
				fieldsList.addAll(superClassFieldList);
				fieldsList.addAll(localFieldList);
			}
			
			if (genericReturnType instanceof ParameterizedType) {
				ParameterizedType parametertype = (ParameterizedType)genericReturnType;
				typeArguments = parametertype.getActualTypeArguments();
				
			}
			
			if (typeArguments != null){
				for (Type typeArgument : typeArguments) {
					// Each type argument must be a concrete class, because a wildcard or type
					// variable fails this cast with a ClassCastException.
					Class<?> typeArgClass = (Class<?>) typeArgument;
					Field[] fields = typeArgClass.getDeclaredFields();	
					Field[] fieldsSuper = typeArgClass.getFields();
					List<Field> localFieldList = Arrays.asList(fields);
					List<Field> superClassFieldList = Arrays.asList(fieldsSuper);
					fieldsList.addAll(superClassFieldList);
					fieldsList.addAll(localFieldList);
				}
			}
			
			if (fieldsList != null){
				for (Field field : fieldsList) {
					  
					  // Final fields, static constants included, are never offered. Every field
					  // starts with both priorities set to "false".
					  if (Modifier.isFinal(field.getModifiers())) {
						 continue;
					  }
	
					  PackageFunctionFieldDetails fieldDetail = new PackageFunctionFieldDetails();
					  fieldDetail.setFieldName(field.getName());
					  fieldDetail.setPriority1("false");
					  fieldDetail.setPriority0("false");
					  returnList.add(fieldDetail);
				}
			}
		}catch(NoSuchMethodException nse){
			logger.error("Method not found, ", nse);
			throw nse;
		}catch(ClassNotFoundException nfe){
			logger.error("Class not found, ", nfe);
			throw nfe;
		}
		return returnList;
	}
	
	public List<String> getJarFiles(){
		List<String> jarFileList = new ArrayList<String>();
		// The context path is joined straight to "WEB-INF", so it has to end with a separator.
		String libName = IAgentStartupListener.getContextPath()+"WEB-INF"+File.separator+"lib";
		// the jars uploaded by doUpload are in lib/impl-lib
		for (String dirName : new String[] {libName, libName+File.separator+"impl-lib"}) {
		// File.list returns null when the directory is missing or unreadable, which here gives an
		// empty list.
		String[] children = new File(dirName).list();

		if (children != null) {
		    for (String fileName : children) {
		    	if (fileName.endsWith(".jar")){
		    		jarFileList.add(dirName+File.separator+fileName);
		    	}
		    }
		}
		}
		return jarFileList;
	}
	
	
	private List<String> getJarFiles(List<String> jarList){
		List<String> jarFileList = new ArrayList<String>();
		String dirName = IAgentStartupListener.getContextPath()+"WEB-INF"+File.separator+"lib";
		String[] children = new File(dirName).list();

		if (children == null) {
			return new ArrayList<String>();
		} else {
		    for (String fileName : children) {
		    	// jarList holds bare file names such as "x.jar", not paths.
		    	if (fileName.endsWith(".jar") && jarList.contains(fileName)){
		    		jarFileList.add(dirName+File.separator+fileName);
		    	}
		    }
		}
		return jarFileList;
	}
	
	private List<String> getIagentJarFiles(){
		List<String> jarFileList = new ArrayList<String>();
		String libName = IAgentStartupListener.getContextPath()+"WEB-INF"+File.separator+"lib";
		for (String dirName : new String[] {libName, libName+File.separator+"impl-lib"}) {
		String[] children = new File(dirName).list();

		if (children != null) {
		    for (String fileName : children) {
		    	// Only jars named iagent*.jar, and every jar uploaded to lib/impl-lib, are scanned
		    	// by the one-argument getImplementedClassList.
		    	if ((fileName.startsWith("iagent") || !dirName.equals(libName)) && fileName.endsWith(".jar")){
		    		jarFileList.add(dirName+File.separator+fileName);
		    	}
		    }
		}
		}
		return jarFileList;
	}
	
	public static void main(String[] args){
		ReflectionManager rfManager = getInstance();

		try {
			List<String> lst = rfManager.getImplementedClassList("com.privevel.iagent.fp.IPersonalBanking");
			for (String s:lst) {
				System.out.println(s);				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Set by getFieldList only for a non-generic return type, then read by
	 * getCallDetailsFiledList, which resets it first. It is instance state of the shared singleton,
	 * so getCallDetailsFiledList holds the instance's lock.
	 */
	private Class<?> returnClass = null;
	
	private List<String> getFieldList(String className, String methodName) throws Exception{
		List<Field> fieldsList = new ArrayList<Field>();
		List<String> returnList = new ArrayList<String>();
		
		try{
			Class<?> clazz = forName(className);
			Method[] methods = clazz.getMethods();
			Method classMethod = null;
			
			// Takes the first public method with this name, inherited ones included. Among
			// overloads, which one is found depends on reflection order.
			for (Method method:methods) {
				if (method.getName().equals(methodName)) {
					classMethod = method;
					break;
				}
			}
			
			Type genericReturnType = classMethod.getGenericReturnType();
			Type returnType = classMethod.getReturnType();
			
			if (returnType.equals(genericReturnType)) {
				Class<?> typeArgClass = (Class<?>) returnType;
				returnClass = typeArgClass;
				Field[] fields = typeArgClass.getDeclaredFields();	
				Field[] fieldsSuper = typeArgClass.getFields();
				
				List<Field> localFieldList = Arrays.asList(fields);
				List<Field> superClassFieldList = Arrays.asList(fieldsSuper);
				fieldsList.addAll(superClassFieldList);
				fieldsList.addAll(localFieldList);
			}
		
			if (fieldsList != null){
				for (Field field : fieldsList) {
					  if (Modifier.isFinal(field.getModifiers())) {
						 continue;
					  }
					  returnList.add(field.getName());
				}
			}
			
		}catch (java.lang.ClassNotFoundException cnf) {
			logger.error("Class Not Found Exception catched while getting the call details ",cnf);
			throw cnf;
		} catch (Exception e) {
			logger.error("Exception catched while getting the call details ",e);
			throw e;
		}
		return returnList;
	}
	
	
	
	private List<String> getClassFieldNames(String className) throws IAgentDataAccessException{
		List<Field> fieldsList = new ArrayList<Field>();
		List<String> returnList = new ArrayList<String>();
		
		try{
			Class<?> clazz = forName(className);
			Field[] fields = clazz.getDeclaredFields();	
			Field[] fieldsSuper = clazz.getFields();
				
			List<Field> localFieldList = Arrays.asList(fields);
			List<Field> superClassFieldList = Arrays.asList(fieldsSuper);
			fieldsList.addAll(superClassFieldList);
			fieldsList.addAll(localFieldList);
			
			if (fieldsList != null){
				for (Field field : fieldsList) {
					  if (Modifier.isFinal(field.getModifiers())) {
						 continue;
					  }
					  returnList.add(field.getName());
				}
			}
		}catch (java.lang.ClassNotFoundException cnf) {
			logger.error("Class Not Found Exception catched while getting the call details ",cnf);
			throw new IAgentDataAccessException("Class Not Found Exception catched while getting the call details ", cnf);
		} 
		return returnList;
	}
	
	
	public synchronized List<String> getCallDetailsFiledList(String superClassName, String methodName) throws IAgentDataAccessException{
		List<String> returnList = new ArrayList<String>();
		try {
			returnClass = null;
			returnList.addAll(getFieldList(superClassName, methodName));
			if (returnClass != null) {
				// Adds the fields of every iagent jar class that directly implements or extends
				// the return class. Duplicate names are kept.
				List<String> classList = getImplementedClassList(returnClass.getName());
				for(String className: classList){
					returnList.addAll(getClassFieldNames(className));
				}
			}
		}catch (java.lang.ClassNotFoundException cnf) {
			logger.error("Class Not Found Exception catched while getting the call details ",cnf);
			throw new IAgentDataAccessException("Class Not Found Exception catched while getting the call details ", cnf);
		}catch (java.lang.SecurityException se) {
			logger.error("Secirity Exception catched while getting the call details ",se);
			throw new IAgentDataAccessException("Secirity Exception catched while getting the call details ", se);
		} catch (IOException io) {
			logger.error("Class Not Found Exception catched while getting the call details ",io);
			throw new IAgentDataAccessException("Class Not Found Exception catched while getting the call details ", io);
		} catch (NoSuchMethodException ns) {
			logger.error("No Such a Method catched while getting the call details ",ns);
			throw new IAgentDataAccessException("No Such a Method catched while getting the call details ", ns);
		} catch (Exception e) {
			logger.error("Exception catched while getting the call details ",e);
			throw new IAgentDataAccessException("Exception catched while getting the call details ", e);
		}
		return returnList;
	}
		
}
