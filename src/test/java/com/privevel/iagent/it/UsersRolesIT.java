/*
 * Integration tests that drive RoleRightsManagerRPC and a few other remote services by method name
 * through AppServer.call, all against one running server and its databases. The helpers build
 * request beans that carry only ids, and they turn replies into sorted sets so assertions ignore
 * order. The tests depend on seeded data: role 400, functions 400 to 405, package 2, and CTI
 * agents 4001 and 4002. Each test uses its own user id, so created rows do not collide. One test
 * changes the live application properties and restores them in a finally block.
 */
package com.privevel.iagent.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Test;

import com.privevel.iagent.admin.authentication.LoginResult;
import com.privevel.iagent.admin.dto.FunctionBeanDTO;
import com.privevel.iagent.admin.dto.UserRoleDTO;
import com.privevel.iagent.admin.password.PasswordChangeRequest;
import com.privevel.iagent.admin.password.PasswordChangeResponse;
import com.privevel.iagent.admin.pojo.FunctionBean;
import com.privevel.iagent.admin.pojo.RoleBean;
import com.privevel.iagent.admin.pojo.RoleFunctionMap;
import com.privevel.iagent.admin.pojo.RoleFunctionMapId;
import com.privevel.iagent.admin.pojo.UserBean;
import com.privevel.iagent.admin.pojo.UserRoleMap;
import com.privevel.iagent.admin.pojo.UserRoleMapId;
import com.privevel.iagent.campaign.pojo.Campaign;
import com.privevel.iagent.common.db.pojo.Package;

import flex.messaging.io.amf.MessageBody;

/** Jobs 14-17: users, roles and rights, password change, CTI users (RoleRightsManagerRPC); refused writes. */
@SuppressWarnings("unchecked")
public class UsersRolesIT {

	/**
	 * Prefix joined to each method name to address the role and rights service.
	 */
	private static final String RPC = "RoleRightsManagerRPC.";

	/**
	 * Uses the user id as first name and "It" as last name, and asserts that createUser returned
	 * true. The user is then read back with getUsers(userId, 0), so the returned bean carries the
	 * id that giveRole and deleteUser pass.
	 */
	private static UserBean createUser(String userId, String password) throws Exception {
		UserBean user = new UserBean();
		user.setUserId(userId);
		user.setPassword(password);
		user.setFirstName(userId);
		user.setLastName("It");
		assertTrue((Boolean) AppServer.call(RPC + "createUser", user));
		return ((List<UserBean>) AppServer.call(RPC + "getUsers", userId, 0)).get(0);
	}

	/**
	 * The role bean holds only its id. The map pairs it with the user and goes to updateUserRole
	 * as a single-element list keyed by the user's id. The reply is not checked.
	 */
	private static void giveRole(UserBean user, int roleId) throws Exception {
		RoleBean role = new RoleBean();
		role.setRoleId(roleId);
		UserRoleMapId id = new UserRoleMapId();
		id.setUserBean(user);
		id.setRoleBean(role);
		UserRoleMap map = new UserRoleMap();
		map.setId(id);
		AppServer.call(RPC + "updateUserRole", user.getId(), Collections.singletonList(map));
	}

	/**
	 * Builds one map per function id, each pairing a bare role with a bare function. For example,
	 * rights(7, 403, 404) gives two maps, and no function ids give an empty list.
	 */
	private static List<RoleFunctionMap> rights(int roleId, int... functionIds) {
		List<RoleFunctionMap> list = new ArrayList<RoleFunctionMap>();
		for (int functionId : functionIds) {
			RoleBean role = new RoleBean();
			role.setRoleId(roleId);
			FunctionBean function = new FunctionBean();
			function.setFunctionId(functionId);
			RoleFunctionMapId id = new RoleFunctionMapId();
			id.setRoleBean(role);
			id.setFunctionBean(function);
			RoleFunctionMap map = new RoleFunctionMap();
			map.setId(id);
			list.add(map);
		}
		return list;
	}

	/**
	 * Keeps only functions flagged as selected for the role in the package. The result is sorted,
	 * so it equals an expected TreeSet whatever the reply order.
	 */
	private static TreeSet<Integer> selected(int packageId, int roleId) throws Exception {
		TreeSet<Integer> ids = new TreeSet<Integer>();
		for (FunctionBeanDTO f : (List<FunctionBeanDTO>) AppServer.call(RPC + "getAssignedFunctions", packageId, roleId)) {
			if (f.getisSelected()) {
				ids.add(f.getFunctionId());
			}
		}
		return ids;
	}

	/**
	 * The set is typed Object so assertEquals can compare it with TreeSet<Object> values built
	 * from Arrays.asList of ints.
	 */
	private static TreeSet<Object> ids(List<FunctionBean> rights) {
		TreeSet<Object> ids = new TreeSet<Object>();
		for (FunctionBean f : rights) {
			ids.add(f.getFunctionId());
		}
		return ids;
	}

