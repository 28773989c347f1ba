/*
 * Drives the admin console of a running server through AppServer.call, which takes a remote method
 * as "Service.method" plus its arguments. The checks cover the answers, the iagent-config.xml file
 * on disk and the messaging table. Tests that change shared settings read the old value first and
 * put it back in a finally block, so later tests start from the same state. The broadcast test
 * opens its own AMF polling connection as agent600.
 */
package com.privevel.iagent.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import com.privevel.iagent.admin.pojo.AdminAuthenticationResultHolder;
import com.privevel.iagent.admin.pojo.AdminPasswordChangeResponse;
import com.privevel.iagent.admin.pojo.AdminRights;
import com.privevel.iagent.admin.pojo.AdminUserRights;
import com.privevel.iagent.admin.pojo.AdminUserRightsId;
import com.privevel.iagent.admin.pojo.AdminUsers;
import com.privevel.iagent.admin.pojo.InfoObject;
import com.privevel.iagent.admin.pojo.MessagePOJO;
import com.privevel.iagent.admin.pojo.ReasonCodeObject;
import com.privevel.iagent.common.db.pojo.Package;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplDetails;
import com.privevel.iagent.common.pojo.DataObject;
import com.privevel.iagent.gui.general.pojo.CallVariable;
import com.privevel.iagent.gui.general.pojo.FieldObject;

import flex.messaging.io.SerializationContext;
import flex.messaging.io.amf.client.AMFConnection;
import flex.messaging.messages.CommandMessage;
import flex.messaging.messages.Message;
import flex.messaging.util.UUIDUtils;
import flex.messaging.validators.ClassDeserializationValidator;

/** Jobs 18-23: the admin console. */
public class AdminConsoleIT {

