/*
 * Entry points for the call tagging lookups. Each call creates a new CallTaggingDao and delegates
 * to it. Any throwable is turned into a CallTaggingException whose message is a fixed prefix
 * joined with the original message text.
 */
package com.privevel.iagent.calltagging.rpc;

import com.privevel.iagent.calltagging.dao.CallTaggingDao;
import com.privevel.iagent.calltagging.exception.CallTaggingException;
import com.privevel.iagent.calltagging.pojo.CallTaggingResonSubCategory;
import com.privevel.iagent.calltagging.pojo.CallTaggingResonsCode;

import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class CallTaggingRpc {
    private static Logger log = Logger.getLogger(CallTaggingRpc.class);

    /**
     * Returns every reason code as loaded by the DAO, or throws CallTaggingException if loading
     * fails.
     */
    public List<CallTaggingResonsCode> getReasonCodes() throws CallTaggingException {
        List<CallTaggingResonsCode> reasonCodes= null;
        try {
            CallTaggingDao dao = new CallTaggingDao();
            reasonCodes = dao.reteriveResonsCode();
        } catch (Throwable e) {
            throw new CallTaggingException("Fail to get reason code due to " + e.getMessage());
        }
        return reasonCodes;
    }
    
    /**
     * Returns the subcategory set of the stored reason code whose id matches reason's id.
     */
    public Set<CallTaggingResonSubCategory> getResonSubCategory(CallTaggingResonsCode reason) throws CallTaggingException {
        Set<CallTaggingResonSubCategory> reasonSubCategory= null;
        try {
            CallTaggingDao dao = new CallTaggingDao();
            reasonSubCategory = dao.reasonSubCategory(reason);
        } catch (Throwable e) {
            throw new CallTaggingException("Fail to get all SubCategory due to " + e.getMessage());
        }
        return reasonSubCategory;
    }
}
