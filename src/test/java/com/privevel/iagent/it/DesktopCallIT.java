/*
 * Integration tests that drive the desktop call screen's remote operations through AppServer.call,
 * then check either the returned objects or rows read back from the iagent_logging database with
 * AppServer.column. Inputs are built with vars, which turns alternating key and value strings into
 * a CallVariable list. Fields are read out of returned DataObject rows with value. Each test uses
 * its own ani, agent and call ids, so one test's rows don't match another test's queries. The
 * last-calls test also expects an earlier call for its ani to be stored already.
 */
package com.privevel.iagent.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.privevel.iagent.common.db.pojo.Comments;
import com.privevel.iagent.common.pojo.DataObject;
import com.privevel.iagent.common.pojo.KeyValuePair;
import com.privevel.iagent.gui.general.pojo.CallVariable;
import com.privevel.iagent.impl.pojo.CallDetails;

import flex.messaging.io.ObjectProxy;

/** Jobs 4-8: call details and manual load, GI panel, comments, last X calls, call logging. */
public class DesktopCallIT {

	/**
	 * Pairs the arguments in order: each even position is a key and the next position is its
	 * value, so vars("ANI", "1", "DN", "2") gives two variables. No arguments give an empty list.
	 * An odd count makes the last key read past the end and throw ArrayIndexOutOfBoundsException.
	 */
	static ArrayList<CallVariable> vars(String... keyValues) {
		ArrayList<CallVariable> list = new ArrayList<CallVariable>();
		for (int i = 0; i < keyValues.length; i += 2) {
			CallVariable v = new CallVariable();
			v.setKey(keyValues[i]);
			v.setValue(keyValues[i + 1]);
			list.add(v);
		}
		return list;
	}

	/**
	 * Scans only the row's priority-1 pairs and returns the value of the first pair whose key
	 * matches. A missing key fails the test with an AssertionError that names it instead of
	 * returning null, so a field whose value is null stays distinct from an absent field.
	 */
	static Object value(DataObject row, String key) {
		for (KeyValuePair pair : row.getPriority1()) {
			if (pair.getKey().equals(key)) {
				return pair.getValue();
			}
		}
		throw new AssertionError("no field " + key);
	}

	@Test
	public void callDetailsComeFromTheCallVariablesAndAManualLoadIsLoggedAndUnloaded() throws Exception {
		ArrayList<CallVariable> vars = vars("ANI", "5550400", "DN", "7400", "customer", "C400");
		// As a CallEvent, the variables map onto the call details: ANI to ani, DN to dn, and
		// customer to var3.
		CallDetails call = (CallDetails) AppServer.call("CallerDetailsRpc.getCallDetails", vars, "CallEvent", "agent400");
		assertEquals("5550400", call.getAni());
		assertEquals("7400", call.getDn());
		assertEquals("C400", call.getVar3());

		// Loading the same variables as ManualLoad gives an id that starts with MLINBOUNDCALL
		// followed by the agent id, and that id keys the row checked in manual_load_logs.
		CallDetails manual = (CallDetails) AppServer.call("CallerDetailsRpc.getCallDetails", vars, "ManualLoad", "agent400");
		assertTrue(manual.getCallUniqueId().startsWith("MLINBOUNDCALLagent400"));
		assertEquals("C400", AppServer.column("iagent_logging", "select customerId from manual_load_logs where manual_id = ?",
				manual.getCallUniqueId()).get(0));

		// ObjectProxy is the map form in which a Flex client sends call details. The converted
		// object is checked, and the proxy is then passed to unloadManualLoad, which the test only
		// requires not to throw.
		ObjectProxy flexObject = new ObjectProxy();
		flexObject.put("var1", "5550400");
		flexObject.put("customerId", "C400");
		CallDetails converted = (CallDetails) AppServer.call("FPRpc.convertFlexObjectToCallDetails", flexObject);
		assertEquals("C400", converted.getCustomerId());
		AppServer.call("CallerDetailsRpc.unloadManualLoad", flexObject, "agent400");
	}

	@Test
	public void generalInformationShowsTheConfiguredFieldsOfTheCaller() throws Exception {
		// Two variables go in and exactly two configured fields come back, Customer Name first;
		// ANI appears under key var1 and segment under var2.
		DataObject gi = (DataObject) AppServer.call("GIDataRPC.getGIData", vars("ANI", "5550410", "segment", "GOLD"), "CallEvent");
		assertEquals(2, gi.getPriority1().size());
		assertEquals("Customer Name", gi.getPriority1().get(0).getDisplayName());
		assertEquals("5550410", value(gi, "var1"));
		assertEquals("GOLD", value(gi, "var2"));
	}

	@Test
	public void commentsAreSavedAndReadBack() throws Exception {
		Comments comments = new Comments();
		comments.setCallId("call420");
		comments.setCommentText("asked for a new card");
		// The comment is keyed by its call id, and reading back by the same id must return the
		// text just saved.
		AppServer.call("GIDataRPC.saveOrUpdateComments", comments);
		assertEquals("asked for a new card", ((Comments) AppServer.call("GIDataRPC.getComments", "call420")).getCommentText());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void lastCallsListTheCallersEarlierCallsWithTheOpenOneAndAnAgentsCalls() throws Exception {
		// The call logged here has no end time yet, so the caller query must list it first with an
		// empty endTime, followed by the earlier call already stored for the same ani.
		AppServer.call("LoggerRpc.saveLogs", null, "agent501", "call502", vars("ANI", "5550501"), "4501");
		List<DataObject> calls = (List<DataObject>) AppServer.call("LastXCallsRPC.getLastXCalls", vars("ANI", "5550501"), "Caller");
		assertEquals(2, calls.size());
		assertEquals("", value(calls.get(0), "endTime"));
		assertEquals("02-01-2026 15:30:00", value(calls.get(1), "startTime"));

		// In Agent mode the variables name the agent and cap the result with max, so one row comes
		// back even if the agent has more calls.
		List<DataObject> agents = (List<DataObject>) AppServer.call("LastXCallsRPC.getLastXCalls", vars("agent", "agent501", "max", "1"), "Agent");
		assertEquals(1, agents.size());
		assertEquals("agent501", value(agents.get(0), "agentId"));
	}

	@Test
	public void callLogRowsAreWrittenAndClosedAndACtiLoginIsWritten() throws Exception {
		// saveLogs returns the id of the new call_log row, and var1 from the variables is stored
		// in its var1 column next to the ani and dn.
		String id = (String) AppServer.call("LoggerRpc.saveLogs", null, "agent430", "call430", vars("ANI", "5550430", "DN", "7430", "var1", "C430"), "4430");
		assertEquals("C430", AppServer.column("iagent_logging", "select var1 from call_log where id = ? and ani = '5550430' and dn = '7430'", id).get(0));
		// A fresh row has a null end_time until updateLogs closes it.
		assertNull(AppServer.column("iagent_logging", "select end_time from call_log where id = ?", id).get(0));
		AppServer.call("LoggerRpc.updateLogs", id);
		assertNotNull(AppServer.column("iagent_logging", "select end_time from call_log where id = ?", id).get(0));

		// The action string is stored as given, and is looked up here by the CTI user id and the
		// agent id.
		AppServer.call("LoggerRpc.logCTIUserLoginLogout", "cti430", "4430", "agent430", "LOGIN");
		assertEquals("LOGIN", AppServer.column("iagent_logging", "select action from cti_login_logout where cti_user_id = 'cti430' and iagent_user_id = 'agent430'").get(0));
	}
}