	/**
	 * Type 0 lists users made by createUser; type 1 lists the CTI users that loadCTIUsers brings
	 * in.
	 */
	private static TreeSet<String> userIds(int userType) throws Exception {
		TreeSet<String> ids = new TreeSet<String>();
		for (UserBean u : (List<UserBean>) AppServer.call(RPC + "getAllUsers", userType)) {
			ids.add(u.getUserId());
		}
		return ids;
	}

	@Test
	public void userIsCreatedFoundListedUpdatedGivenRolesAndDeleted() throws Exception {
		UserBean user = createUser("ituser14", "pw14");
		assertEquals("ituser14", user.getUserId());
		// The same user id looked up with type 1 must find nothing, because the new user is only
		// type 0.
		assertTrue(((List<UserBean>) AppServer.call(RPC + "getUsers", "ituser14", 1)).isEmpty());
		assertTrue(userIds(0).contains("ituser14"));

		user.setLastName("Changed");
		assertTrue((Boolean) AppServer.call(RPC + "updateUser", user));
		assertEquals("Changed", ((List<UserBean>) AppServer.call(RPC + "getUsers", "ituser14", 0)).get(0).getLastName());

		giveRole(user, 400);
		for (UserRoleDTO role : (List<UserRoleDTO>) AppServer.call(RPC + "getAssignedUserRoles", "ituser14", 0)) {
			// Each role row for the user must be selected exactly when it is role 400, so no other
			// role was given along with it.
			assertEquals(role.getRoleId() == 400, role.getisSelected());
		}

		// deleteUser replies with a count, and 1 means exactly one row was removed.
		assertEquals(1, ((Number) AppServer.call(RPC + "deleteUser", user.getId())).intValue());
		assertFalse(userIds(0).contains("ituser14"));
	}

	@Test
	public void roleIsAddedGivenRightsListedPerPackageAndDeleted() throws Exception {
		RoleBean role = new RoleBean();
		role.setRoleName("IT role 15");
		List<Package> packages = new ArrayList<Package>();
		for (Package p : (List<Package>) AppServer.call(RPC + "getPackageList")) {
			// Only package 2 is passed to addRole, so the new role should appear in
			// getPackageRoles(2).
			if (p.getPackageId() == 2) {
				packages.add(p);
			}
		}
		int roleId = ((Number) AppServer.call(RPC + "addRole", role, packages)).intValue();
		boolean listed = false;
		for (RoleBean r : (List<RoleBean>) AppServer.call(RPC + "getPackageRoles", 2)) {
			// The OR-assign keeps listed true once any returned role matches the new id.
			listed |= r.getRoleId() == roleId;
		}
		assertTrue(listed);

		AppServer.call(RPC + "addFunctionsToRole", rights(roleId, 402));
		assertEquals(new TreeSet<Integer>(Arrays.asList(402)), selected(2, roleId));
		// updateRoleRights replaces the role's rights in package 2: afterwards 403 and 404 are
		// selected and 402 is gone.
		AppServer.call(RPC + "updateRoleRights", roleId, 2, rights(roleId, 403, 404));
		assertEquals(new TreeSet<Integer>(Arrays.asList(403, 404)), selected(2, roleId));

		assertEquals(1, ((Number) AppServer.call(RPC + "deleteRole", roleId)).intValue());
		for (RoleBean r : (List<RoleBean>) AppServer.call(RPC + "getAllRoles")) {
			assertTrue(r.getRoleId() != roleId);
		}
	}

	@Test
	public void refusedWritesLeaveTheNextCallsOnTheSameServerThreadWorking() throws Exception {
		RoleBean unknownRole = new RoleBean();
		unknownRole.setRoleId(99012);
		unknownRole.setRoleName("no such role");
		UserBean unknownUser = new UserBean();
		unknownUser.setId(99012);
		unknownUser.setUserId("nosuchuser");
		// The same call is sent three times in the batch, at reply positions 1, 4 and 5.
		Object[] deleteUnknownRole = { RPC + "deleteRole", 99012 };
		// Eight calls go in one batch, and the replies come back in the same order. Two refused
		// writes are each followed by calls that must still succeed.
		List<MessageBody> replies = AppServer.batch(
				new Object[] { "CampaignAdminManagement.insertCampaignAndReason", new Campaign(null, null, new Date()) },
				deleteUnknownRole, new Object[] { RPC + "updateRole", unknownRole },
				new Object[] { "CommonRpc.getPackageDetails" }, deleteUnknownRole, deleteUnknownRole,
				new Object[] { RPC + "updateUser", unknownUser }, new Object[] { "CampaignAdminManagement.getCampaignList" });
		StringBuilder outcomes = new StringBuilder();
		for (MessageBody reply : replies) {
			// A reply whose target URI ends in "/onResult" counts as a result. Any other reply is
			// counted as refused.
			outcomes.append(reply.getTargetURI().endsWith("/onResult") ? "ok " : "refused ");
		}
		assertEquals("refused ok refused ok ok ok ok ok ", outcomes.toString());
		// Position 5 is the third delete of role 99012, which reports that no rows were deleted.
		assertEquals(0, ((Number) replies.get(5).getData()).intValue());
		// Position 6 is updateUser for the unknown user id 99012, which answers false rather than
		// being refused.
		assertEquals(false, replies.get(6).getData());
	}

