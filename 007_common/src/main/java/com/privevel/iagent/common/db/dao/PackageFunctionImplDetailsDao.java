/*
 * Looks up and saves PackageFunctionImplDetails rows, mostly by attributes of their
 * PackageFunctionImplMaster: its base class, tab name and sub tab name, or its id. Lookups that
 * expect one row use uniqueResult. They return null when nothing matches and throw
 * IAgentDataAccessException when several rows match. Most methods begin a transaction, commit
 * after the query and roll back on HibernateException. findByImplClass, the two-argument
 * findImplClassName and findAll query the session from getSession without one. No method here
 * closes the session it uses.
 */
package com.privevel.iagent.common.db.dao;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.Package;
import com.privevel.iagent.common.db.pojo.PackageFunctionFieldDetails;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplDetails;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplMaster;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class PackageFunctionImplDetailsDao extends IAgentBaseDao {
	
	    private static final Logger logger = Logger.getLogger(PackageFunctionImplDetailsDao.class);

	    public PackageFunctionImplDetails findById(int id) throws IAgentDataAccessException{
		       Session session=null;
		       Transaction txn=null;
		       try {
				session=getSession();
				txn=session.beginTransaction();
				// get returns null for an unknown id instead of throwing. The transaction is
				// committed before the entity is returned.
				PackageFunctionImplDetails pDetails=(PackageFunctionImplDetails)session.get("com.privevel.iagent.common.db.pojo.PackageFunctionImplDetails", id);
				txn.commit();
				return pDetails;
			} catch (HibernateException e) {
				logger.error("Exception caught while retrieving  implemented class details: ",e);
				try{
					if(txn != null && txn.isActive())
					txn.rollback();
				}catch(HibernateException he){
					logger.error("unable to roll back, ",he);
				}
				throw new IAgentDataAccessException("Exception caught while retrieving  implemented class details: ",e);
			}
		}
	    
	    public List<PackageFunctionImplDetails> findByProperty(String propertyName,Object propertyValue) throws IAgentDataAccessException{
		    
		    
       
		    Session session=null;
		       Transaction txn=null;
		       try {
				session=getSession();
				txn=session.beginTransaction();
				// propertyName becomes part of the HQL text as a property path. It must therefore
				// name a mapped property such as implClass, or a path such as
				// packageFunctionImplMaster.tabName. Only the value is bound as a parameter.
				Query query=session.createQuery("from PackageFunctionImplDetails where "+propertyName+" = :propertyValue");
				query.setParameter("propertyValue", propertyValue);
				List<PackageFunctionImplDetails> pList=query.list();
				txn.commit();
				return pList;
			} catch (HibernateException e) {
				logger.error("Exception caught while retrieving  implemented class details: ",e);
				try{
					if(txn != null && txn.isActive())
					txn.rollback();
				}catch(HibernateException he){
					logger.error("unable to roll back, ",he);
				}
				throw new IAgentDataAccessException("Exception caught while retrieving  implemented class details: ",e);
			}
	}

	       public List<PackageFunctionImplDetails> getAllImplClasses(String baseClassName) throws IAgentDataAccessException {

	                               Session session=null;
	                               Transaction txn=null;

	                               try {

	                                               session=getSession();
	                                               txn=session.beginTransaction();

	                                               // The query navigates from details to master,
	                                               // returning every impl-details row whose master has
	                                               // this base class. A name with no match yields an
	                                               // empty list, not null.
	                                               Query query=session.createQuery("from PackageFunctionImplDetails where packageFunctionImplMaster.baseClass = :baseClassName");
	                                               query.setString("baseClassName", baseClassName);
	                                               List<PackageFunctionImplDetails> pList = query.list();
	                                               txn.commit();

	                                               return pList;

	                               } catch (HibernateException e) {
	                                               logger.error("Exception caught while retrieving  implemented class details: ",e);
	                                               try{
	                                                               if(txn != null && txn.isActive())
	                                                               txn.rollback();
	                                               }catch(HibernateException he){
	                                                               logger.error("unable to roll back, ",he);
	                                               }
	                                               throw new IAgentDataAccessException("Exception caught while retrieving  implemented class details: ",e);
	                               }
	}
		        
		        //Finds the impl class details of the given tab and sub tab
		        public PackageFunctionImplDetails findByParameter(String tabName,String subTabName) throws IAgentDataAccessException{
		            
		            Session hSession=null;
		            Transaction txn=null;
		            
		            try{
						hSession=getSession();
						txn=hSession.beginTransaction();
						// This matches on tab and sub tab only. If two masters with different base
						// classes share the same tab and sub tab, uniqueResult throws;
						// findByProperties adds the base class to narrow the match to one row.
						Query query=hSession.createQuery("from PackageFunctionImplDetails where packageFunctionImplMaster.tabName = :tabName and packageFunctionImplMaster.subTabName = :subTabName");
						query.setParameter("tabName", tabName);
						query.setParameter("subTabName", subTabName);
						PackageFunctionImplDetails pDetails=(PackageFunctionImplDetails)query.uniqueResult();
						txn.commit();
						return pDetails;
					} catch (HibernateException e) {
						logger.error("Exception caught while retrieving  implemented class details: ",e);
						try{
							if(txn != null && txn.isActive())
							txn.rollback();
						}catch(HibernateException he){
							logger.error("unable to roll back, ",he);
						}
						throw new IAgentDataAccessException("Exception caught while retrieving  implemented class details: ",e);
					}
		        }
		        
		      //Finds the impl class details of the given impl class and master id
			public PackageFunctionImplDetails findByImplClass(String implClass , int masterId)
					throws IAgentDataAccessException {
			        Session hSession=null;
			            
				        try{
							hSession=getSession();
		
							// Both the class name and the master id must match. The result is null
							// when that master has no impl details of that class.
							Query query=hSession.createQuery("from PackageFunctionImplDetails where implClass = :implClass and packageFunctionImplMaster.implMasterId=:implMasterId");
							query.setParameter("implClass", implClass);
							query.setParameter("implMasterId", masterId);
	
								return (PackageFunctionImplDetails) query
										.uniqueResult();
							} catch (HibernateException e) {
								logger.error(
										"Exception caught while retrieving implemented class details: ",
										e);
								throw new IAgentDataAccessException(
										"Exception caught while retrieving implemented class details: ",
										e);
							}
			        
		        		}
		        public String findImplClassName(String tabName,String subTabName,String baseClass) throws IAgentDataAccessException {
		        	 
		        	Session hSession=null;
		            Transaction txn=null;
		            
		            try{
						hSession=getSession();
						txn=hSession.beginTransaction();
					
						// Only the implClass column is selected, so the result is a String. It is
						// null when no master matches all three values.
						Query query=hSession.createQuery("select implClass from PackageFunctionImplDetails where packageFunctionImplMaster.tabName = :tabName and packageFunctionImplMaster.subTabName = :subTabName and packageFunctionImplMaster.baseClass = :baseClass");
					
						 query.setString("tabName", tabName);
						 query.setString("subTabName", subTabName);
						 query.setString("baseClass", baseClass);
						String implClassName=(String)query.uniqueResult();
						txn.commit();

						return implClassName;
			        
					} catch (HibernateException e) {
						logger.error("Exception caught while retrieving  implemented class details: ",e);
						try{
							if(txn != null && txn.isActive())
							txn.rollback();
						}catch(HibernateException he){
							logger.error("unable to roll back, ",he);
						}
						throw new IAgentDataAccessException("Exception caught while retrieving  implemented class details: ",e);
					}
			}
		        
		        
		        /**
		         * Runs the same query as findByParameter, but outside a transaction. The log line
		         * leaves out the exception, while the thrown IAgentDataAccessException still
		         * carries it as the cause.
		         */
		        public PackageFunctionImplDetails findImplClassName(String tab , String subTab) throws IAgentDataAccessException {
		       	 
			        	Session session= null;
			        	
			        	try{
							session = getSession();
						
							Query query=session.createQuery("from PackageFunctionImplDetails where packageFunctionImplMaster.tabName = :tabName and packageFunctionImplMaster.subTabName = :subTabName");
						
							 query.setParameter("tabName", tab);
							 query.setParameter("subTabName", subTab);
							
							return (PackageFunctionImplDetails)query.uniqueResult();
						}catch(HibernateException e){
							logger.error("exception while retrieving impl details for tab "+tab+" and subTab "+subTab+" combination.");
							
							throw new IAgentDataAccessException("exception while retrieving impl details for tab "+tab+" and subTab "+subTab+" combination." , e);
				        }
				}
		        
		        /**
		         * Returns the whole entity for the master identified by tab, sub tab and base
		         * class. findImplClassName and getMethodName apply the same three-way filter but
		         * return a single column.
		         */
		        public PackageFunctionImplDetails findByProperties(String tabName , String subTabName , String baseClass) throws IAgentDataAccessException{
		            
		            Session hSession=null;
		            Transaction txn=null;
		            
		            try{
						hSession=getSession();
						txn=hSession.beginTransaction();
					
						Query query=hSession.createQuery("from PackageFunctionImplDetails where packageFunctionImplMaster.tabName = :tabName and packageFunctionImplMaster.subTabName = :subTabName and packageFunctionImplMaster.baseClass = :baseClass");
					
						 query.setString("tabName", tabName);
						 query.setString("subTabName", subTabName);
						 query.setString("baseClass", baseClass);
					
						PackageFunctionImplDetails pDetails=(PackageFunctionImplDetails)query.uniqueResult();
						txn.commit();
						return pDetails;
					} catch (HibernateException e) {
						logger.error("Exception caught while retrieving  implemented class details: ",e);
						try{
							if(txn != null && txn.isActive())
							txn.rollback();
						}catch(HibernateException he){
							logger.error("unable to roll back, ",he);
						}
						throw new IAgentDataAccessException("Exception caught while retrieving  implemented class details: ",e);
					}
		        }

		        public String getMethodName(String tabName , String subTabName ,String baseClass) throws IAgentDataAccessException{
		            
		            Session hSession=null;
		            Transaction txn=null;
		            
		            try{
						hSession=getSession();
						txn=hSession.beginTransaction();
					
						// Only methodName is projected. For example, if the three values match no
						// master, the result is null; if they match two rows, the query throws and
						// is wrapped below.
						Query query=hSession.createQuery("select methodName from PackageFunctionImplDetails where packageFunctionImplMaster.tabName = :tabName and packageFunctionImplMaster.subTabName = :subTabName and packageFunctionImplMaster.baseClass = :baseClass");
					
						 query.setString("tabName", tabName);
						 query.setString("subTabName", subTabName);
						 query.setString("baseClass", baseClass);
					
						String result=(String)query.uniqueResult();
						txn.commit();
						return result;
					} catch (HibernateException e) {
						logger.error("Exception caught while retrieving  implemented class details: ",e);
						try{
							if(txn != null && txn.isActive())
							txn.rollback();
						}catch(HibernateException he){
							logger.error("unable to roll back, ",he);
						}
						throw new IAgentDataAccessException("Exception caught while retrieving  implemented class details: ",e);
					}
		        	
		        }
	        
		public List<PackageFunctionImplDetails> findAll()
				throws IAgentDataAccessException {
			Session hSession = null;

			try {
				hSession = getSession();

				// An unrestricted Criteria returns every impl-details row, with no ordering
				// applied.
				return hSession.createCriteria(
						PackageFunctionImplDetails.class).list();
			} catch (HibernateException e) {
				logger.error("Exception caught while retrieving  implemented class details: ",e);
				throw new IAgentDataAccessException("Exception caught while retrieving  implemented class details: ",e);
			}
		}
	        
         public void saveOrUpdate(List<PackageFunctionImplDetails> pacList) throws IAgentDataAccessException {
        		Session session = null;
        		Transaction txn = null;

        		try {
        	
        			session = getSession();
        			txn = session.beginTransaction();
                  
        			// All entries are saved in one transaction, so a failure on any entry rolls
        			// back the entries already saved. An empty list commits with no change.
        			for(PackageFunctionImplDetails packFunctionImplDetails:pacList){
        				
                          session.saveOrUpdate(packFunctionImplDetails);
        				
        				}
        			
        			txn.commit();
			}catch (HibernateException e) {
			logger.error("unable to insert",e);
			try {
				if(txn != null && txn.isActive())
						txn.rollback();
				} catch (HibernateException he) {
				logger.error("unable to rollback",he);
				}
				
				throw new IAgentDataAccessException("unable to insert", e);
			}
		}
		
         /**
          * Saves each field in one transaction with packageFunctionImplDetails as its parent. The
          * parent itself is never passed to saveOrUpdate in this method.
          */
         public void saveImplClassAndFieldDetails(PackageFunctionImplDetails packageFunctionImplDetails,List<PackageFunctionFieldDetails> paList) throws IAgentDataAccessException {
     		
         	Session session = null;
    		Transaction txn = null;
       	
    		try {
    	
    			session = getSession();
    			txn = session.beginTransaction();
              
    			for(PackageFunctionFieldDetails fieldDetails:paList){
    				
    				// The parent link is set before each save so that the stored field rows refer
    				// to these impl details.
    				fieldDetails.setPackageFunctionImplDetails(packageFunctionImplDetails);
    				
    				session.saveOrUpdate(fieldDetails);
    				
    				}
    			
    			txn.commit();
		}catch (HibernateException e) {
		// Both the log entry and the wrapped exception carry an empty message, so the cause holds
		// the only detail of what failed.
		logger.error("",e);
		try {
			if(txn != null && txn.isActive())
					txn.rollback();
			} catch (HibernateException he) {
			logger.error("unable to rollback ",he);
			}
			
			throw new IAgentDataAccessException("", e);
		}
	}
         
         
         public static void main(String[] args) {
			
        	 Package pkg = new Package();
        	 pkg.setAppName("app");
        	 pkg.setPackageName("pkgName");
        	 pkg.setUrl(null);
        	 
        	 PackageFunctionImplMaster master = new PackageFunctionImplMaster();
        	 master.setBaseClass("baseCLass");
        	 master.setPackag(pkg);
        	 master.setSubTabName("subtabname");
        	 master.setTabName("tabName");
        	 
        	 
        	 PackageFunctionImplDetails implDetails = new PackageFunctionImplDetails();
        	 implDetails.setImplClass("aaa");
        	 implDetails.setMethodName("methodName");
        	 implDetails.setPackageFunctionImplMaster(new PackageFunctionImplMaster());
         }
         
}
