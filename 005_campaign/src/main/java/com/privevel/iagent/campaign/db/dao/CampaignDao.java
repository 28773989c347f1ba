/*
 * Runs Hibernate reads and bulk deletes for campaigns, campaign users and user-reason relations,
 * using sessions from IAgentBaseDao. The manager classes call a lookup here first, such as the
 * users of a campaign. They then either use the list to refuse a delete or pass it back to a
 * delete method here before removing the parent. Errors are logged and the original Throwable is
 * rethrown, and the managers wrap it.
 */
package com.privevel.iagent.campaign.db.dao;

import com.privevel.iagent.campaign.pojo.Campaign;
import com.privevel.iagent.campaign.pojo.CampaignReason;
import com.privevel.iagent.campaign.pojo.CampaignUser;
import com.privevel.iagent.campaign.pojo.CampaignUserReasonRelation;
import com.privevel.iagent.common.db.dao.IAgentBaseDao;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Each method opens its own session and transaction and commits before returning. On failure the
 * transaction is rolled back, the session is passed to cleanSession and the error is rethrown.
 */
public class CampaignDao extends IAgentBaseDao{
	private static final Logger log = Logger.getLogger(CampaignDao.class);
	/**
	 * Loads every Campaign row; unlike the other methods here, success does not pass the session
	 * to cleanSession.
	 */
	public List<Campaign> reteriveCampaigns() throws Throwable {
		List<Campaign> result = new ArrayList<Campaign>();
		Session session = null;
		Transaction t = null;
		try {
			session = getSession();
			t = session.beginTransaction();
			result = session.createQuery("from Campaign").list();
			t.commit();
		} catch (Throwable e) {
			if (t != null && t.isActive())
				t.rollback();
			if (session != null)
				cleanSession(session);
			log.error("Reterive Campaigns Exception : ", e);
			throw e;
		}
		return result;
	}
	
	public List<CampaignUser> reteriveCampaignUser(Campaign campaign) throws Throwable {
		
		List<CampaignUser> result = new ArrayList<CampaignUser>();
		Session session = null;
		Transaction t = null;
		try {
			session = getSession();
			t = session.beginTransaction();
			// Binds the campaign entity to the single positional parameter at index 0, and
			// Hibernate matches it by the campaign's id. No match yields an empty list.
			Query query = session.createQuery("from CampaignUser as model where model.campaign = ?");
			query.setParameter(0, campaign);
			result = query.list();
			t.commit();
			// A committed transaction is no longer active, so this branch releases the session
			// after a normal commit.
			if (!t.isActive())
				cleanSession(session);
		} catch (Throwable e) {
			if (t != null && t.isActive())
				t.rollback();
			if (session != null)
				cleanSession(session);
			log.error(
					"Exception while Reteriveing Campaign User by Campain id ",
					e);
			throw e;
		}
		return result;
	}
	
	/**
	 * Deletes all users in the list in one transaction, so either every delete commits or the
	 * rollback undoes them. An empty list commits with no change. A null list throws inside the
	 * try, so it is rolled back and rethrown. The cascade on CampaignUser.camUserReasonRelations
	 * carries each delete to that user's relations.
	 */
	public void deleteCampaignInAllReference(List<CampaignUser> list)
			throws Throwable {
		Session session = null;
		Transaction t = null;
		try {
			session = getSession();
			t = session.beginTransaction();
			for (CampaignUser u : list) {
				session.delete(u);
			}
			t.commit();
			if (!t.isActive()) {
				cleanSession(session);
			}
		} catch (Throwable e) {
			if (t != null && t.isActive())
				t.rollback();
			if (session != null) {
				cleanSession(session);
			}
			// Logged at info level, while the read methods log at error.
			log.info("Campaign All Reference Delete Failed : "
					+ e.getLocalizedMessage());
			throw e;
		}
	}
	
	public List<CampaignUserReasonRelation> reteriveCamUserReasonRelation(
			CampaignReason reason) throws Throwable {
		List<CampaignUserReasonRelation> result = new ArrayList<CampaignUserReasonRelation>();
		Session session = null;
		Transaction t = null;
		try {
			session = getSession();
			t = session.beginTransaction();
			Query query = session
					.createQuery("from CampaignUserReasonRelation as model where model.reason = ?");
			query.setParameter(0, reason);
			result = query.list();
			t.commit();
			if (!t.isActive()) {
				cleanSession(session);
			}
		} catch (Throwable e) {
			if (t != null && t.isActive())
				t.rollback();
			if (session != null) {
				cleanSession(session);
			}
			log.error(
					"Exception while Reteriveing Campaign User Reason Relation ",
					e);
			throw e;
		}
		return result;
	}
	
	/**
	 * Follows the same single-transaction rule as deleteCampaignInAllReference, applied to
	 * relation rows; the referenced reasons and users are left in place.
	 */
	public void deleteReasonInAllReference(
			List<CampaignUserReasonRelation> list) throws Throwable {
		Session session = null;
		Transaction t = null;
		try {
			session = getSession();
			t = session.beginTransaction();
			for (CampaignUserReasonRelation r : list) {
				session.delete(r);
			}
			t.commit();
			if (!t.isActive()) {
				cleanSession(session);
			}
		} catch (Throwable e) {
			if (t != null && t.isActive())
				t.rollback();
			if (session != null) {
				cleanSession(session);
			}
			log.info("Reason All Reference Delete Failed : "
					+ e.getLocalizedMessage());
			throw e;
		}
	}
}
