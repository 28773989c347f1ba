/*
 * Covers the agent desktop destinations. These are database login and logout with role rights and
 * audit rows, ICM user validation, call tagging reason codes and history, security questions and
 * their saved result, follow-ups, and the module list of an application. Each test works on its
 * own users, customers and rows, numbered 440 to 471. Each checks RPC replies and, through
 * AppServer.column or update, the iagent and iagent_logging tables directly.
 */
package com.privevel.iagent.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import com.privevel.iagent.admin.authentication.LoginResult;
import com.privevel.iagent.admin.pojo.RoleBean;
import com.privevel.iagent.admin.pojo.UserBean;
import com.privevel.iagent.admin.pojo.UserRoleMap;
import com.privevel.iagent.admin.pojo.UserRoleMapId;
import com.privevel.iagent.calltagging.pojo.CallTaggingResonSubCategory;
import com.privevel.iagent.calltagging.pojo.CallTaggingResonsCode;
import com.privevel.iagent.gui.followup.pojo.FolloupPojo;
import com.privevel.iagent.gui.general.pojo.ClientModuleObject;
import com.privevel.iagent.gui.security.SQGroupListObject;
import com.privevel.iagent.gui.security.SQGroupObject;
import com.privevel.iagent.gui.security.SecurityQuestionResult;
import com.privevel.iagent.logging.pojo.CategorySelection;

import flex.messaging.io.ObjectProxy;

/** Jobs 3, 9, 10, 11 and 13: agent login, call tagging, security questions, follow-ups, module list. */
public class DesktopAgentIT {

	@SuppressWarnings("unchecked")
	@Test
	public void anAgentLogsInWithItsRightsIsRefusedAWrongPasswordAndLogsOut() throws Exception {
		UserBean user = new UserBean();
		user.setUserId("agent440");
		user.setPassword("secret440");
		user.setFirstName("Agent440");
		AppServer.call("RoleRightsManagerRPC.createUser", user);
		// Reading the user back by first name gives its database id; get(0) takes the first match.
		user = ((List<UserBean>) AppServer.call("RoleRightsManagerRPC.getUsers", "Agent440", 0)).get(0);
		RoleBean role = new RoleBean();
		// Only the role id is set; updateUserRole gets the user's id and a one-element mapping
		// list.
		role.setRoleId(581);
		UserRoleMapId mapId = new UserRoleMapId();
		mapId.setUserBean(user);
		mapId.setRoleBean(role);
		UserRoleMap map = new UserRoleMap();
		map.setId(mapId);
		AppServer.call("RoleRightsManagerRPC.updateUserRole", user.getId(), new ArrayList<UserRoleMap>(Collections.singletonList(map)));

		LoginResult result = (LoginResult) AppServer.call("IAgentDBLogin.login", "agent440", "secret440", "127.0.0.1");
		// The correct password gives status 1, with View accounts 591 as the first financial
		// package right.
		assertEquals(1, result.getStatus());
		assertEquals("View accounts 591", result.getFinancialPackageRights().get(0).getFunctionName());
		try {
			AppServer.call("IAgentDBLogin.login", "agent440", "wrong", "127.0.0.1");
			fail("a wrong password logs in");
		} catch (Exception refused) {
			// The Java client sees only a fault message, so the server's exception type is checked
			// by its name in that message.
			assertTrue(refused.getMessage().contains("IAgentAuthenticationException"));
		}
		assertEquals(Boolean.TRUE, AppServer.call("IAgentDBLogin.makeLogout", "agent440", "0"));
		// the audit rows are written on the event thread, after the call answers
		List<Object> audit = null;
		// Polls up to 50 times 100 ms apart, about five seconds, until two rows exist; exactly
		// LOGIN then LOGOUT in id order is then expected.
		for (int i = 0; i < 50 && (audit == null || audit.size() < 2); i++, Thread.sleep(100)) {
			audit = AppServer.column("iagent_logging", "select action from user_audit where user_id = ? order by id", user.getId());
		}
		assertEquals(List.<Object>of("LOGIN", "LOGOUT"), audit);
	}

