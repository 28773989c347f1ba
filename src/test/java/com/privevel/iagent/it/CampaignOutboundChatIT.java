/*
 * Drives the outbound, campaign administration, campaign user and chat destinations through
 * AppServer.call and checks the replies. For outbound results it also checks the iagent table
 * itself via AppServer.column. Each test uses its own names and ids (C300, Campaign 301/302,
 * A300/A301). The campaign user test expects Campaign 300 with at least one reason to be listed
 * already.
 */
package com.privevel.iagent.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import org.junit.Test;

import com.privevel.iagent.campaign.pojo.Campaign;
import com.privevel.iagent.campaign.pojo.CampaignReason;
import com.privevel.iagent.campaign.pojo.CampaignUser;
import com.privevel.iagent.campaign.pojo.CampaignUserReasonRelation;
import com.privevel.iagent.chat.util.Agent;
import com.privevel.iagent.outbound.pojo.OutboundResult;

/** Jobs 12, 24, 25 and 26: outbound results, campaigns and reasons, campaign users, chat presence. */
public class CampaignOutboundChatIT {

	@Test
	public void outboundResultIsSavedThenMergedIntoTheSameRow() throws Exception {
		String[] first = saveOutboundAndReadRows();
		// More than a second passes, so even a call time kept to whole seconds differs between the
		// two saves.
		Thread.sleep(1100);
		String[] second = saveOutboundAndReadRows();
		// Both saves leave one row with the same id but a newer call time, so the second save with
		// id 0 updated the first row instead of inserting another.
		assertEquals("1", first[0]);
		assertEquals("1", second[0]);
		assertEquals(first[1], second[1]);
		assertNotEquals(first[2], second[2]);
	}

	/** Saves C300/555300/Outbound 300 as the client sends it (id 0) and returns count, id, call time. */
	private static String[] saveOutboundAndReadRows() throws Exception {
		OutboundResult result = new OutboundResult();
		result.setId(0);
		result.setCustomerNo("C300");
		result.setContactNo("555300");
		result.setCampaignName("Outbound 300");
		AppServer.call("OutboundRpc.saveOutBoundResult", result);
		String where = " from outbound_result where customer_no = 'C300'";
		// Three separate queries are run; String.valueOf turns a null max into the text null.
		return new String[] { String.valueOf(AppServer.column("iagent", "select count(*)" + where).get(0)),
				String.valueOf(AppServer.column("iagent", "select max(id)" + where).get(0)),
				String.valueOf(AppServer.column("iagent", "select max(call_time)" + where).get(0)) };

	}

	@Test
	public void campaignsAndReasonsAreInsertedListedMergedAndDeleted() throws Exception {
		Campaign campaign = new Campaign(null, "Campaign 301", new Date());
		// New reasons carry null ids here, while the Busy reason later added to the saved campaign
		// carries id 0.
		campaign.getReasons().add(new CampaignReason(null, null, "Call back"));
		campaign.getReasons().add(new CampaignReason(null, null, "Wrong number"));
		AppServer.call("CampaignAdminManagement.insertCampaignAndReason", campaign);
		Campaign saved = find("CampaignAdminManagement", "Campaign 301");
		assertEquals(2, saved.getReasons().size());

		saved.setCampaignName("Campaign 302");
		saved.getReasons().add(new CampaignReason(0, null, "Busy"));
		AppServer.call("CampaignAdminManagement.updateAndSaveReason", saved);
		Campaign merged = find("CampaignAdminManagement", "Campaign 302");
		// The renamed campaign keeps its id and now has three reasons, so updateAndSaveReason
		// merged the changes and added Busy.
		assertEquals(saved.getCampaignId(), merged.getCampaignId());
		assertEquals(3, merged.getReasons().size());

		CampaignReason reason = merged.getReasons().iterator().next();
		// The numeric reply is compared as a double, 0.0 for a reason and a campaign no user
		// refers to.
		assertEquals(0.0, AppServer.call("CampaignAdminManagement.deleteReason", reason));
		Campaign left = find("CampaignAdminManagement", "Campaign 302");
		assertEquals(2, left.getReasons().size());
		assertEquals(0.0, AppServer.call("CampaignAdminManagement.deleteCampaign", left));
		assertNull(find("CampaignAdminManagement", "Campaign 302"));
	}

