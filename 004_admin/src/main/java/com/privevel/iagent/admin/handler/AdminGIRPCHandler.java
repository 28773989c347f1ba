package com.privevel.iagent.admin.handler;

import com.privevel.iagent.admin.dao.IAgnetAdminDao;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplMaster;
import com.privevel.iagent.gui.general.pojo.FieldObject;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Handler to handle retrieval of abstract class model, which the implementer
 * of GI needs to code.
 *
 *
 */
public class AdminGIRPCHandler extends IAgnetAdminDao {

    private static final Logger log = Logger.getLogger(AdminGIRPCHandler.class);
	
    /**
     * api fetches the abstract class name which implementation details are required from GUI tab
     * @return fully qualified abstract class name whose constructor is required
     */
    public String getGIabstractClassName() {
        
        // Returned as is when the lookup fails, so callers get an empty string rather than null.
        String abstractClassName = "";
        
        Session session = null;
        try {
            session = getSession();
            Transaction tx = session.beginTransaction();
            
            Query queryObject = session.createQuery("from PackageFunctionImplMaster" +
                    " funImplMaster where funImplMaster.tabName = 'GI_TAB'");
            
            // uniqueResult throws if more than one row has tab GI_TAB. It returns null if none
            // does, and then getBaseClass throws. Both cases are caught below and give "".
            PackageFunctionImplMaster queryReturn = (PackageFunctionImplMaster) queryObject.uniqueResult();
            abstractClassName = queryReturn.getBaseClass();
            
            tx.commit();
        } catch(Throwable t) {
            if(session != null) 
                cleanSession(session);
            
            // Every failure is only logged. Callers cannot tell a missing row from a database
            // error.
            log.error("Exception catched while getting implemented class : ", t);
        }   
        
        cleanSession(session);
        return abstractClassName;
    }
	/**
     * the fieldObjects represent the columns names by which the GI tab need to search
     * the client transaction database
     * @param implementedClassName is the fully qualified name of the implemented class
     * @param fieldObjectList the list of columns names which GI tab need to search using
     * implementedclass constructor
     * @return success message
     */
    public String saveGIImplementedClassSettings(String implementedClassName, ArrayList<FieldObject> fieldObjectList) {
    // The tab key must match the tabName that getGIabstractClassName queries, or the saved
    // settings and the base class refer to different rows.
    return saveImplementedClassSettings("GI_TAB", implementedClassName, fieldObjectList);
    }    
}