	@Test
	public void anIcmUserIsValidatedUnlessItsAccountIsDisabled() throws Exception {
		// Fixed ids rely on the databases that AppServer.start recreated at the start of the run;
		// the two users differ only in their enable column.
		AppServer.update("iagent", "insert into users (id, datecreated, enable, firstname, userid, usertype) values (470, now(), 0, 'Icm470', 'icm470', 1), (471, now(), 1, 'Icm471', 'icm471', 1)");
		LoginResult enabled = (LoginResult) AppServer.call("IAgentDBLogin.getICMUserRights", "icm470");
		// icm470 is answered with status 0 and its user, icm471 with status 1 and the reason
		// ACCOUNT_DISABLED.
		assertEquals(0, enabled.getStatus());
		assertEquals("icm470", enabled.getUser().getUserId());
		LoginResult disabled = (LoginResult) AppServer.call("IAgentDBLogin.getICMUserRights", "icm471");
		assertEquals(1, disabled.getStatus());
		assertEquals("ACCOUNT_DISABLED", disabled.getReason());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void reasonCodesAndSubCategoriesAreListedAndATaggingIsSaved() throws Exception {
		CallTaggingResonsCode billing = null;
		// Keeps the last reason code whose English category name is Billing, or null if none is.
		for (CallTaggingResonsCode code : (List<CallTaggingResonsCode>) AppServer.call("CallTaggingRpc.getReasonCodes")) {
			if ("Billing".equals(code.getCategoryNameEng())) {
				billing = code;
			}
		}
		Collection<CallTaggingResonSubCategory> subs = (Collection<CallTaggingResonSubCategory>) AppServer.call("CallTaggingRpc.getResonSubCategory", billing);
		assertEquals(2, subs.size());

		CategorySelection selection = new CategorySelection();
		selection.setSubCategorySelections("551,552");
		// Only the sub-category text 551,552 is set; exactly one history row with it must then
		// exist.
		AppServer.call("FPLoggerRpc.saveCallTaggingHistory", selection);
		assertEquals(1, AppServer.column("iagent_logging", "select id from call_tagging_history where sub_category_selections = '551,552'").size());
	}

	@Test
	public void securityQuestionsAreGivenForEachCustomerAndAResultIsSaved() throws Exception {
		for (String customer : new String[] {"C450", "C451"}) {
			// The ObjectProxy carries the call details as a plain AMF object holding only
			// customerId.
			ObjectProxy callDetails = new ObjectProxy();
			callDetails.put("customerId", customer);
			SQGroupListObject groups = (SQGroupListObject) AppServer.call("SecurityQuestionHandler.getSecurityQuestions", customer, callDetails);
			assertEquals(3, groups.getTotalMnimumAnswerRequired());
			assertEquals(2, groups.getSqGroupObjectList().size());
			for (SQGroupObject group : groups.getSqGroupObjectList()) {
				// The first question of each of the two groups must offer the same two answers.
				assertEquals(List.of("AAAAAAAAA", "BBBBBBBBB"), group.getSQObjectList().get(0).getAnswerTextList());
			}
		}
		SecurityQuestionResult result = new SecurityQuestionResult();
		result.setAgentId("agent450");
		result.setCustomerId("C450");
		result.setResult(" TRUE ");
		AppServer.call("FPLoggerRpc.saveSecurityQuestionResult", result);
		// The padded text TRUE is stored as Pass for C450.
		assertEquals("Pass", AppServer.column("iagent", "select result from security_question_result where customerId = 'C450'").get(0));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void followUpsAreSavedUpdatedAndListedPendingAndDone() throws Exception {
		FolloupPojo followUp = new FolloupPojo();
		followUp.setAgentId("agent460");
		followUp.setCallID("call460");
		followUp.setCustomerId("C460");
		followUp.setFollowupText("call back tomorrow");
		assertEquals("success", AppServer.call("FollowUpHandler.saveFollowUp", followUp));
		List<FolloupPojo> pending = (List<FolloupPojo>) AppServer.call("FollowUpHandler.getFollowUpDetails", "agent460");
		assertEquals("call back tomorrow", pending.get(0).getFollowupText());

		// Status 1 moves the follow-up from the pending list of agent460 to its done list.
		pending.get(0).setStatus(1);
		AppServer.call("FollowUpHandler.updateFollowUps", new ArrayList<FolloupPojo>(pending));
		assertEquals(0, ((List<FolloupPojo>) AppServer.call("FollowUpHandler.getFollowUpDetails", "agent460")).size());
		List<FolloupPojo> done = (List<FolloupPojo>) AppServer.call("FollowUpHandler.getDoneFollowUpDetails", "agent460");
		assertEquals("call460", done.get(0).getCallID());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void theModuleListOfAnApplicationListsItsPackages() throws Exception {
		List<ClientModuleObject> modules = (List<ClientModuleObject>) AppServer.call("ClientModuleListRPC.getClientModuleList", "inbound");
		List<String> names = new ArrayList<String>();
		for (ClientModuleObject module : modules) {
			// Each module is flattened to name=url, so one contains check covers both values.
			names.add(module.getName() + "=" + module.getUrl());
		}
		assertTrue(names.toString(), names.contains("FINANCIAL=financial"));
		// MariaDB returns count(*) as a Long, so the list size is widened to long for equals to
		// match.
		assertEquals(AppServer.column("iagent", "select count(*) from package where app_name = 'inbound'").get(0), (long) modules.size());
	}
}
