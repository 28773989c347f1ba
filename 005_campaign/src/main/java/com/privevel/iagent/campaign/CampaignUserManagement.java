/*
 * Lists campaigns and saves a CampaignUser with its reason relations through its own CampaignDao,
 * logging any DAO failure and rethrowing it as a GeneralException. Saving clears the ids of the
 * user and of each relation, so every row is inserted with a generated key. It relies on the
 * cascade from the user to its relations.
 */
package com.privevel.iagent.campaign;

import com.privevel.iagent.campaign.db.dao.CampaignDao;
import com.privevel.iagent.campaign.exception.GeneralException;
import com.privevel.iagent.campaign.pojo.Campaign;
import com.privevel.iagent.campaign.pojo.CampaignUser;
import com.privevel.iagent.campaign.pojo.CampaignUserReasonRelation;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class CampaignUserManagement {
	private static Logger log = Logger.getLogger(CampaignUserManagement.class);
	private CampaignDao campaignDao = null;
	
	public CampaignUserManagement() {
		this.campaignDao = new CampaignDao();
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
	
	public void saveCampignUser(CampaignUser campaignUser) throws GeneralException{
		// A null id forces an insert with a generated key, even if the caller passed an existing
		// id.
		campaignUser.setCampaignUserId(null);

		Set<CampaignUserReasonRelation> relationSet = new LinkedHashSet<CampaignUserReasonRelation>();
		Set<CampaignUserReasonRelation> set = campaignUser.getCamUserReasonRelations();

		// Each relation must reference this user, because its campaignUserId column is non-null.
		for (CampaignUserReasonRelation r : set) {
			r.setId(null);
			r.setCampaignUser(campaignUser);
			relationSet.add(r);
		}
		campaignUser.setCamUserReasonRelations(relationSet);
		
		try {
			// One save writes the user and, through the cascade on camUserReasonRelations, every
			// relation in the rebuilt set.
			campaignDao.saveWithTransaction(campaignUser);
		}catch (Throwable t) {
			log.error("Campaign User Save failed ", t);
			throw new GeneralException("Campaign User Save failed Due to "
					+ t.getMessage());
		}
	}
}
