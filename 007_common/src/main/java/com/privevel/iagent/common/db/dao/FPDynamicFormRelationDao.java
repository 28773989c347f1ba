/*
 * Bulk-deletes FPDynamicFormRelation rows through an HQL delete on a session from the inherited
 * getSession.
 */
package com.privevel.iagent.common.db.dao;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;

public class FPDynamicFormRelationDao extends IAgentBaseDao {
	private static final Logger log = Logger.getLogger(FPDynamicFormRelationDao.class);
	
	/**
	 * Removes every relation whose fpDynamicForm id equals the argument and returns the count of
	 * deleted rows. Any Throwable is logged and rethrown as is.
	 */
	public int deleteDynamicFormId(int id) throws Throwable{
    	log.debug("deleting FPDynamicFormRelation");
    	int valueToReturn = 0;
    	Session session = null;
			try{
	    		session = getSession();
	    		String queryString = "delete from FPDynamicFormRelation as model where model.fpDynamicForm.id=?";
	    		Query queryObject = session.createQuery(queryString);
	    		queryObject.setParameter(0, id);
	    		valueToReturn = queryObject.executeUpdate();
			}catch (Throwable re) {
	            log.error("delete failed", re);
	            throw re;
	        }
			return valueToReturn;
    }
}
