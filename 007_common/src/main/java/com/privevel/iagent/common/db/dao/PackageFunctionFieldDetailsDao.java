/*
 * Persists and queries field details and their parent impl details through Hibernate. The two
 * methods keyed by base class, tab and sub tab first look up the matching
 * PackageFunctionImplMaster. They attach that master to the impl details carried by the first
 * field in the list, point every field at those impl details, and then save or delete the impl
 * details as a whole. deleteDisplayNameRef removes the dependent field rows before their
 * DisplayName, in one transaction. saveOrUpdateNew, deleteNew and findByTabAndSubtabName use the
 * session from getSession without beginning, committing or closing anything themselves.
 */
package com.privevel.iagent.common.db.dao;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.DisplayName;
import com.privevel.iagent.common.db.pojo.PackageFunctionFieldDetails;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplDetails;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplMaster;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class PackageFunctionFieldDetailsDao extends IAgentBaseDao{
	
         private static final Logger logger = Logger.getLogger(PackageFunctionFieldDetailsDao.class);
         
         public PackageFunctionFieldDetails findById(int id) throws IAgentDataAccessException{
        	  
              Session session=null;
              Transaction txn=null;
              try {
				  session=getSession();
				  txn=session.beginTransaction();
				  // Looking up by entity name and id, get returns null rather than throwing when
				  // no row has this id.
				  PackageFunctionFieldDetails paFieldDetails=(PackageFunctionFieldDetails)session.get("com.privevel.iagent.common.db.pojo.PackageFunctionFieldDetails", id);
				  txn.commit();
				  return paFieldDetails;
				} catch (HibernateException e) {
					logger.error("Exception caught while retrieving field details: ",e);
					try{
						if(txn != null && txn.isActive())
						txn.rollback();
					}catch(HibernateException he){
						logger.error("unable to roll back, ",he);
					}
				throw new IAgentDataAccessException("Exception caught while retrieving field details: ",e);
				}
				finally{
					session.close();
				}
         }
         
         public List<PackageFunctionFieldDetails> findByTabAndSubtabName(String tabName , String subTabName) throws IAgentDataAccessException{
          	
        	 
        	 try{
        	 Session session = getSession();
        	 // The filter comes from the named query fieldDetailsOfATabAndSubTabCombination, which
        	 // is registered with the session factory rather than written here. Only tabName and
        	 // subTabName are bound.
        	 Query query=session.getNamedQuery("fieldDetailsOfATabAndSubTabCombination");
        	
        	 	query.setParameter("tabName", tabName);
        	 	query.setParameter("subTabName", subTabName);

        	 	
        	 	return query.list();
        	 }catch(HibernateException e){
        		 
        		 logger.error("Exception while getting field details of tab = "+tabName+" and subtab = "+subTabName);
        		 
        		 // Unlike the other methods, the HibernateException is rethrown as is. The log
        		 // line before it omits the stack trace, and callers receive an unchecked
        		 // exception rather than IAgentDataAccessException.
        		 throw e;
        	 }
         }
         
         public List<PackageFunctionFieldDetails> findAll() throws IAgentDataAccessException{
         
        	 Session session = null;
        	 Transaction txn = null;
        	 
        	 try{
				 session = getSession();
				 txn = session.beginTransaction();
				 
				 // A Criteria with no restrictions returns every field-details row.
				 List<PackageFunctionFieldDetails> pList = session.createCriteria(PackageFunctionFieldDetails.class).list();
				 txn.commit();
				 return pList;
			}catch (HibernateException e) {
					logger.error("Exception caught while retrieving all field details: ",e);
					try{
						if(txn != null && txn.isActive())
						txn.rollback();
					}catch(HibernateException he){
						logger.error("unable to roll back, ",he);
					}
					throw new IAgentDataAccessException("Exception caught while retrieving all field details: ",e);
				}
				finally{
					session.close();
				}
         }
         
         
         public void saveOrUpdateNew(PackageFunctionImplDetails details) throws IAgentDataAccessException{
            Session session = null;
           

            try{
				 session = getSession();
				 // saveOrUpdate inserts details when they are new and updates them when they
				 // already have an identifier. Nothing in this method flushes or commits the
				 // session.
				 session.saveOrUpdate(details);
			}catch (HibernateException e) {
					logger.error("Exception caught while retrieving all field details: ",e);
					throw new IAgentDataAccessException("Exception caught while retrieving all field details: ",e);
				}
         }
         
         public void deleteNew(PackageFunctionImplDetails details) throws IAgentDataAccessException{
              
              Session session = null;
             
              
              try{
            	  session = getSession();
            	  
            	  // The stored impl details are found by their master's id rather than by the
            	  // passed instance, so details need not be attached to this session. It must,
            	  // however, have a master set.
            	  Query query=session.createQuery("from PackageFunctionImplDetails where packageFunctionImplMaster.implMasterId = :implMasterId");
            	  query.setParameter("implMasterId", details.getPackageFunctionImplMaster().getImplMasterId());
            	  
            	  // uniqueResult throws if the master has more than one impl-details row. When the
            	  // master has none, nothing is deleted.
            	  PackageFunctionImplDetails persisDetails = (PackageFunctionImplDetails)query.uniqueResult();
            	  
            	  if(persisDetails != null)
            	  session.delete(persisDetails);
            	  
            	  
              }catch(HibernateException e){
            	  
            	  logger.error("Exception caught while retrieving all field details: ",e);
            	  
  					throw new IAgentDataAccessException("Exception caught while retrieving all field details: ",e);
            	 
              }
         }
         
		/**
		 * Builds one impl-details graph for the master found by baseClass, tabName and subTabName,
		 * then saves it in a single transaction. pkgList must not be empty, because its first
		 * element supplies the impl details that all the fields are attached to.
		 */
		public void saveOrUpdate(String baseClass,String tabName,String subTabName,List<PackageFunctionFieldDetails> pkgList) throws IAgentDataAccessException {
			
 		     	Session session = null;
 		    	Transaction txn = null;
 		   	
 		    	try {
 					session = getSession();
 					txn = session.beginTransaction();					
 								
 					// find the implclass 
 		    	    
 		    	    Query query = session.createQuery("from PackageFunctionImplMaster where baseClass = :baseClass and tabName = :tabName and subTabName = :subTabName");
 		    	   	
 		    	    query.setParameter("baseClass", baseClass);
 		    	    query.setParameter("tabName", tabName);
 		    	    query.setParameter("subTabName", subTabName);
 		    	    
 		    	    
 		    	   // implMaster is null when no master matches all three values.
 		    	   PackageFunctionImplMaster implMaster = (PackageFunctionImplMaster)query.uniqueResult();
 		    	   
 		    	 PackageFunctionImplDetails implDetails = pkgList.get(0).getPackageFunctionImplDetails();
 		    	 
 		    	 implDetails.setPackageFunctionImplMaster(implMaster);
 		    	 
 		    	// A fresh list is built and set on implDetails so that its collection holds
 		    	// exactly the fields passed in, each pointing back to implDetails. For example,
 		    	// three fields give a list of three that all share implDetails as their parent.
 		    	List<PackageFunctionFieldDetails> list = new ArrayList<PackageFunctionFieldDetails>();
 		    	 for(PackageFunctionFieldDetails pkgFuFieldDetails : pkgList){
 		    		 pkgFuFieldDetails.setPackageFunctionImplDetails(implDetails);
 		    		 list.add(pkgFuFieldDetails);
 		    	 }
 		    	 
 		    	 implDetails.setpackageFunctionFieldDetailses(list);
 		    	
 		          Query qry = session.createQuery("from PackageFunctionImplDetails where packageFunctionImplMaster.implMasterId = :implMasterId");
 		    	   	
 		          qry.setParameter("implMasterId", implDetails.getPackageFunctionImplMaster().getImplMasterId());
 		        
 		          // The impl details already stored for the master are updated, not duplicated.
 		          PackageFunctionImplDetails stored = (PackageFunctionImplDetails) qry.uniqueResult();
 		          if (stored != null) {
 		        	  // The stored row is detached before its id is copied. saveOrUpdate on
 		        	  // implDetails then updates that row instead of finding two instances with
 		        	  // the same identifier in one session, which Hibernate rejects.
 		        	  session.evict(stored);
 		        	  implDetails.setImplDetailId(stored.getImplDetailId());
 		          }
 		          // With no stored row, implDetails keeps its own id. It is inserted if it is new
 		          // and updated if it already has an identifier.
 		          session.saveOrUpdate(implDetails);
 		          
 		          txn.commit();
 		         
 		          logger.debug("Impl Fields Details Saved ");
 		          
 			 
 		    	} catch (HibernateException e) {
 					logger.error("unable to insert int package_function_field_details table", e);
 					try {
 						if(txn != null && txn.isActive())
 						txn.rollback();
 					} catch (HibernateException he) {
 						logger.error("unable to rollback ", he);
 					}
 					throw new IAgentDataAccessException("unable to insert int package_function_field_details table", e);
 				}
             
 					
             
 		}
         
         /**
          * Rebuilds the same graph as saveOrUpdate, but then deletes the impl details already
          * stored for the master. It returns true whenever the transaction commits, whether or not
          * a row was found. Failures surface as IAgentDataAccessException, never as false.
          */
         public boolean deletePackageFunctionImplDetails(String baseClass,String tabName,String subTabName,List<PackageFunctionFieldDetails> pkgList) throws IAgentDataAccessException{
           
        	 Session session = null;
        	 Transaction txn = null;
        	 boolean flag = false;
 		   	
 		    	try {
 					session = getSession();
 					txn = session.beginTransaction();					
 								
 					// find the implclass 
 		    	    
 		    	    Query query = session.createQuery("from PackageFunctionImplMaster where baseClass = :baseClass and tabName = :tabName and subTabName = :subTabName");
 		    	   	
 		    	    query.setParameter("baseClass", baseClass);
 		    	    query.setParameter("tabName", tabName);
 		    	    query.setParameter("subTabName", subTabName);
 		    	    
 		    	    
 		    	   PackageFunctionImplMaster implMaster = (PackageFunctionImplMaster)query.uniqueResult();
 		    	   
 		    	 PackageFunctionImplDetails implDetails = pkgList.get(0).getPackageFunctionImplDetails();
 		    	 
 		    	 implDetails.setPackageFunctionImplMaster(implMaster);
 		    	 
 		    	List<PackageFunctionFieldDetails> list = new ArrayList<PackageFunctionFieldDetails>();
 		    	 for(PackageFunctionFieldDetails pkgFuFieldDetails : pkgList){
 		    		 pkgFuFieldDetails.setPackageFunctionImplDetails(implDetails);
 		    		 list.add(pkgFuFieldDetails);
 		    	 }
 		    	 
 		    	 implDetails.setpackageFunctionFieldDetailses(list);
 		    	
 		    	 
 		    	 // find the persisted impl details of this master and delete them if present
 		    	 
 		          Query qry = session.createQuery("from PackageFunctionImplDetails where packageFunctionImplMaster.implMasterId = :implMasterId");
 		    	   	
 		          qry.setParameter("implMasterId", implDetails.getPackageFunctionImplMaster().getImplMasterId());
 		          
 		        PackageFunctionImplDetails persisDetails = (PackageFunctionImplDetails)qry.uniqueResult();
 		         
 		        // Deleting the stored instance, not implDetails, is what removes the persisted row
 		        // for this master.
 		        if(persisDetails != null)
 		          session.delete(persisDetails);
 		        else
 		        	flag = true;
 		         
 		          txn.commit();
 		          
 		          flag = true;
 		         
 		          return flag;
 		    
 		    	} catch (HibernateException e) {
 					logger.error("Exception caught while delete the FunctionImplDetails : ",e);
 					try {
 						if(txn != null && txn.isActive())
 						txn.rollback();
 					} catch (HibernateException he) {
 						logger.error("unable to roll back, ", he);
 					}
 					throw new IAgentDataAccessException("Exception caught while delete the FunctionImplDetails : ",e);
 				
 		    	}
         }
         
         /**
          * Deletes the field details referring to the given display name first,
          * to avoid a foreign key violation, and then deletes the display name.
          */
         public void deleteDisplayNameRef(DisplayName displayName) throws IAgentDataAccessException {
        	Session session = null;
        	Transaction transaction=null;
           
        	try {
  				  session=getSession();
  				  transaction = session.beginTransaction();
  				  // This bulk HQL delete runs before displayName is deleted, so no field row still
  				  // references the name when it is removed. Both steps commit or roll back
  				  // together.
  				  Query query = session.createQuery("delete from PackageFunctionFieldDetails where displayName.id = :displayId");
  				  query.setParameter("displayId", displayName.getId());
  				  query.executeUpdate();
  				  session.delete(displayName);
  				  
  				  transaction.commit();
  			}
        	catch(HibernateException e){
        		logger.error("Exception caught while deleting the PackageFunctionFieldDetails values for display delete ",e);
        		try{
        			if(transaction != null &&transaction.isActive()){
						transaction.rollback();
        			}
					
				}catch(HibernateException he){
					logger.error("unable to roll back, ",he);
				}
        		
        		throw new IAgentDataAccessException("Exception caught while deleting the display with ref ",e);
        		
        	}
			catch (Throwable e) {
					logger.error("Exception caught while deleting the display in ref",e);
					try{
						if(transaction != null && transaction.isActive())
						transaction.rollback();
					}catch(HibernateException he){
						logger.error("unable to roll back, ",he);
					}
					throw new IAgentDataAccessException("Exception caught while deleting the display in ref ",e);
				}
				finally{
					session.close();
				}
        }

}
