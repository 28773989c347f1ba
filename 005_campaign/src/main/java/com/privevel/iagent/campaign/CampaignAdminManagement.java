/*
 * Administers campaigns and their reasons, turning each failure of a DAO call into a logged
 * GeneralException that carries the cause's message. Inserts and merges first set each reason's
 * back-reference and id, so the cascade from Campaign to its reasons writes the right rows.
 * Deletes come in pairs. The guarded form checks for dependent rows and returns 1 without deleting
 * if any exist, or 0 after deleting. The forced form removes the dependents first and then the
 * entity.
 */
package com.privevel.iagent.campaign;

import com.privevel.iagent.campaign.db.dao.CampaignDao;
import com.privevel.iagent.campaign.exception.GeneralException;
import com.privevel.iagent.campaign.pojo.Campaign;
import com.privevel.iagent.campaign.pojo.CampaignReason;
import com.privevel.iagent.campaign.pojo.CampaignUser;
import com.privevel.iagent.campaign.pojo.CampaignUserReasonRelation;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class CampaignAdminManagement {
	private static Logger log = Logger
			.getLogger(CampaignAdminManagement.class);
	private CampaignDao campaignDao = null;

	public CampaignAdminManagement() {
		this.campaignDao = new CampaignDao();
	}

	public void insertCampaignAndReason(Campaign campaign)
			throws GeneralException {
		// A null id makes the save generate a new key, so a campaign passed in with an existing id
		// is still inserted as a new row.
		campaign.setCampaignId(null);
		Set<CampaignReason> reasonSet = new LinkedHashSet<CampaignReason>();
		Set<CampaignReason> set = campaign.getReasons();

		for (CampaignReason r : set) {
			r.setReasonId(null);
			// The reason's campaign property writes its non-null campaignId column, because
			// Campaign.reasons is only the mapped side.
			r.setCampaign(campaign);
			reasonSet.add(r);
		}
		campaign.setReasons(reasonSet);
		try {
			campaignDao.saveWithTransaction(campaign);

		} catch (Throwable t) {
			log.error("Campaign Save failed ", t);
			throw new GeneralException("Campaign Save failed Due to "
					+ t.getMessage());
		}

	}
	
	public List<Campaign> getCampaignList() throws GeneralException {
		try {
			return campaignDao.reteriveCampaigns();
		} catch (Throwable t) {
			log.error("Exception while getting Campaign list ", t);
			throw new GeneralException("Exception while getting Campaign list. "
					+ t.getMessage());
		}
	}
	
	/**
	 * Returns 1 and leaves the campaign in place when any CampaignUser references it, and returns
	 * 0 after deleting it. For example, a campaign with two users gives 1 and one with none gives
	 * 0.
	 */
	public int deleteCampaign(Campaign campaign) throws GeneralException {
		try {
			List<CampaignUser> list = campaignDao.reteriveCampaignUser(campaign);
			if(list != null && list.size() > 0) {
				return 1;
			}
			campaignDao.deleteWithTransaction(campaign);
			return 0;
		} catch (Throwable t) {
			log.error("Campaign delete failed..", t);
			throw new GeneralException("Campaign delete failed.. Due to : "
					+ t.getMessage());
		}
	}
	
	public void deleteCampaignInAllReference(Campaign campaign) throws GeneralException {
		try {
			List<CampaignUser> list = campaignDao.reteriveCampaignUser(campaign);
			// Users go first because each holds the campaign through a non-null campaignId column;
			// the campaign delete is a separate DAO call made after them.
			campaignDao.deleteCampaignInAllReference(list);
			campaignDao.deleteWithTransaction(campaign);
		} catch (Throwable t) {
			log.error("Exception while Delete Campaing References ", t);
			throw new GeneralException(
					"Exception while Delete Campaing References "
							+ t.getMessage());
		}
	}
	
	/**
	 * Uses the same return codes as deleteCampaign, counting the CampaignUserReasonRelation rows
	 * that point at this reason.
	 */
	public int deleteReason(CampaignReason reason) throws GeneralException {
		try {
			List<CampaignUserReasonRelation> list = campaignDao.reteriveCamUserReasonRelation(reason);
			if(list != null && list.size() > 0) {
				return 1;
			}
			campaignDao.deleteWithTransaction(reason);
			return 0;
		} catch (Throwable t) {
			log.error("Reason Delete failed.", t);
			throw new GeneralException("Reason Delete failed due to "
					+ t.getMessage());
		}
	}
	
	public void deleteReasonInAllReference(CampaignReason reason) throws GeneralException {
		try {
			List<CampaignUserReasonRelation> list = campaignDao.reteriveCamUserReasonRelation(reason);
			campaignDao.deleteReasonInAllReference(list);
			campaignDao.deleteWithTransaction(reason);
		} catch (Throwable t) {
			log.error("Exception while Delete Reason References ", t);
			throw new GeneralException(
					"Exception while Delete Reason References "
							+ t.getMessage());
		}
	}
	
	public void updateAndSaveReason(Campaign campaign) throws GeneralException {
		Set<CampaignReason> reasonSet = new LinkedHashSet<CampaignReason>();
		Set<CampaignReason> set = campaign.getReasons();

		for (CampaignReason r : set) {
			// Unboxes the id, so each reason needs a non-null id, and 0 marks a new reason. With
			// ids 5 and 0, reason 5 is merged onto its row and the other gets a generated id.
			if(r.getReasonId() == 0) {
				r.setReasonId(null);
			}
			r.setCampaign(campaign);
			reasonSet.add(r);
		}
		campaign.setReasons(reasonSet);
		try {
			campaignDao.mergeWithTransaction(campaign);
		} catch (Throwable t) {
			log.error("Campaign Merge failed ", t);
			throw new GeneralException("Campaign Merge failed due to "
					+ t.getMessage());
		}
	}
}