	@Test
	public void campaignUserWithReasonsIsSavedAndKeepsItsCampaignAndReasonInUse() throws Exception {
		Campaign campaign = find("CampaignUserManagement", "Campaign 300");
		CampaignReason reason = campaign.getReasons().iterator().next();
		CampaignUser user = new CampaignUser(null, campaign, "CALL300", "C300", "agent300", "none", new Date());
		user.getCamUserReasonRelations().add(new CampaignUserReasonRelation(null, reason, null));
		AppServer.call("CampaignUserManagement.saveCampignUser", user);

		// With the new user referring to them, both deletes answer 1.0 instead of the 0.0 seen for
		// unused ones; deleteCampaignInAllReference is then expected to remove the campaign from
		// the list.
		assertEquals(1.0, AppServer.call("CampaignAdminManagement.deleteCampaign", campaign));
		assertEquals(1.0, AppServer.call("CampaignAdminManagement.deleteReason", reason));
		AppServer.call("CampaignAdminManagement.deleteCampaignInAllReference", campaign);
		assertNull(find("CampaignUserManagement", "Campaign 300"));
	}

	@SuppressWarnings("unchecked")
	private static Campaign find(String destination, String name) throws Exception {
		// Fetches a fresh list for each lookup and answers the first campaign with exactly that
		// name, or null.
		for (Campaign c : (List<Campaign>) AppServer.call(destination + ".getCampaignList")) {
			if (name.equals(c.getCampaignName())) {
				return c;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Test
	public void pushedAgentsShareOneListAndAStateChangeUpdatesInPlace() throws Exception {
		// A300 entered Ready 90 s ago; the list from the second push still holds it, so agents
		// pushed on separate connections end up in one list.
		AppServer.call("ChatModuleRpc.pushAgentAndGetAgentNewList", agent("A300", "Ready", 90 * 1000L));
		List<Agent> list = (List<Agent>) AppServer.call("ChatModuleRpc.pushAgentAndGetAgentNewList",
				agent("A301", "Talking", 0));
		int at = indexOf(list, "A300");
		assertTrue(at >= 0 && indexOf(list, "A301") >= 0);
		// 90 s formats as 00:01:30; 31 is allowed for a second passing between building the agent
		// and the server computing the duration.
		assertTrue(list.get(at).getStateDuration().matches("00:01:3[01]"));

		List<Agent> changed = (List<Agent>) AppServer.call("ChatModuleRpc.changeAgentStateAndGetNewList",
				agent("A300", "NotReady", 3661 * 1000L));
		// Same size and same index mean the state change replaced A300 in place rather than adding
		// an entry.
		assertEquals(list.size(), changed.size());
		assertEquals(at, indexOf(changed, "A300"));
		assertEquals("NotReady", changed.get(at).getAgentState());
		assertTrue(changed.get(at).getStateDuration().matches("01:01:0[12]"));
	}

	private static Agent agent(String id, String state, long inStateMillis) {
		Agent agent = new Agent();
		agent.setAgentID(id);
		agent.setAgentState(state);
		// The state change time is set inStateMillis in the past, so the server sees the agent as
		// having been in that state for that long.
		agent.setStateChangeDateTime(System.currentTimeMillis() - inStateMillis);
		return agent;
	}

	private static int indexOf(List<Agent> list, String id) {
		for (int i = 0; i < list.size(); i++) {
			if (id.equals(list.get(i).getAgentID())) {
				return i;
			}
		}
		return -1;
	}
}
