/*
 * Builds an InfoObject for a tab, or a tab and sub-tab pair, from three lookups inherited from
 * IAgnetAdminDao. The master row gives the base class name, the details row gives the implemented
 * class name, and each field-details row becomes a FieldObject with its two priority flags. Both
 * overloads take the same steps and differ only in lookup keys and failure handling. The
 * one-argument form logs any Throwable and returns null. The two-argument form also throws
 * IllegalStateException when the master row was never assigned.
 */
package com.privevel.iagent.admin.handler;

import com.privevel.iagent.admin.dao.IAgnetAdminDao;
import com.privevel.iagent.admin.pojo.InfoObject;
import com.privevel.iagent.common.db.pojo.PackageFunctionFieldDetails;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplDetails;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplMaster;
import com.privevel.iagent.gui.general.pojo.FieldObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class SettingsInfoHandler extends IAgnetAdminDao {

    private static final Logger log = Logger.getLogger(SettingsInfoHandler.class);
    
    /**
     * api returns the abstract and implemented class information from the db tables.
     * @param tabName : Tab name as entered in the db tables.
     * @return return infoObject is entered in db is present for specified tab, else retrurn null.
     */
    public InfoObject getSettingsInfo(String tabName) {
        
        // A new object is built on each call and is returned only when every step below succeeds;
        // otherwise the method returns null.
        InfoObject returnObject = new InfoObject();
        ArrayList<FieldObject> fieldDetailList = new ArrayList<FieldObject>();
        
        try {
            // If this lookup returns null, the getBaseClass call further down throws a
            // NullPointerException, and the catch turns that into a null return.
            PackageFunctionImplMaster pkgFuncImplMasterInfo = getPakgFuncImplMaster(tabName);
            
            PackageFunctionImplDetails pkgFuncImplDetailsInfo = getPakgFuncImplDetails(tabName);
            
            List<PackageFunctionFieldDetails> pkgFuncFieldDetailsInfo = getPackgFuncFieldDetails(tabName);
            // Each row becomes one FieldObject, in the order the lookup returns them, and an empty
            // result gives an empty list rather than null.
            for(PackageFunctionFieldDetails fieldDetails : pkgFuncFieldDetailsInfo) {
                FieldObject fieldInfo = new FieldObject();
                fieldInfo.setFieldName(fieldDetails.getFieldName());
                
                // Boolean.parseBoolean gives true only for "true" in any letter case, so null, "1"
                // or "yes" all give false.
                fieldInfo.setPriority0(Boolean.parseBoolean(fieldDetails.getPriority0()));
                
                fieldInfo.setPriority1(Boolean.parseBoolean(fieldDetails.getPriority1()));
                
                fieldDetailList.add(fieldInfo);
            }
            
            returnObject.setBaseClassName(pkgFuncImplMasterInfo.getBaseClass());
            // A tab can have a base class but no saved implementation yet, and in that case
            // implementedClassName stays null.
            if(pkgFuncImplDetailsInfo != null)
                returnObject.setImplementedClassName(pkgFuncImplDetailsInfo.getImplClass());
            returnObject.setFieldDetailList(fieldDetailList);
            
            return returnObject;
        } catch(Throwable t) {
            // Any failure is only logged here, and control falls through to return null.
            log.error("Exception catched while getting the return object values ", t);
        }
        
        return null;
       
    }
    
    /**
     * api returns the abstract and implemented class information from the db tables.
     * @param tabName : Tab name as entered in the db tables.
     * @return infoObject containing all db entered entries.
     */ 
    public InfoObject getSettingsInfo(String tabName, String subTabName) {
        
        InfoObject returnObject = new InfoObject();
        ArrayList<FieldObject> fieldDetailList = new ArrayList<FieldObject>();
        PackageFunctionImplMaster pkgFuncImplMasterInfo = null;
        
        try {
            pkgFuncImplMasterInfo = getPakgFuncImplMaster(tabName, subTabName);
            
            PackageFunctionImplDetails pkgFuncImplDetailsInfo = getPakgFuncImplDetails(tabName, subTabName);
            
            List<PackageFunctionFieldDetails> pkgFuncFieldDetailsInfo = getPackgFuncFieldDetails(tabName, subTabName);
            for(PackageFunctionFieldDetails fieldDetails : pkgFuncFieldDetailsInfo) {
                FieldObject fieldInfo = new FieldObject();
                fieldInfo.setFieldName(fieldDetails.getFieldName());
                
                fieldInfo.setPriority0(Boolean.parseBoolean(fieldDetails.getPriority0()));
                
                fieldInfo.setPriority1(Boolean.parseBoolean(fieldDetails.getPriority1()));
                
                fieldDetailList.add(fieldInfo);
            }
            
            returnObject.setBaseClassName(pkgFuncImplMasterInfo.getBaseClass());
            if(pkgFuncImplDetailsInfo != null)
                returnObject.setImplementedClassName(pkgFuncImplDetailsInfo.getImplClass());
            returnObject.setFieldDetailList(fieldDetailList);
            
            return returnObject;
        } catch(Throwable t) {
            log.error("Exception catched while getting the return object values ", t);
            // pkgFuncImplMasterInfo is still null only if getPakgFuncImplMaster threw or returned
            // null, so a missing tab/sub-tab entry is raised as IllegalStateException. Failures
            // after the master row was found fall through and return null.
            if(pkgFuncImplMasterInfo == null)
                throw new IllegalStateException("Seems to be a problem in tab and sub names, their entry might be missing.");
        }
        
        return null;
       
    }


}
