/*
 * Exercises the configuration side of CommonRpc plus GIDataRPC. This covers tab base classes and
 * implementations, jar upload, field details and display names, dynamic tabs and their queries,
 * and third-party database settings. Checks are mostly on RPC replies; in two places they read the
 * console log or MariaDB's processlist through AppServer. Tests rely on seeded tabs such as
 * Customer_Info and GI_TAB and use the IT7 package and it7 names for what they create. Some remove
 * what they create, one in a finally block, since all tests share one server and database for the
 * run.
 */
package com.privevel.iagent.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import org.junit.Test;

import com.privevel.iagent.common.db.pojo.DisplayName;
import com.privevel.iagent.common.db.pojo.DynamicTabDetails;
import com.privevel.iagent.common.db.pojo.DynamicTabPlaceholder;
import com.privevel.iagent.common.db.pojo.DynamicTabQuery;
import com.privevel.iagent.common.db.pojo.DynamicTabType;
import com.privevel.iagent.common.db.pojo.DynamicTpDbDetails;
import com.privevel.iagent.common.db.pojo.PackageFunctionFieldDetails;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplDetails;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplMaster;
import com.privevel.iagent.common.pojo.DataObject;
import com.privevel.iagent.gui.general.pojo.CallVariable;

/** Jobs 28-32: tabs and implementations, field details and display names, dynamic tabs, third-party DBs. */
@SuppressWarnings("unchecked")
public class ConfigurationIT {

	/**
	 * Same property and default as AppServer, so third-party settings point at the thirdparty
	 * schema of the test MariaDB.
	 */
	private static final String PORT = System.getProperty("it.db.port", "3306");
	private static final String IGIDATA = "com.privevel.iagent.gui.general.abstrct.IGIData";
	private static final String GI_IMPL = "com.privevel.iagent.impl.DefaultGIDataImpl";

	private static Object call(String op, Object... args) throws Exception {
		return AppServer.call(op, args);
	}

	@Test
	public void tabsBaseClassesImplementationsAndMethodsAreListed() throws Exception {
		// The asserts read the seeded Customer_Info tab: its sub-tab list, its base class IGIData,
		// master id 700 (used again with findByImplClass), and the implementations the server
		// finds for three interfaces.
		assertTrue(((List<String>) call("CommonRpc.getDistinctTabName", 2)).contains("Customer_Info"));
		assertEquals(Arrays.asList("Customer_Info"), call("CommonRpc.getSubTabNames", 2, "Customer_Info"));
		PackageFunctionImplMaster master = (PackageFunctionImplMaster) call("CommonRpc.getBaseClass", 2, "Customer_Info", "Customer_Info");
		assertEquals(IGIDATA, master.getBaseClass());
		assertEquals(700, ((PackageFunctionImplMaster) call("CommonRpc.getBaseClassByTab", "Customer_Info", "Customer_Info")).getImplMasterId());
		assertTrue(((List<String>) call("CommonRpc.getImplementedClassList", "com.privevel.iagent.gui.general.abstrct.ICallDetails"))
				.contains("com.privevel.iagent.impl.DefaultCallDetailsImpl"));
		assertTrue(((List<String>) call("CommonRpc.getImplementedClassList", IGIDATA)).contains(GI_IMPL));
		assertTrue(((List<String>) call("CommonRpc.getImplementedClassList", "com.privevel.iagent.gui.general.abstrct.ILXCData"))
				.contains("com.privevel.iagent.impl.DefaultLastXCallsImpl"));
		// Exactly one method, getGIData, is expected for the default implementation against
		// IGIData.
		assertEquals(Arrays.asList("getGIData"), call("CommonRpc.getMethodList", GI_IMPL, IGIDATA));
	}