	@Test
	public void createdUserLogsInWithTheRightsOfEachPackage() throws Exception {
		// The password is longer than 57 bytes, so its Base64 form runs past one 76-character
		// line, where MIME-style encoders wrap. The login must still accept it.
		giveRole(createUser("ituser3", "a long pass phrase of more than fifty-seven bytes, to wrap Base64"), 400);
		LoginResult result = (LoginResult) AppServer.call("IAgentDBLogin.login", "ituser3",
				"a long pass phrase of more than fifty-seven bytes, to wrap Base64", "127.0.0.1");
		assertEquals("ituser3", result.getUser().getUserId());
		// Role 400 gives different function ids in each package: 400 for ticketing, 402 and 403
		// for financial, and 405 for the knowledge base.
		assertEquals(new TreeSet<Object>(Arrays.asList(400)), ids(result.getTicketingRights()));
		assertEquals(new TreeSet<Object>(Arrays.asList(402, 403)), ids(result.getFinancialPackageRights()));
		assertEquals(new TreeSet<Object>(Arrays.asList(405)), ids(result.getKnowledgeBaseRights()));
	}

	/**
	 * Always acts on ituser16, the user created by the password test.
	 */
	private static PasswordChangeResponse changePassword(String oldPassword, String newPassword) throws Exception {
		PasswordChangeRequest request = new PasswordChangeRequest();
		request.setUserId("ituser16");
		request.setOldPassword(oldPassword);
		request.setNewPassword(newPassword);
		return (PasswordChangeResponse) AppServer.call(RPC + "updatePassword", request);
	}

	@Test
	public void agentChangesPasswordButNotBackToTheLastOneNorWithAWrongOldOne() throws Exception {
		createUser("ituser16", "first16");
		PasswordChangeResponse changed = changePassword("first16", "second16");
		assertEquals(0, changed.getStatus());
		assertTrue(changed.isPasswordChanged());

		// The current password is second16, and setting it back to the previous one, first16, is
		// refused with status 1.
		PasswordChangeResponse back = changePassword("second16", "first16");
		assertEquals(1, back.getStatus());
		assertEquals("LAST PASSWORD AND NEW PASSWORD ARE SAME", back.getReason());
		// After the refused change the password is still second16, so first16 is a wrong old
		// password and is rejected.
		PasswordChangeResponse wrong = changePassword("first16", "third16");
		assertEquals(1, wrong.getStatus());
		assertEquals("INVAlID CREDENTIALS", wrong.getReason());
	}

	@Test
	public void ctiUsersAreLoadedFromIcmThenFromUccx() throws Exception {
		assertTrue((Boolean) AppServer.call(RPC + "loadCTIUsers"));
		// 4001 and 4002 come from the seeded ICM data.
		assertTrue(userIds(1).containsAll(Arrays.asList("4001", "4002")));
		// Adds one more agent to the ICM database. Its PeripheralNumber 4003 is the user id
		// expected after the reload, which shows that a second load picks up new agents.
		AppServer.update("icm", "insert into t_Person (PersonID, FirstName, LastName) values (403, 'Ida', 'Icm')");
		AppServer.update("icm", "insert into t_Agent (SkillTargetID, PersonID, PeripheralNumber, Deleted) values (403, 403, '4003', 'N')");
		assertTrue((Boolean) AppServer.call(RPC + "loadCTIUsers"));
		assertTrue(userIds(1).contains("4003"));

		// These properties are the running application's own object, so changing the provider
		// class changes which source the next loadCTIUsers reads.
		Properties props = iagentProperties();
		String icm = props.getProperty("icm.userPrioviderClass");
		props.setProperty("icm.userPrioviderClass", "com.privevel.iagent.admin.uccx.UCCXUserDataProvider");
		try {
			assertTrue((Boolean) AppServer.call(RPC + "loadCTIUsers"));
		} finally {
			// Restored in finally, so later tests load from ICM again even when the assertion
			// above fails.
			props.setProperty("icm.userPrioviderClass", icm);
		}
		// Loading from UCCX adds uccx401 and uccx402 and keeps the users that were loaded earlier
		// from ICM.
		assertTrue(userIds(1).containsAll(Arrays.asList("4001", "4002", "uccx401", "uccx402")));
	}

	/** The running application's iagent properties, as an administrator would change them. */
	private static Properties iagentProperties() throws Exception {
		AppServer.start();
		// AppServer keeps its Jetty server in a private static field named "server", which is read
		// here by reflection.
		Field server = AppServer.class.getDeclaredField("server");
		server.setAccessible(true);
		ClassLoader app = ((WebAppContext) ((Server) server.get(null)).getHandler()).getClassLoader();
		// PropertyLoader is loaded through the webapp's class loader, so getInstance returns the
		// instance the application itself uses rather than a separate copy in the test's class
		// loader.
		Class<?> loader = app.loadClass("com.privevel.iagent.common.util.PropertyLoader");
		Object instance = loader.getMethod("getInstance").invoke(null);
		return (Properties) loader.getMethod("getModuleProperties", String.class).invoke(instance, "iagent");
	}
}