	/**
	 * Checks login, the package filter and password change for an admin: a wrong password answers
	 * null rather than throwing, and after a good change only the new password works.
	 */
	@Test
	public void adminLogsInBehindThePackageCheckAndChangesPassword() throws Exception {
		AdminAuthenticationResultHolder ok = (AdminAuthenticationResultHolder) AppServer.call("IAgentAdminRPC.validate", "admin", "admin");
		assertEquals("admin", ok.getAdminUsers().getUserId());
		List<String> names = new ArrayList<String>();
		for (Package p : ok.getAdminPackages()) {
			names.add(p.getPackageName());
		}
		// Exactly one package, named Ticketing, must reach the admin.
		assertEquals(Collections.singletonList("Ticketing"), names);
		assertNull(AppServer.call("IAgentAdminRPC.validate", "admin", "wrong"));

		AdminPasswordChangeResponse refused = (AdminPasswordChangeResponse) AppServer.call("IAgentAdminRPC.updatePassword", "pwd600", "wrong", "new600");
		assertFalse(refused.isPasswordChanged());
		loginsStillWork();
		AdminPasswordChangeResponse changed = (AdminPasswordChangeResponse) AppServer.call("IAgentAdminRPC.updatePassword", "pwd600", "admin", "new600");
		assertTrue(changed.isPasswordChanged());
		assertNull(AppServer.call("IAgentAdminRPC.validate", "pwd600", "admin"));
		assertEquals("pwd600", ((AdminAuthenticationResultHolder) AppServer.call("IAgentAdminRPC.validate", "pwd600", "new600")).getAdminUsers().getUserId());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void adminUsersAreManagedWithTheirRights() throws Exception {
		AdminUsers user = new AdminUsers();
		user.setUserId("usr600");
		user.setPassword("secret");
		assertTrue((Boolean) AppServer.call("AdminRightsManagerRpc.createUser", user));
		// The partial id usr6 finds usr600, so getUsers matches on part of the id; the count of 1
		// also needs no other stored id to match.
		assertEquals(1, ((List<AdminUsers>) AppServer.call("AdminRightsManagerRpc.getUsers", "usr6")).size());
		assertTrue(((List<AdminUsers>) AppServer.call("AdminRightsManagerRpc.getAllUsers")).size() >= 2);
		assertNotNull(AppServer.call("IAgentAdminRPC.validate", "usr600", "secret"));
		// A new user has none of the three rights, so all three are listed as not assigned.
		assertEquals(3, ((List<AdminRights>) AppServer.call("AdminRightsManagerRpc.getRightsNotAssined", "usr600", "admin")).size());

		user = ((List<AdminUsers>) AppServer.call("AdminRightsManagerRpc.getUsers", "usr600")).get(0);
		AdminUserRightsId id = new AdminUserRightsId();
		id.setUserId("usr600");
		id.setRightId(602);
		// Replaces the user's right set with one entry for right 602, which the assertion below
		// expects to be named Desktop settings.
		user.setAdminUserRightses(new HashSet<AdminUserRights>(Collections.singleton(new AdminUserRights(id, user, null))));
		assertTrue((Boolean) AppServer.call("AdminRightsManagerRpc.updateUser", user));
		List<AdminUserRights> rights = (List<AdminUserRights>) AppServer.call("AdminRightsManagerRpc.getAdminUsersRights", "usr600", "admin");
		assertEquals(1, rights.size());
		assertEquals("Desktop settings", rights.get(0).getAdminRights().getName());
		// Three rights minus the one assigned leaves two unassigned, while getAllRights still
		// counts all three.
		assertEquals(2, ((List<AdminRights>) AppServer.call("AdminRightsManagerRpc.getRightsNotAssined", "usr600", "admin")).size());
		assertEquals(3, ((List<AdminRights>) AppServer.call("AdminRightsManagerRpc.getAllRights", "admin")).size());

		// deleteUser answers the number of users removed: 1 the first time, 0 once the user is
		// already gone.
		assertEquals(1, ((Number) AppServer.call("AdminRightsManagerRpc.deleteUser", "usr600")).intValue());
		assertTrue(((List<AdminUsers>) AppServer.call("AdminRightsManagerRpc.getUsers", "usr600")).isEmpty());
		assertEquals(0, ((Number) AppServer.call("AdminRightsManagerRpc.deleteUser", "usr600")).intValue());
		loginsStillWork();
	}

	@Test
	public void giAndLxcSettingsAreSavedWithFieldPrioritiesAndReadBack() throws Exception {
		assertEquals("com.privevel.iagent.gui.general.abstrct.IGIData", AppServer.call("IAgentAdminRPC.getGIBaseAbstractClass"));
		assertEquals("com.privevel.iagent.gui.general.abstrct.ILXCData", AppServer.call("IAgentAdminRPC.getLXCBaseAbstractClass"));
		// Each field is given as name, priority0, priority1; the expected text is each
		// FieldObject's toString, sorted, such as var1|true|false|null.
		settingsRoundTrip("GI", "com.privevel.iagent.impl.DefaultGIDataImpl", fields("var1", true, false, "var2", false, true),
				"[var1|true|false|null, var2|false|true|null]");
		settingsRoundTrip("LXC", "com.privevel.iagent.impl.DefaultLastXCallswithCommentsImpl", fields("ani", true, true), "[ani|true|true|null]");
	}

	/** Saves a tab's settings, reads them back both ways, then puts back what the tab had. */
	private static void settingsRoundTrip(String tab, String impl, ArrayList<FieldObject> fields, String expected) throws Exception {
		// Read first so the finally block can restore both the class name and the field list.
		InfoObject before = (InfoObject) AppServer.call("IAgentAdminRPC.get" + tab + "Settings");
		try {
			assertEquals("success", AppServer.call("IAgentAdminRPC.save" + tab + "ImplementedClassSettings", impl, fields));
			InfoObject info = (InfoObject) AppServer.call("IAgentAdminRPC.get" + tab + "Settings");
			assertEquals(impl, info.getImplementedClassName());
			assertEquals(expected, sorted(info.getFieldDetailList()));
			// The generic getSettings, given GI_TAB or LXC_TAB in both arguments, must answer the
			// same fields as the tab's own getter.
			assertEquals(expected, sorted(((InfoObject) AppServer.call("IAgentAdminRPC.getSettings", tab + "_TAB", tab + "_TAB")).getFieldDetailList()));
		} finally {
			// Restores even when an assertion above fails; the answer of this save is not checked.
			AppServer.call("IAgentAdminRPC.save" + tab + "ImplementedClassSettings", before.getImplementedClassName(), before.getFieldDetailList());
		}
	}

	/**
	 * Saves var1 as a priority1-only GI field, asks for the GI data of a call with ANI 5550600 and
	 * checks that only var1 is shown, holding that ANI.
	 */
	@Test
	public void aDesktopGICallShowsTheSavedFields() throws Exception {
		InfoObject before = (InfoObject) AppServer.call("IAgentAdminRPC.getGISettings");
		AppServer.call("IAgentAdminRPC.saveGIImplementedClassSettings", "com.privevel.iagent.impl.DefaultGIDataImpl", fields("var1", false, true));
		DataObject shown;
		try {
			shown = (DataObject) AppServer.call("GIDataRPC.getGIData", new ArrayList<CallVariable>(Collections.singletonList(variable("ANI", "5550600"))), "600");
		} finally {
			// Settings are restored before any assertion runs, so a failing check cannot leave the
			// GI tab changed.
			AppServer.call("IAgentAdminRPC.saveGIImplementedClassSettings", before.getImplementedClassName(), before.getFieldDetailList());
		}
		assertEquals(1, shown.getPriority1().size());
		assertEquals("var1", shown.getPriority1().get(0).getKey());
		assertEquals("5550600", shown.getPriority1().get(0).getValue());
		assertTrue(shown.getPriority0().isEmpty());
	}

	/**
	 * Each save is checked by reading iagent-config.xml from the webapp folder, not through a
	 * getter.
	 */
	@Test
	public void desktopConfigEditsChangeTheConfigXml() throws Exception {
		AppServer.call("IAgentAdminRPC.saveCtiButtons", new ArrayList<String>(Arrays.asList("hold")));
		String xml = configXml();
		// Only hold was sent, so hold is present and answer, left out, is marked not present.
		assertTrue(xml.contains("name=\"hold\" present=\"true\"") && xml.contains("name=\"answer\" present=\"false\""));
		AppServer.call("IAgentAdminRPC.saveCtiButtons", new ArrayList<String>());
		// (?s) lets the dot cross line breaks, so the pattern finds a button with present="true"
		// anywhere in the file; none may remain after an empty save.
		assertFalse(configXml().matches("(?s).*<button name=\"\\w+\" present=\"true\".*"));

		AppServer.call("IAgentAdminRPC.saveNotReadyReasonCodes", new ArrayList<ReasonCodeObject>(Arrays.asList(code("7", "Meeting"))));
		AppServer.call("IAgentAdminRPC.saveLogoutReasonCodes", new ArrayList<ReasonCodeObject>(Arrays.asList(code("9", "Sick"), code("10", "Home"))));
		AppServer.call("IAgentAdminRPC.enableReasonCodes", false);
		// Whitespace runs are folded into single spaces, so the checks below do not depend on the
		// indentation or line breaks in the written file.
		xml = configXml().replaceAll("\\s+", " ");
		assertTrue(xml, xml.contains("<reasonCode present=\"false\">"));
		assertTrue(xml, xml.contains("<notReadyReasonCode> <code key=\"7\" value=\"Meeting\"/></notReadyReasonCode>"));
		assertTrue(xml, xml.contains("<code key=\"9\" value=\"Sick\"/><code key=\"10\" value=\"Home\"/>"));

		AppServer.call("IAgentAdminRPC.updateMiscConfiguration", new ArrayList<ReasonCodeObject>(Arrays.asList(
				code("stats", "false"), code("getfocusonnewcall", "false"), code("securityQuestion", "false"))));
		xml = configXml();
		// messageBar was not sent, and the test expects it to read present="true" afterwards.
		assertTrue(xml.contains("<stats present=\"false\"/>") && xml.contains("<getfocusonnewcall present=\"false\"/>")
				&& xml.contains("<securityQuestion present=\"false\"/>") && xml.contains("<messageBar present=\"true\"/>"));
	}

	/**
	 * Checks that the call details implementation the admin saves is the one the desktop uses
	 * right away, by saving a class name that the desktop call then fails on.
	 */
	@SuppressWarnings("unchecked")
	@Test
	public void callDetailsAndSecurityQuestionImplementationsAreChosen() throws Exception {
		String cd = "com.privevel.iagent.impl.DefaultCallDetailsImpl";
		assertTrue(((List<String>) AppServer.call("IAgentAdminRPC.getCallDetailsImpls")).contains(cd));
		assertEquals(cd, ((PackageFunctionImplDetails) AppServer.call("IAgentAdminRPC.getCurrentImplSaved")).getImplClass());
		ArrayList<CallVariable> vars = new ArrayList<CallVariable>(Collections.singletonList(variable("ANI", "5550600")));
		try {
			AppServer.call("IAgentAdminRPC.updateCallDetailsImpl", "com.privevel.iagent.impl.NoSuchImpl600");
			assertEquals("com.privevel.iagent.impl.NoSuchImpl600", ((PackageFunctionImplDetails) AppServer.call("IAgentAdminRPC.getCurrentImplSaved")).getImplClass());
			try {
				// The desktop call must throw, showing that it now loads the newly saved name.
				AppServer.call("CallerDetailsRpc.getCallDetails", vars, "CallEvent", "agent600");
				fail("the desktop still uses the old call details class");
			} catch (Exception expected) {
			}
		} finally {
			AppServer.call("IAgentAdminRPC.updateCallDetailsImpl", cd);
		}
		assertEquals(cd, ((PackageFunctionImplDetails) AppServer.call("IAgentAdminRPC.getCurrentImplSaved")).getImplClass());
		// No assertion here: the call passes if it returns without throwing.
		AppServer.call("CallerDetailsRpc.getCallDetails", vars, "CallEvent", "agent600");

		String sq = "com.privevel.iagent.impl.DefaultSQImpl";
		assertEquals(Collections.singletonList(sq), AppServer.call("IAgentAdminRPC.getSQImpls"));
		AppServer.call("IAgentAdminRPC.updateSQImpl", sq);
		assertEquals(sq, ((PackageFunctionImplDetails) AppServer.call("IAgentAdminRPC.getCurrentSQLImplSaved")).getImplClass());
	}

	/**
	 * Subscribes a separate AMF client as an agent, stores three broadcasts and checks that only
	 * the unexpired one is in the history and that a NEW_MESSAGE notice reaches the agent by
	 * polling.
	 */
	@SuppressWarnings("unchecked")
	@Test
	public void aBroadcastIsKeptUntilItExpiresAndReachesSubscribedAgents() throws Exception {
		AMFConnection agent = new AMFConnection();
		agent.connect(AppServer.amfUrl() + "polling", context());
		try {
			// The ping's acknowledgement carries the FlexClient id that the server assigned, which
			// the subscribe and every poll then send.
			Message ack = (Message) agent.call("null", command(CommandMessage.CLIENT_PING_OPERATION, "nil"));
			String flexClient = (String) ack.getHeader(Message.FLEX_CLIENT_ID_HEADER);
			agent.call("null", command(CommandMessage.SUBSCRIBE_OPERATION, flexClient));

			assertEquals("success", AppServer.call("MessagingHandler.saveMessageHistory", message("Team meeting 600", 5)));
			// A duration of 0 minutes means the message is already expired and must not be listed.
			assertEquals("success", AppServer.call("MessagingHandler.saveMessageHistory", message("Expired 600", 0)));
			try {
				// A text over 1000 characters must make the call throw, and the query then checks
				// that no row for it was stored.
				AppServer.call("MessagingHandler.saveMessageHistory", message("Long 600 " + "x".repeat(1000), 5));
				fail("a message that was not stored answers success");
			} catch (Exception refused) {
				assertEquals(0, AppServer.column("iagent", "select id from messaging where message like 'Long 600%'").size());
			}
			String history = "";
			for (MessagePOJO m : (List<MessagePOJO>) AppServer.call("MessagingHandler.getMessageHistory")) {
				history += m.getMessage() + "|";
			}
			assertTrue(history, history.contains("Team meeting 600|") && !history.contains("Expired 600"));

			String received = "";
			// Polls up to 20 times, 250 ms apart (about five seconds of sleep), stopping once
			// NEW_MESSAGE appears; an array body is flattened with deepToString so its text can be
			// searched.
			for (int i = 0; i < 20 && !received.contains("NEW_MESSAGE"); i++) {
				Message polled = (Message) agent.call("null", command(CommandMessage.POLL_OPERATION, flexClient));
				received += polled.getBody() instanceof Object[] ? Arrays.deepToString((Object[]) polled.getBody()) : String.valueOf(polled.getBody());
				Thread.sleep(250);
			}
			assertTrue(received, received.contains("NEW_MESSAGE"));
		} finally {
			agent.close();
		}
	}

	/**
	 * Builds FieldObjects from a flat list read in threes (name, priority0, priority1), so
	 * fields("ani", true, true) gives one object. A length that is not a multiple of three throws
	 * ArrayIndexOutOfBoundsException, and wrong types throw ClassCastException.
	 */
	private static ArrayList<FieldObject> fields(Object... nameP0P1) {
		ArrayList<FieldObject> list = new ArrayList<FieldObject>();
		for (int i = 0; i < nameP0P1.length; i += 3) {
			FieldObject f = new FieldObject();
			f.setFieldName((String) nameP0P1[i]);
			f.setPriority0((Boolean) nameP0P1[i + 1]);
			f.setPriority1((Boolean) nameP0P1[i + 2]);
			list.add(f);
		}
		return list;
	}

	/** A refused or empty DAO call must end its transaction, or the next login on that server thread fails. */
	private static void loginsStillWork() throws Exception {
		// Ten logins in a row, so a single one that happens to land on a healthy thread does not
		// hide a broken one.
		for (int i = 0; i < 10; i++) {
			assertNotNull(AppServer.call("IAgentAdminRPC.validate", "admin", "admin"));
		}
	}

	private static CallVariable variable(String key, String value) {
		CallVariable v = new CallVariable();
		v.setKey(key);
		v.setValue(value);
		return v;
	}

	/**
	 * Compares field lists without regard to their order: each FieldObject becomes its toString,
	 * the strings are sorted and the list is printed, as in [ani|true|true|null].
	 */
	private static String sorted(List<FieldObject> fields) {
		List<String> s = new ArrayList<String>();
		for (FieldObject f : fields) {
			s.add(f.toString());
		}
		Collections.sort(s);
		return s.toString();
	}

	private static ReasonCodeObject code(String key, String value) {
		ReasonCodeObject c = new ReasonCodeObject();
		c.setKey(key);
		c.setValue(value);
		return c;
	}

	private static String configXml() throws Exception {
		return new String(Files.readAllBytes(AppServer.WEBAPP.resolve("WEB-INF/conf/iagent-config.xml")), "UTF-8");
	}

	private static MessagePOJO message(String text, int minutes) {
		MessagePOJO m = new MessagePOJO();
		m.setMessage(text);
		m.setDuration(minutes);
		return m;
	}

	private static CommandMessage command(int operation, String flexClient) {
		CommandMessage c = new CommandMessage(operation);
		c.setDestination("SUPERVISOR_AGENT_MESSAGE_PROMPT_QUEUE");
		c.setClientId("agent600");
		c.setMessageId(UUIDUtils.createUUID());
		c.setHeader(Message.FLEX_CLIENT_ID_HEADER, flexClient);
		c.setHeader(Message.ENDPOINT_HEADER, "my-polling-amf");
		return c;
	}

	/**
	 * Lets the client turn only classes from the com.privevel, java and flex packages into objects
	 * when reading server answers; other classes are refused.
	 */
	private static SerializationContext context() {
		SerializationContext context = SerializationContext.getSerializationContext();
		ClassDeserializationValidator validator = new ClassDeserializationValidator();
		validator.addAllowClassPattern("com\\.privevel\\..*");
		validator.addAllowClassPattern("java\\..*");
		validator.addAllowClassPattern("flex\\..*");
		context.setDeserializationValidator(validator);
		return context;
	}
}
