/*
 * Holds one process-wide, lazily built copy of the package function, field and tab configuration
 * read through five DAOs, and serves lookups from it. getInstance builds the instance on its first
 * call and reInitialize drops and rebuilds it. Both are synchronized on the class, so only one
 * build runs at a time. Lookup methods are synchronized on the instance and fill two Hashtables on
 * demand from the loaded lists, so repeated lookups skip the list scan. The properties field is
 * never loaded here and holds whatever setProperties last stored on this instance.
 */
package com.privevel.iagent.common.db.dao;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.FPMainTabDetails;
import com.privevel.iagent.common.db.pojo.FPSubTabDetails;
import com.privevel.iagent.common.db.pojo.FPSubTabFunctions;
import com.privevel.iagent.common.db.pojo.PackageFunctionFieldDetails;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplDetails;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplMaster;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

public final class DBManager {
    private static final Logger logger = Logger.getLogger(DBManager.class);
    /**
     * The single instance. It is null until the first successful build, and again between a
     * reInitialize and its rebuild.
     */
    private static DBManager dbManager;

    private List<PackageFunctionImplDetails> pckgFunImplDetailsList;

    private List<PackageFunctionFieldDetails> pckgFunFieldDetailsList;

    /**
     * Cache from impl detail id to its field list, filled by getFieldList. Empty lists are stored
     * too.
     */
    private Hashtable<Integer, List<PackageFunctionFieldDetails>> pckgFunFieldDetailsHashTable;

    /**
     * Cache keyed by tabName + "-" + subTabName exactly as the caller passed them, filled by
     * getImplementedClassAndMethod.
     */
    private Hashtable<String, PackageFunctionImplDetails> pckgFunImplDetailsHashTable;

    private List<FPMainTabDetails> fpMainTabDetails;

    private List<FPSubTabDetails> fpSubTabDetailsList;

    private List<FPSubTabFunctions> fpSubTabfunctions;

    private Properties properties;

    /**
     * Loads all five lists in order. If any findAll throws, the exception is logged and rethrown,
     * so no instance is created and nothing is stored in dbManager. The two caches start empty on
     * each build.
     */
    private DBManager() throws IAgentDataAccessException {
        try {
            pckgFunImplDetailsList = new PackageFunctionImplDetailsDao().findAll();
            pckgFunFieldDetailsList = new PackageFunctionFieldDetailsDao().findAll();
            fpMainTabDetails = new FPMainTabDetailsDao().findAll();
            fpSubTabDetailsList = new FPSubTabDetailsDao().findAll();
            fpSubTabfunctions = new FPSubTabFunctionDao().findAll();
            pckgFunImplDetailsHashTable = new Hashtable<String, PackageFunctionImplDetails>();
            pckgFunFieldDetailsHashTable = new Hashtable<Integer, List<PackageFunctionFieldDetails>>();
        } catch (IAgentDataAccessException e) {
            logger.error("Exception while initializing DBManager: ", e);
            throw e;
        }
    }

    /**
     * A failed build leaves dbManager null, so the next call tries the database again. The checked
     * exception is wrapped in IllegalStateException for callers.
     */
    public static synchronized DBManager getInstance() throws IllegalStateException {
        try {
            if (dbManager == null)
                dbManager = new DBManager();
        } catch (IAgentDataAccessException e) {
            logger.error("unable to retrieve data from database ", e);
            throw new IllegalStateException("Exception while initializing DBManager: ", e);
        }
        return dbManager;
    }

    /**
     * The old instance is cleared before the rebuild, so a failed rebuild leaves no instance and
     * throws. Callers still holding the old reference keep its stale lists and caches. Properties
     * set on the old instance are not carried over, so getProperties on the new one returns null
     * until setProperties is called again.
     */
    public static synchronized DBManager reInitialize() throws IllegalStateException {
        logger.info("******************************************************************************");
        logger.info("Configuration changes done from admin console. Reinitializing DBManager.");
        logger.info("******************************************************************************");
        dbManager = null;
        return getInstance();
    }

    /**
     * The list match ignores case but the cache key does not. For tab Home and subtab Search the
     * key is "Home-Search"; a later call with home and search misses it, rescans, and adds a
     * second key "home-search" for the same details. Returns the first match in list order, or
     * null. Misses are not cached, so each unknown pair rescans the whole list.
     */
    public synchronized PackageFunctionImplDetails getImplementedClassAndMethod(String tabName, String subTabName) {
        PackageFunctionImplDetails packageFunctionImplDetails;

        PackageFunctionImplDetails pckImplDetails = pckgFunImplDetailsHashTable
                .get(tabName + "-" + subTabName);

        if (pckImplDetails != null) {
            return pckImplDetails;
        } else {
            Iterator<PackageFunctionImplDetails> iter = pckgFunImplDetailsList.iterator();
            while (iter.hasNext()) {
                packageFunctionImplDetails = iter.next();
                PackageFunctionImplMaster packageFunctionImplMaster = packageFunctionImplDetails
                        .getPackageFunctionImplMaster();
                if (packageFunctionImplMaster.getTabName().equalsIgnoreCase(tabName)
                        && packageFunctionImplMaster.getSubTabName().equalsIgnoreCase(subTabName)) {
                    pckgFunImplDetailsHashTable.put(tabName + "-" + subTabName, packageFunctionImplDetails);
                    return packageFunctionImplDetails;
                }
            }
        }
        return null;
    }

    /**
     * Collects every field whose owning impl detail has the given id, in list order, and caches
     * the result. An id with no fields caches and returns an empty list, so later calls for it
     * skip the scan. The returned list is the cached one, so changes a caller makes to it are seen
     * by every later caller.
     */
    public synchronized List<PackageFunctionFieldDetails> getFieldList(int impl_detail_id) {
        PackageFunctionFieldDetails packageFunctionFieldDetails;

        List<PackageFunctionFieldDetails> packageFunctionFieldList;

        List<PackageFunctionFieldDetails> paFieldDetails = pckgFunFieldDetailsHashTable
                .get(impl_detail_id);

        if (paFieldDetails != null) {
            return paFieldDetails;
        } else {
            packageFunctionFieldList = new ArrayList<PackageFunctionFieldDetails>();

            Iterator<PackageFunctionFieldDetails> iter = pckgFunFieldDetailsList.iterator();
            while (iter.hasNext()) {
                packageFunctionFieldDetails = iter.next();
                PackageFunctionImplDetails packageFunctionImplDetails = packageFunctionFieldDetails
                        .getPackageFunctionImplDetails();
                if (packageFunctionImplDetails.getImplDetailId() == impl_detail_id) {
                    packageFunctionFieldList.add(packageFunctionFieldDetails);
                }
            }
            pckgFunFieldDetailsHashTable.put(impl_detail_id, packageFunctionFieldList);
        }
        return packageFunctionFieldList;
    }

    /**
     * Returns the loaded list itself, not a copy; the same holds for the two getters below.
     */
    public synchronized List<FPSubTabFunctions> getSubTabFunctions() {
        return fpSubTabfunctions;
    }

    public synchronized List<FPSubTabDetails> getSubTabsInfo() {
        return fpSubTabDetailsList;
    }

    public synchronized List<FPMainTabDetails> getMainTabsInfo() {
        return fpMainTabDetails;
    }

    public synchronized Properties getProperties() {
        return properties;
    }

    /**
     * Stores the given object on this instance and returns it unchanged.
     */
    public synchronized Properties setProperties(Properties properties) {
        this.properties = properties;
        return properties;
    }

}
