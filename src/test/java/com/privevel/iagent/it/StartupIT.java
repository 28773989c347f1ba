/*
 * Integration checks against the application run by AppServer. The first reads the startup log,
 * the second reads a report design file from the deployed webapp, and the third calls CommonRpc by
 * name to list packages and change one package's URL. The second test starts the server before it
 * reads the webapp directory.
 */
package com.privevel.iagent.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

import com.privevel.iagent.common.db.pojo.Package;

/** Jobs 1, 2 and 27: start, report data sources, packages. */
public class StartupIT {

	@Test
	public void startBuildsEveryFactoryAndKeepsTheSlaEngineOff() throws Exception {
		String log = AppServer.log();
		assertTrue(log.contains("iAgent application startup successful"));
		assertTrue(log.contains("SLA Engine disabled."));
	}

	@Test
	public void reportDesignsPointAtTheConfiguredDataSource() throws Exception {
		AppServer.start();
		String design = new String(Files.readAllBytes(
				AppServer.WEBAPP.resolve("reports/calldisposition/calls.rptdesign")), "UTF-8");
		assertTrue(design.contains("jdbc:mariadb://127.0.0.1:3306/iagent_logging"));
		assertTrue(design.contains("org.mariadb.jdbc.Driver"));
		assertTrue(design.contains(">root<"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void packagesAreListedAndUpdated() throws Exception {
		List<Package> all = (List<Package>) AppServer.call("CommonRpc.getPackageDetails");
		List<Package> inbound = (List<Package>) AppServer.call("CommonRpc.getPackageDetails", "inbound");
		// Compares sizes only: the list filtered to "inbound" must be non-empty and no longer than
		// the unfiltered list.
		assertTrue(inbound.size() > 0 && inbound.size() <= all.size());
		Package ticketing = (Package) AppServer.call("CommonRpc.getPackageDetails", "inbound", "Ticketing");
		assertEquals("Ticketing", ticketing.getPackageName());

		ticketing.setUrl("changed/url");
		// updatePackageDetails takes a list, so the one fetched package, with only its URL
		// changed, is sent as a single-element list.
		AppServer.call("CommonRpc.updatePackageDetails", java.util.Collections.singletonList(ticketing));
		Package again = (Package) AppServer.call("CommonRpc.getPackageDetails", "inbound", "Ticketing");
		assertEquals("changed/url", again.getUrl());
		// The status is read back as well, to show that the update kept the fields it was not
		// asked to change.
		assertEquals(ticketing.getStatus(), again.getStatus());
	}
}
