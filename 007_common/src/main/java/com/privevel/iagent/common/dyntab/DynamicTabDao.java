/*
 * Data access for configurable dynamic tabs: it reads tab types, data types, placeholders, tab
 * details, database settings and stored queries through Hibernate sessions from IAgentBaseDao, and
 * runs stored queries directly over JDBC against the third-party database each query is linked to.
 * Most Hibernate methods open a session, run one HQL statement inside a transaction and commit. On
 * HibernateException they roll back if the transaction is still active, then wrap the error in
 * IAgentDataAccessException. On the JDBC path, a DynamicTabQuery's DynamicTpDbDetails goes through
 * getConnectionForDataRetrieveTab to DynamicTPDbConTest, and the two query-running methods close
 * that connection themselves.
 */
package com.privevel.iagent.common.dyntab;

import com.privevel.iagent.common.db.dao.IAgentBaseDao;
import com.privevel.iagent.common.db.dao.PackageFunctionImplDetailsDao;
import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.DynamicDataTypes;
import com.privevel.iagent.common.db.pojo.DynamicTabDetails;
import com.privevel.iagent.common.db.pojo.DynamicTabPlaceholder;
import com.privevel.iagent.common.db.pojo.DynamicTabQuery;
import com.privevel.iagent.common.db.pojo.DynamicTabType;
import com.privevel.iagent.common.db.pojo.DynamicTpDbDetails;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplDetails;
import com.privevel.iagent.common.util.reflection.ReflectionManager;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class DynamicTabDao extends IAgentBaseDao {  
    private static final Logger logger = Logger.getLogger(DynamicTabDao.class);  
    
    /**
     * These fixed keys drive getCallDetails: the tab and subtab names select the
     * PackageFunctionImplDetails record, and the method name is passed to ReflectionManager
     * together with that record's implementation class.
     */
    private static final String CLASS_DETAILS_TAB_NAME = "Call_Details";
	private static final String CLASS_DETAILS_SUBTAB_NAME = "Call_Details";
	private static final String CLASS_DETAILS_METHOD_NAME = "getCallDetails";          
    
    /**
     * Loads every DynamicTabType row; an empty table gives an empty list, and the finally block
     * closes the session on both success and failure.
     */
    public List<DynamicTabType> getDynamicTabType() throws IAgentDataAccessException{    
        List<DynamicTabType> list = null;  
        Session session = null;   
        Transaction txn = null; 
        try {    
            session = getSession();
            txn = session.beginTransaction();             
            Query query=session.createQuery("From DynamicTabType");
            list = query.list();
            txn.commit();
            
        } catch(HibernateException e) {    
            logger.error("Exception caught while retrieving Dyanamic Tab Types ", e);  
            try {
				// Rollback is tried only when a transaction was begun and is still active; a
				// failed rollback is only logged, so the original HibernateException is the one
				// wrapped and thrown.
				if(txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException e1) {	
				logger.error("unable to roll back, ", e1);
			} 			             
			throw new IAgentDataAccessException("Exception caught while retrieving Dynamic Tab Types ",e); 			
        }finally{  
        	session.close();
        }
        return list;    
    }    
    
    /**
     * Loads every DynamicDataTypes row, following the same transaction, rollback and
     * session-closing steps as getDynamicTabType.
     */
    public List<DynamicDataTypes> getDynamicTabDataTypes() throws IAgentDataAccessException{    
        List<DynamicDataTypes> list = null;  
        Session session = null;    
        Transaction txn = null;
        try {    
            session = getSession();   
            txn = session.beginTransaction();    
            Query query=session.createQuery("From DynamicDataTypes");
            list = query.list(); 
            txn.commit();
            
        } catch(HibernateException e) {    
            logger.error("Exception caught while retrieving Dyanamic Tab Data Types ", e); 
            try {
				if(txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException e1) {	
				logger.error("unable to roll back, ", e1);
			}
			throw new IAgentDataAccessException("Exception caught while retrieving Dynamic Tab Data Types ",e);    
        }finally{    
        	session.close();
        }
        return list;    
    }
    
    /**
     * Reads all placeholders without beginning a transaction, so on failure there is nothing to
     * roll back and the error is wrapped at once.
     */
    public List<DynamicTabPlaceholder> getDynamicTabPlaceHolder() throws IAgentDataAccessException{    
        List<DynamicTabPlaceholder> list = null;  
        Session session = null;    
        try {    
            session = getSession();            
            Query query=session.createQuery("From DynamicTabPlaceholder");
            list = query.list();
            
        } catch(HibernateException e) {    
            logger.error("Exception caught while retrieving Dyanamic Tab Place Holders ", e);
			throw new IAgentDataAccessException("Exception caught while retrieving Dynamic Tab Place Holders ",e);    
        }
        return list;    
    } 
    
    /**
     * Returns the tabs linked to the given placeholder entity; Hibernate matches an entity-valued
     * parameter by its identifier, so the passed placeholder needs its id set.
     */
    public List<DynamicTabDetails> getMainDynamicTabDetails(DynamicTabPlaceholder dynamicTabePlaceHolder) throws IAgentDataAccessException{    
        List<DynamicTabDetails> list = null;  
        Session session = null;    
        Transaction txn = null;
        try {    
            session = getSession();
            txn = session.beginTransaction();             
            Query query=session.createQuery("From DynamicTabDetails where dynamicTabPlaceholder=:dynamicTabPlaceholder");
            query.setParameter("dynamicTabPlaceholder", dynamicTabePlaceHolder);
            list = query.list();
            txn.commit();
            
        } catch(HibernateException e) {    
            logger.error("Exception caught while retrieving Dyanamic Tab Details by Place holder wise ", e); 
            try {
				if(txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException e1) {	
				logger.error("unable to roll back, ", e1);
			}
			throw new IAgentDataAccessException("Exception caught while retrieving Dynamic Tab Details by Place holder wise ",e);    
        }
        return list;    
    }
   
    /**
     * Selects only tabs marked complete (isIncomplete 'N') that have no dynamicTabDetails
     * reference, matching the placeholder through its tabPlaceholderName property; a name that
     * matches no placeholder yields an empty list rather than an error.
     */
    public  List<DynamicTabDetails> getMainDynamicTabDetailsForClient(String dynamicTabePlaceHolderName) throws IAgentDataAccessException{    
        List<DynamicTabDetails> list = null;  
        Session session = null;  
        Transaction txn = null; 
        try {    
            session = getSession();
            txn = session.beginTransaction();             
            Query query=session.createQuery("From DynamicTabDetails where isIncomplete='N' and dynamicTabDetails = null and dynamicTabPlaceholder.tabPlaceholderName=:tabPlaceholderName");
            query.setParameter("tabPlaceholderName", dynamicTabePlaceHolderName);
            list = query.list();
            txn.commit();
            
        } catch(HibernateException e) {    
            logger.error("Exception caught while retrieving Dynamic Tab Details by Place holder name wise ", e); 
            try {
				if(txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException e1) {	
				logger.error("unable to roll back, ", e1);
			}
			throw new IAgentDataAccessException("Exception caught while retrieving Dynamic Tab Details by Place holder name wise ",e);    
        }
        return list;    
    } 
    
    /**
     * Finds every stored query whose linked database has the same dbName as the argument; matching
     * is by name, not by identifier, so settings rows that share a dbName share their queries.
     */
    public List<DynamicTabQuery> getDynamicTabQuery(DynamicTpDbDetails details) throws IAgentDataAccessException {
    	Session session = null;
    	Transaction transaction = null;
    	try {
    	 session = getSession();
    	 transaction = session.beginTransaction();
    	 Query query = session.createQuery("from DynamicTabQuery where dynamicTpDbDetails.dbName = :dbName");
    	 query.setParameter("dbName", details.getDbName());
    	 List<DynamicTabQuery> list = query.list();
    	 transaction.commit();
    	 return list;
    	}
    	catch(HibernateException e)
    	{
    		logger.error("Exception caught while deleting the display with ref ", e);
    		try {
    			if(transaction != null && transaction.isActive()) {
    				transaction.rollback();
    			}
    		} catch (HibernateException e1) {	
    			logger.error("unable to roll back, ", e1);
    		}
    		 throw new  IAgentDataAccessException("Exception caught while deleting the tp database with ref ",e);
    	}
    	catch(Throwable e){
    		logger.error("Exception caught while deleting the display with ref ", e);
    		try {
    			if(transaction != null && transaction.isActive()) {
    				transaction.rollback();
    			}
    		} catch (HibernateException e1) {	
    			logger.error("unable to roll back, ", e1);
    		}     		
    		 throw new  IAgentDataAccessException("Exception caught while deleting the tp database with ref ",e);
    	}
    	finally {
    	 session.close();
    	}
    	
    }
    
    /**
     * Removes, in one transaction, every DynamicTabQuery linked by dbName to the given database; a
     * bulk HQL delete works on the rows directly without loading entities, and the count that
     * executeUpdate returns is not used.
     */
    public void deleteDatabaseAllRef(DynamicTpDbDetails details) throws IAgentDataAccessException{
    	
    	Session session = null;
    	Transaction transaction = null;
    	try {
    	 session = getSession();
    	  transaction = session.beginTransaction();
    	 Query query = session.createQuery("delete from DynamicTabQuery where dynamicTpDbDetails.dbName = :dbName");
    	 query.setParameter("dbName", details.getDbName());
    	 query.executeUpdate();  
    	 transaction.commit();
    	}
    	catch(HibernateException e)
    	{
    		logger.error("Exception caught while deleting the display with ref ", e);
    		try {
    			if(transaction != null && transaction.isActive()) {
    				transaction.rollback();
    			}
    		} catch (HibernateException e1) {	
    			logger.error("unable to roll back, ", e1);
    		} 
    		throw new  IAgentDataAccessException("Exception caught while deleting the tp database with ref ",e);
    	}
    	finally {
    	 session.close();
    	}
    	
    }
    
    /**
     * Returns normally only if a connection built from the four stored settings fields can be
     * opened, and that connection is closed before returning.
     */
    public void testConnection(DynamicTpDbDetails tpDbDetails) throws Exception{
	  new DynamicTPDbConTest().testConnection(tpDbDetails.getDbUsername(), tpDbDetails.getDbPwd(), tpDbDetails.getDbDriver(), tpDbDetails.getDbUrl());
  }
    
    /**
     * The returned connection is open and owned by the caller; the two query-running methods below
     * close it in their finally blocks.
     */
    public Connection getConnectionForDataRetrieveTab(DynamicTpDbDetails tpDbDetails) throws Exception{
    	  return new DynamicTPDbConTest().getConnectionDataRetrieve(tpDbDetails.getDbUsername(), tpDbDetails.getDbPwd(), tpDbDetails.getDbDriver(), tpDbDetails.getDbUrl());
      }
    
    /**
     * Loads all third-party database settings rows, using the same transaction and session pattern
     * as the other list reads.
     */
    public List<DynamicTpDbDetails> getDynamicTPDBSettings() throws IAgentDataAccessException{    
        List<DynamicTpDbDetails> list = null;  
        Session session = null;  
        Transaction txn = null; 
        try {    
            session = getSession();
            txn = session.beginTransaction();             
            Query query=session.createQuery("From DynamicTpDbDetails");
            list = query.list();
            txn.commit();
            
        } catch(HibernateException e) {    
            logger.error("Exception caught while retrieving Thirt party db Detials ", e); 
            try {
				if(txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException e1) {	
				logger.error("unable to roll back, ", e1);
			}
			throw new IAgentDataAccessException("Exception caught while retrieving Thirt party db Detials ",e);    
        }finally{
        	session.close();
        }
        return list;    
    } 
    
    
    /**
     * Writes only the isIncomplete flag, on the row whose tabId matches, with both values read
     * from the passed object; other changed fields on that object are not saved, and a tabId with
     * no row updates nothing without raising an error.
     */
    public void setMainTabAsCompleteTab(DynamicTabDetails dynamicTabDetails) throws IAgentDataAccessException{
    	Session session = null;    
        Transaction txn = null;
        try {    
            session = getSession();
            txn = session.beginTransaction();             
            Query query=session.createQuery("UPDATE DynamicTabDetails SET isIncomplete=:isIncomplete WHERE tabId=:tabId");
            query.setParameter("isIncomplete", dynamicTabDetails.getIsIncomplete());
            query.setParameter("tabId", dynamicTabDetails.getTabId());   
            query.executeUpdate();
            txn.commit();
            
        } catch(HibernateException e) {    
            logger.error("Exception caught while updating main tab ", e); 
            try {
				if(txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException e1) {	
				logger.error("unable to roll back, ", e1);
			}
			throw new IAgentDataAccessException("Exception caught while updating main tab ",e);    
        }finally{
        	session.close();
        }
    }
       
    /**
     * Fetches by primary key with session.get, which returns null instead of throwing when no row
     * has this id.
     */
    public DynamicTabDetails getMainDynamicTabDetailsById(int id) throws IAgentDataAccessException{    
        DynamicTabDetails dynamicTabDetails = null;  
        Session session = null;    
        Transaction txn = null;
        try {    
            session = getSession();
            txn = session.beginTransaction();             
            dynamicTabDetails = (DynamicTabDetails)session.get("com.privevel.iagent.common.db.pojo.DynamicTabDetails", id);
            txn.commit();
            
        } catch(HibernateException e) {    
            logger.error("Exception caught while retrieving Dyanamic Tab details by id ", e); 
            try {
				if(txn != null && txn.isActive()) {
					txn.rollback();
				}
			} catch (HibernateException e1) {	
				logger.error("unable to roll back, ", e1);
			}
			throw new IAgentDataAccessException("Exception caught while retrieving Dynamic Tab details by id ",e);    
        }
        return dynamicTabDetails;    
    }    
    
    /**
     * Runs the stored SQL on its third-party database and turns each result row into a map from
     * upper-cased column name to string value; for example, a row with columns id=7 and label=abc
     * becomes {ID=7, LABEL=abc}. No rows gives an empty list, never null.
     */
    public List<HashMap<String, String>> gettingDynamicTabDataRetrieveValues(DynamicTabQuery dynamicTabQuery) throws IAgentDataAccessException{
    	
    	Connection con = null;
	    Statement pst = null;
	    ResultSet rs = null;
	    ResultSetMetaData rsmd = null;
	    List<HashMap<String, String>> finalList = new ArrayList<HashMap<String, String>>();
	    HashMap<String, String> map = null;
	    try {
	    	con = this.getConnectionForDataRetrieveTab(dynamicTabQuery.getDynamicTpDbDetails());
	    	pst = con.prepareStatement(dynamicTabQuery.getQuery());
	    	pst = con.createStatement();
	        // The stored query text is executed as it stands, with no parameters bound.
	        rs = pst.executeQuery(dynamicTabQuery.getQuery());
	        rsmd = rs.getMetaData();
	        // The column count is read once from the metadata; the inner loop runs from 1 to that
	        // count because JDBC column indexes start at 1.
	        int colCount = rsmd.getColumnCount();
	        while(rs.next())
	        {
	            map = new HashMap<String, String>();
	                for(int i = 1 ; i <= colCount ; i++)
	                {
	                    // Upper-casing makes keys independent of how the driver reports case; two
	                    // columns whose names differ only in case, or repeat in a join, share one
	                    // key, and the later column's value wins.
	                    map.put(rsmd.getColumnName(i).toUpperCase(), rs.getString(i));
	                }
	                finalList.add(map);
	            }
	        return finalList;
		} catch (SQLException e) {
			logger.error("Exception Catched while getting the Data Retrieve Tab "+e.getMessage(), e);
			throw new IAgentDataAccessException("Exception Catched while getting the Data Retrieve Tab "+e.getMessage(),e);
		}
		catch (Exception e) {
			logger.error("Exception Catched while getting the Data Retrieve Tab "+e.getMessage(), e);
			throw new IAgentDataAccessException("Exception Catched while getting the Data Retrieve Tab "+e.getMessage(),e);
		}
		finally{
			// Resources close in reverse order of opening; a failure while closing is thrown as
			// IAgentDataAccessException, and that replaces any exception already leaving the try
			// block.
			try
			{		
				if(rs!=null)
					rs.close();
				
				if(pst!=null)
					pst.close();
				if(con!=null)
					con.close();
				
			}
			catch (SQLException e) {
				logger.error("Exception Catched while closing the conneciton in Exception Catched while getting the Data Retrieve Tab "+e.getMessage(), e);
				throw new IAgentDataAccessException("Exception Catched while closing the conneciton in Exception Catched while getting the Data Retrieve Tab "+e.getMessage(),e);
			}
		} 
    	
    }
    
    /**
     * Executes the stored query text as an update on its third-party database; the affected-row
     * count is discarded, and the statement and connection are closed in the finally block.
     */
    public void submitDynamicSubmitFieldValues(DynamicTabQuery dynamicTabSubmitQuery) throws IAgentDataAccessException{
    	

    	Connection con = null;
	    Statement pst = null;
	    
	    try {
	    	con = this.getConnectionForDataRetrieveTab(dynamicTabSubmitQuery.getDynamicTpDbDetails());
	    	pst = con.prepareStatement(dynamicTabSubmitQuery.getQuery());
	    	pst = con.createStatement();
	        pst.executeUpdate(dynamicTabSubmitQuery.getQuery());
	        
	    	
		} 
	    catch (SQLException e) {
			logger.error("Exception Catched while submitting dynamic tab submit field values "+e.getMessage(), e);
			throw new IAgentDataAccessException("Exception Catched while submitting dynamic tab submit field values "+e.getMessage(),e);
		}
		catch (Exception e) {
			logger.error("Exception Catched while submitting dynamic tab submit field values "+e.getMessage(), e);
			throw new IAgentDataAccessException("Exception Catched while submitting dynamic tab submit field values "+e.getMessage(),e);
		}
		finally{
			try
			{		
				if(pst!=null)
					pst.close();
				if(con!=null)
					con.close();
				
			}
			catch (SQLException e) {
				logger.error("Exception Catched while closing the conneciton in Exception Catched while submitting dynamic tab submit field values "+e.getMessage(), e);
				throw new IAgentDataAccessException("Exception Catched while closing the conneciton in Exception Catched while submitting dynamic tab submit field values "+e.getMessage(),e);
			}
		} 
    }
    
    /**
     * Looks up the implementation record for the fixed Call_Details tab and subtab, then returns
     * what ReflectionManager.getCallDetailsFiledList gives for that record's implementation class
     * and the getCallDetails method name.
     */
    public List<String> getCallDetails() throws IAgentDataAccessException, Exception {
    	try{
    	PackageFunctionImplDetailsDao functionImplDetailsDao = new PackageFunctionImplDetailsDao();
    	
    	PackageFunctionImplDetails functionImplDetails = functionImplDetailsDao.findByParameter(CLASS_DETAILS_TAB_NAME, CLASS_DETAILS_SUBTAB_NAME);
    	
    	ReflectionManager reflectionManager = ReflectionManager.getInstance();
    	
    	// A missing record gives an empty list instead of an error, so callers need no null check.
    	if(functionImplDetails == null){
    		return new ArrayList<String>();
    	}
    	return reflectionManager.getCallDetailsFiledList(functionImplDetails.getImplClass(), CLASS_DETAILS_METHOD_NAME);
    	
    	} catch(IAgentDataAccessException e){ 
        	logger.error("IAgent Data Exception catched while getting the call details ", e);
			throw e;
        }catch(Exception e){ 
        	logger.error("Exception catched while getting the call details ", e);
			throw e;
        } 
    }
}
