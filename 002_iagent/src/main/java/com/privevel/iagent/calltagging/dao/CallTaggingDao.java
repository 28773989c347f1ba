/*
 * Reads the call reason codes and their subcategories through Hibernate HQL queries, using a
 * session from the inherited getSession. Each of the two list methods begins a transaction, loads
 * every row of one entity and commits. The third method looks up one reason code by id and returns
 * that entity's subcategory set. On any failure, each method passes the session to cleanSession if
 * one was obtained, logs the error and rethrows the same throwable.
 */
package com.privevel.iagent.calltagging.dao;

import com.privevel.iagent.calltagging.pojo.CallTaggingResonSubCategory;
import com.privevel.iagent.calltagging.pojo.CallTaggingResonsCode;
import com.privevel.iagent.common.db.dao.IAgentBaseDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class CallTaggingDao extends IAgentBaseDao {
    private static final Logger log = Logger.getLogger(CallTaggingDao.class);

    /**
     * Returns every reason-code row; the list Hibernate builds replaces the empty list created
     * first.
     */
    public List<CallTaggingResonsCode> reteriveResonsCode() throws Throwable {
        List<CallTaggingResonsCode> resonsCode = new ArrayList<CallTaggingResonsCode>();
        Session session = null;
        try {
            session = getSession();
            Transaction tr = session.beginTransaction();
            Query query = session.createQuery("from CallTaggingResonsCode");
            resonsCode = (List<CallTaggingResonsCode>) query.list();
            tr.commit();
        } catch (Throwable e) {
            // session is still null if getSession itself threw, so cleanSession only ever receives
            // a session that was actually obtained.
            if (session != null) {
                cleanSession(session);
            }
            log.error("Reterive CallTaggingResonsCode Exception : ", e);
            throw e;
        }
        return resonsCode;
    }

    /**
     * Works the same way as reteriveResonsCode, but loads every subcategory row regardless of its
     * reason code.
     */
    public List<CallTaggingResonSubCategory> reteriveResonSubCategory() throws Throwable {
        List<CallTaggingResonSubCategory> subCategories = new ArrayList<CallTaggingResonSubCategory>();
        Session session = null;
        try {
            session = getSession();
            Transaction tr = session.beginTransaction();
            Query query = session.createQuery("from CallTaggingResonSubCategory");
            subCategories = (List<CallTaggingResonSubCategory>) query.list();
            tr.commit();
        } catch (Throwable e) {
            if (session != null) {
                cleanSession(session);
            }
            log.error("Reterive CallTaggingResonSubCategory Exception : ", e);
            throw e;
        }
        return subCategories;
    }

    /**
     * Only the id of the argument is used: the argument is reassigned to the entity loaded for
     * that id, and that entity's subcategory set is returned.
     */
    public Set<CallTaggingResonSubCategory> reasonSubCategory(CallTaggingResonsCode reasonCode) throws Throwable {
        Session session = null;
        Set<CallTaggingResonSubCategory> callTaggingReasonSubCategory = null;
        try {
            session = getSession();
            String queryString = "from CallTaggingResonsCode as model where model.id=:id ORDER BY model.id";
            Query query = session.createQuery(queryString);
            query.setParameter("id", reasonCode.getId());
            reasonCode = (CallTaggingResonsCode) query.uniqueResult();
            callTaggingReasonSubCategory = reasonCode.getSubCategory();

        } catch (Throwable e) {
            if (session != null) {
                cleanSession(session);
            }
            log.error("Reterive reasonSubCategory Exception : ", e);
            throw e;
        }
        return callTaggingReasonSubCategory;
    }


}