	@Test
	public void uploadedJarIsListedAndItsImplementationFoundAndUsable() throws Exception {
		Path dir = Files.createTempDirectory("upload");
		// The class implements getGIData and init of IGIData; compiling against the test's class
		// path lets IGIData, CallVariable and AbstractCallDetails resolve, and getGIData just
		// echoes the event.
		Path src = Files.write(dir.resolve("UploadedGIData.java"),
				("package it7; public class UploadedGIData implements " + IGIDATA + " { public Object getGIData("
						+ "java.util.ArrayList<com.privevel.iagent.gui.general.pojo.CallVariable> list, String event) { return event; }"
						+ " public void init(com.privevel.iagent.common.pojo.AbstractCallDetails details) {} }").getBytes("UTF-8"));
		// Needs a JDK, since getSystemJavaCompiler gives null on a bare runtime; run answers 0 on
		// success, and the null streams fall back to the console.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
				"-cp", System.getProperty("java.class.path"), "-d", dir.toString(), src.toString()));
		ByteArrayOutputStream jar = new ByteArrayOutputStream();
		// The jar holds only the compiled class at its package path, with no manifest.
		try (JarOutputStream out = new JarOutputStream(jar)) {
			out.putNextEntry(new JarEntry("it7/UploadedGIData.class"));
			out.write(Files.readAllBytes(dir.resolve("it7/UploadedGIData.class")));
		}
		// The name is sent with a leading ../, and the listing is then searched for a path ending
		// in impl-lib/it7-upload.jar.
		assertEquals("success", call("CommonRpc.doUpload", jar.toByteArray(), "../it7-upload.jar"));
		String uploaded = null;
		// Keeps the last listed path with that ending, or null if none has it.
		for (String path : (List<String>) call("CommonRpc.getJarListFromLibFolder")) {
			uploaded = path.endsWith("impl-lib/it7-upload.jar") ? path : uploaded;
		}
		// Limiting the search to that one jar must find exactly the uploaded class.
		assertEquals(Arrays.asList("it7.UploadedGIData"),
				call("CommonRpc.getImplementedClassListForSelectedJars", IGIDATA, Arrays.asList(uploaded)));
		// init is declared too, yet only getGIData is expected, as for the default implementation.
		assertEquals(Arrays.asList("getGIData"), call("CommonRpc.getMethodList", "it7.UploadedGIData", IGIDATA));
	}

	@Test
	public void fieldsAreSavedWithDisplayNamesAndPriorities() throws Exception {
		// The four-argument form (tab, sub-tab, implementation, base class) lists 10 fields, while
		// the three-argument form (implementation, base class, method) gives var3 as the third
		// field.
		List<PackageFunctionFieldDetails> fields = (List<PackageFunctionFieldDetails>) call("CommonRpc.getFieldDetails",
				"GI_TAB", "GI_TAB", GI_IMPL, IGIDATA);
		assertEquals(10, fields.size());
		assertEquals("var3", ((List<PackageFunctionFieldDetails>) call("CommonRpc.getFieldDetails", GI_IMPL, IGIDATA, "getGIData"))
				.get(2).getFieldName());
		DisplayName name = displayName("Account holder");
		PackageFunctionImplMaster master = (PackageFunctionImplMaster) call("CommonRpc.getBaseClass", 2, "Customer_Info", "Customer_Info");
		// withField ties the first listed field to a new implementation under the Customer_Info
		// master, with the display name set and priority 1 on.
		call("CommonRpc.saveFieldDetails", withField(GI_IMPL, master, fields.get(0), name));
		// findByImplClass with master id 700 reads back what was just saved.
		PackageFunctionFieldDetails saved = ((PackageFunctionImplDetails) call("CommonRpc.findByImplClass", GI_IMPL, 700))
				.getpackageFunctionFieldDetailses().get(0);
		assertEquals("var1", saved.getFieldName());
		assertEquals("Account holder", saved.getDisplayName().getName());
		assertEquals("true", saved.getPriority1());
		assertEquals("false", saved.getPriority0());

		try {
			call("CommonRpc.deleteDisplayName", name);
			fail("a display name in use was deleted");
		} catch (Exception e) {
			// the fault says DELETE_IN_USE; its exception type cannot be rebuilt by this Java client
			assertTrue(AppServer.log().contains("unable to delete the display name. Its in use"));
		}
		// Unlike deleteDisplayName, the variant with references also clears the field that uses
		// the name, so afterwards both the IT7 name list and the fields of implementation 700 are
		// empty.
		call("CommonRpc.deleteDisplayNameWithReferance", name);
		assertTrue(((List<DisplayName>) call("CommonRpc.getDisplayNameList", "IT7")).isEmpty());
		assertTrue(((PackageFunctionImplDetails) call("CommonRpc.findByImplClass", GI_IMPL, 700)).getpackageFunctionFieldDetailses().isEmpty());
	}

	@Test
	public void savedFieldsAreShownOnTheDesktop() throws Exception {
		// Keeps GI_TAB's current implementation, creating it as master 798 if missing, so the
		// finally block can put it back.
		PackageFunctionImplDetails before = implOf(798, "GI_TAB", IGIDATA, GI_IMPL);
		PackageFunctionFieldDetails field = new PackageFunctionFieldDetails();
		field.setFieldName("var1");
		field.setPriority0("false");
		DisplayName name = displayName("Caller name");
		// Saves a new implementation for GI_TAB's master in which var1 is shown in priority 1 as
		// Caller name.
		call("CommonRpc.saveFieldDetails", withField(GI_IMPL, before.getPackageFunctionImplMaster(), field, name));
		try {
			CallVariable var = new CallVariable();
			var.setKey("name");
			var.setValue("Ann Lee");
			// A RINGING event with the call variable name=Ann Lee must show one priority-1 entry
			// labelled Caller name with value Ann Lee, and nothing in priority 0.
			DataObject shown = (DataObject) call("GIDataRPC.getGIData", new ArrayList<>(Arrays.asList(var)), "RINGING");
			assertEquals(1, shown.getPriority1().size());
			assertEquals("Caller name", shown.getPriority1().get(0).getDisplayName());
			assertEquals("Ann Lee", shown.getPriority1().get(0).getValue());
			assertTrue(shown.getPriority0().isEmpty());
		} finally {
			call("CommonRpc.deleteDisplayNameWithReferance", name);
			// The implementation and field ids are zeroed before saving the kept copy again, to
			// restore GI_TAB's earlier implementation and fields.
			before.setImplDetailId(0);
			for (PackageFunctionFieldDetails f : before.getpackageFunctionFieldDetailses()) {
				f.setFieldId(0);
			}
			call("CommonRpc.saveFieldDetails", before);
		}
	}

	@Test
	public void dynamicTabsAreCreatedListedUpdatedAndDeleted() throws Exception {
		// At least three tab types and three data types must be seeded; the loop then picks the
		// Application Tab placeholder, the last match or null.
		assertTrue(((List<DynamicTabType>) call("CommonRpc.getDynamicTabTypes")).size() >= 3);
		assertTrue(((List<?>) call("CommonRpc.getDynamicTabDataTypes")).size() >= 3);
		DynamicTabPlaceholder app = null;
		for (DynamicTabPlaceholder p : (List<DynamicTabPlaceholder>) call("CommonRpc.getDynamicTabPlaceholder")) {
			app = "Application Tab".equals(p.getTabPlaceholderName()) ? p : app;
		}
		DynamicTabDetails tab = newTab("IT7 Notes", app);
		call("CommonRpc.saveOrUpdateDynamicTabDetails", tab);
		// The saved tab is read back by placeholder to get its server id, and is also expected in
		// the client variant looked up by placeholder name.
		tab = findTab((List<DynamicTabDetails>) call("CommonRpc.getMainDynamicTabDetails", app), "IT7 Notes");
		assertEquals("IT7 Notes", findTab((List<DynamicTabDetails>) call("CommonRpc.getMainDynamicTabDetailsForClient",
				"Application Tab"), "IT7 Notes").getTabName());
		tab.setTabName("IT7 Customer Notes");
		// With the id now set, the rename is saved as an update and read back by id.
		call("CommonRpc.saveOrUpdateDynamicTabDetails", tab);
		assertEquals("IT7 Customer Notes", ((DynamicTabDetails) call("CommonRpc.getMainDynamicTabDetailsById", tab.getTabId())).getTabName());
		call("CommonRpc.deleteDynamicTab", tab, false);
		// After the delete the renamed tab must be gone from the placeholder's list.
		assertNull(findTab((List<DynamicTabDetails>) call("CommonRpc.getMainDynamicTabDetails", app), "IT7 Customer Notes"));
	}

	@Test
	public void thirdPartyDbSettingsAreSavedTestedListedAndDeletedWithReferences() throws Exception {
		DynamicTpDbDetails db = thirdPartyDb("it7crm");
		call("CommonRpc.saveDatabaseSettings", db);
		// A good connection test passes by not throwing; the same settings with a wrong password
		// must make the call fail.
		call("CommonRpc.testDBConnection", db);
		boolean listed = false;
		for (DynamicTpDbDetails d : (List<DynamicTpDbDetails>) call("CommonRpc.retrieveDatabaseSettings")) {
			listed |= "it7crm".equals(d.getDbName());
		}
		assertTrue(listed);
		DynamicTpDbDetails wrong = thirdPartyDb("it7crm");
		wrong.setDbPwd("wrong");
		try {
			call("CommonRpc.testDBConnection", wrong);
			fail("connected with a wrong password");
		} catch (Exception expected) {
		}

		DynamicTabDetails tab = newTab("IT7 Crm", placeholder());
		// Both queries, a SELECT and an UPDATE, refer to the saved database settings.
		tab.getDynamicTabQueries().add(query(tab, db, "SELECT note FROM customer_note"));
		tab.getDynamicTabQueries().add(query(tab, db, "UPDATE customer_note SET note = 'x' WHERE note_id = 0"));
		call("CommonRpc.saveOrUpdateDynamicTabDetails", tab);
		// Deleting the settings with references removes them from the list and strips the tab's
		// queries, which leaves the tab marked incomplete with 'Y'.
		call("CommonRpc.deleteDatabaseSettingsAllRef", db);
		for (DynamicTpDbDetails d : (List<DynamicTpDbDetails>) call("CommonRpc.retrieveDatabaseSettings")) {
			assertFalse("it7crm".equals(d.getDbName()));
		}
		tab = findTab((List<DynamicTabDetails>) call("CommonRpc.getMainDynamicTabDetails", placeholder()), "IT7 Crm");
		assertEquals('Y', tab.getIsIncomplete());
		assertTrue(tab.getDynamicTabQueries().isEmpty());

		// a database no query uses is deleted as well
		call("CommonRpc.saveDatabaseSettings", thirdPartyDb("it7unused"));
		call("CommonRpc.deleteDatabaseSettingsAllRef", thirdPartyDb("it7unused"));
		// Removes the tab created here.
		call("CommonRpc.deleteDynamicTab", tab, false);
	}

	@Test
	public void dynamicTabQueryReadsAndSaveStatementChangesThirdPartyRowsAndLeavesNoConnectionOpen() throws Exception {
		// Counting server connections on the thirdparty schema before and after the RPCs shows
		// whether they closed theirs.
		String connections = "select count(*) from information_schema.processlist where db = 'thirdparty'";
		Object before = AppServer.column("information_schema", connections).get(0);
		DynamicTpDbDetails db = thirdPartyDb("it7notes");
		call("CommonRpc.testDBConnection", db);
		// A query with no tab is run directly; rows come back as maps keyed by upper-case column
		// names, two of them for C100.
		DynamicTabQuery read = query(null, db, "SELECT note_id, note FROM customer_note WHERE customer_id = 'C100' ORDER BY note_id");
		List<HashMap<String, String>> rows = (List<HashMap<String, String>>) call("CommonRpc.gettingDynamicTabDataRetrieveValues", read);
		assertEquals(2, rows.size());
		assertEquals("Prefers e-mail contact", rows.get(0).get("NOTE"));
		// Note 1 is C100's first row by note_id, so the first row read again shows the updated
		// text.
		call("CommonRpc.saveDynamicTabFieldValues", query(null, db, "UPDATE customer_note SET note = 'Prefers phone' WHERE note_id = 1"));
		rows = (List<HashMap<String, String>>) call("CommonRpc.gettingDynamicTabDataRetrieveValues", read);
		assertEquals("Prefers phone", rows.get(0).get("NOTE"));
		// Equal counts mean no connection to thirdparty was left open.
		assertEquals(before, AppServer.column("information_schema", connections).get(0));
	}

	@Test
	public void retrieveCallDetailsListsTheCallDetailsFieldsOnce() throws Exception {
		// Makes sure Call_Details has an implementation, created as master 799 if missing, before
		// its fields are listed.
		implOf(799, "Call_Details", "com.privevel.iagent.gui.general.abstrct.ICallDetails", "com.privevel.iagent.impl.DefaultCallDetailsImpl");
		List<String> fields = (List<String>) call("CommonRpc.retrieveCallDetails");
		assertTrue(fields.containsAll(Arrays.asList("callANI", "callUniqueId", "var1")));
		// The list must hold no duplicates, and a second call must give the same list, so fields
		// do not pile up across calls.
		assertEquals(new HashSet<>(fields).size(), fields.size());
		assertEquals(fields, call("CommonRpc.retrieveCallDetails"));
	}

	private static DisplayName displayName(String text) throws Exception {
		DisplayName name = new DisplayName();
		name.setName(text);
		name.setPackageName("IT7");
		call("CommonRpc.saveOrUpdateDisplayName", name);
		// Saves the name under package IT7, then returns the stored copy with the same text so
		// later calls carry its id; if none is listed, the unsaved object comes back.
		for (DisplayName saved : (List<DisplayName>) call("CommonRpc.getDisplayNameList", "IT7")) {
			name = text.equals(saved.getName()) ? saved : name;
		}
		return name;
	}

	/** A new implementation of a tab with one field shown in priority 1. */
	private static PackageFunctionImplDetails withField(String implClass, PackageFunctionImplMaster master,
			PackageFunctionFieldDetails field, DisplayName name) {
		PackageFunctionImplDetails details = new PackageFunctionImplDetails();
		details.setImplClass(implClass);
		details.setPackageFunctionImplMaster(master);
		// The field is linked to the details in both directions; the field and name objects passed
		// in are changed, not copied.
		field.setDisplayName(name);
		field.setPriority1("true");
		field.setPackageFunctionImplDetails(details);
		details.getpackageFunctionFieldDetailses().add(field);
		return details;
	}

	private static DynamicTpDbDetails thirdPartyDb(String name) {
		// Root with an empty password on the thirdparty schema of the test MariaDB, loaded through
		// the MariaDB driver class.
		return new DynamicTpDbDetails(name, "org.mariadb.jdbc.Driver", "jdbc:mariadb://127.0.0.1:" + PORT + "/thirdparty", "root", "");
	}

	private static DynamicTabQuery query(DynamicTabDetails tab, DynamicTpDbDetails db, String sql) {
		// Query id 0; the tab may be null for queries run without one.
		DynamicTabQuery query = new DynamicTabQuery(0, tab, sql);
		query.setDynamicTpDbDetails(db);
		return query;
	}

	private static DynamicTabPlaceholder placeholder() throws Exception {
		// The first placeholder listed, whichever that is.
		return ((List<DynamicTabPlaceholder>) call("CommonRpc.getDynamicTabPlaceholder")).get(0);
	}

	private static DynamicTabDetails newTab(String name, DynamicTabPlaceholder placeholder) {
		DynamicTabDetails tab = new DynamicTabDetails();
		tab.setTabName(name);
		tab.setDynamicTabPlaceholder(placeholder);
		// Every tab made here is an enabled, complete Data Retrieve tab.
		tab.setDynamicTabType(new DynamicTabType("Data Retrieve"));
		tab.setIsEnable('Y');
		tab.setIsIncomplete('N');
		return tab;
	}

	private static DynamicTabDetails findTab(List<DynamicTabDetails> tabs, String name) {
		for (DynamicTabDetails tab : tabs) {
			if (name.equals(tab.getTabName())) {
				return tab;
			}
		}
		return null;
	}

	/** The implementation of a tab; a tab served by a 009_impl default is added unless the seed (another issue's) has it. */
	private static PackageFunctionImplDetails implOf(int id, String tab, String baseClass, String implClass) throws Exception {
		PackageFunctionImplDetails details = (PackageFunctionImplDetails) call("CommonRpc.getPackageFunImpDetailsByTabname", tab, tab);
		// When none is found, a master is built with the given id and the tab as both tab and
		// sub-tab; the empty implementation is saved and read back to get its stored ids.
		if (details == null) {
			PackageFunctionImplMaster master = new PackageFunctionImplMaster();
			master.setImplMasterId(id);
			master.setTabName(tab);
			master.setSubTabName(tab);
			master.setBaseClass(baseClass);
			details = new PackageFunctionImplDetails();
			details.setImplClass(implClass);
			details.setPackageFunctionImplMaster(master);
			call("CommonRpc.saveFieldDetails", details);
			details = (PackageFunctionImplDetails) call("CommonRpc.getPackageFunImpDetailsByTabname", tab, tab);
		}
		return details;
	}
}
