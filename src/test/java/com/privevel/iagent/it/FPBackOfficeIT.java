/*
 * Integration tests for the FP module lookups, the FP admin screens, back office mail and offline
 * requests, and FP logging. Each test runs operations through AppServer.call and checks either the
 * returned objects or rows read directly with AppServer.column. The helper refused asserts that an
 * operation ends in an exception, and caller builds the call details a Flex client would send for
 * a given customer. Several checks depend on rows already present, such as id 801, function 808
 * and a DEBIT masking entry. The mail test points the server's smtp_port setting at a local
 * GreenMail server before posting, so the outgoing mail is caught inside the test.
 */
package com.privevel.iagent.it;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.privevel.iagent.common.db.pojo.FPCardMaskingFunction;
import com.privevel.iagent.common.db.pojo.FPDynamicForm;
import com.privevel.iagent.common.db.pojo.FPDynamicFormRelation;
import com.privevel.iagent.common.db.pojo.FPEmail;
import com.privevel.iagent.common.db.pojo.FPEmailGroup;
import com.privevel.iagent.common.db.pojo.FPLogDetails;
import com.privevel.iagent.common.db.pojo.FPMainTabDetails;
import com.privevel.iagent.common.db.pojo.FPSubTabDetails;
import com.privevel.iagent.common.db.pojo.FPSubTabFunctions;
import com.privevel.iagent.common.db.pojo.FPSubjectEmail;
import com.privevel.iagent.common.db.pojo.FPonMouseOverLogDetail;
import com.privevel.iagent.common.db.pojo.GeneralInfoLink;
import com.privevel.iagent.impl.pojo.FPCallLog;
import com.privevel.iagent.logging.pojo.CategorySelection;
import com.privevel.iagent.logging.pojo.FPOfflineClient;
import com.privevel.iagent.logging.pojo.FPOfflineClientRelation;

import flex.messaging.io.ObjectProxy;

/** Jobs 33-36: FP module details, FP admin, back office, FP logging. */
@SuppressWarnings("unchecked")
public class FPBackOfficeIT {

	/**
	 * Passes only when the call throws. fail raises an AssertionError, which is an Error and not
	 * an Exception, so it escapes the catch and a call that returns normally still fails the test.
	 */
	private static void refused(String operation, Object... args) throws Exception {
		try {
			AppServer.call(operation, args);
			fail(operation + " answered as done");
		} catch (Exception refused) {
			// the fault reaches the client
		}
	}

	/**
	 * Every caller gets the same ani and dn, so two callers differ only in customerId, which is
	 * what the offline-request and product tests vary.
	 */
	private static ObjectProxy caller(String customerId) {
		ObjectProxy call = new ObjectProxy();
		call.put("customerId", customerId);
		call.put("ani", "5550100");
		call.put("dn", "2001");
		return call;
	}

	@Test
	public void moduleDetailsListTabsFunctionsAndSubjects() throws Exception {
		// The lookups are checked only for known entries, not for exact sizes; Calculate_EMI must
		// also come back linked to its Loan_Accounts main tab.
		List<FPMainTabDetails> tabs = (List<FPMainTabDetails>) AppServer.call("FPModuleDetailRpc.getMainTabsInfo");
		assertTrue(tabs.stream().anyMatch(t -> t.getTabName().equals("Personal_Banking")));
		List<FPSubTabDetails> subTabs = (List<FPSubTabDetails>) AppServer.call("FPModuleDetailRpc.getTabDetails");
		assertTrue(subTabs.stream().anyMatch(t -> t.getSubTabName().equals("Calculate_EMI")
				&& t.getFpMainTabDetails().getTabName().equals("Loan_Accounts")));
		List<FPSubTabFunctions> functions = (List<FPSubTabFunctions>) AppServer.call("FPModuleDetailRpc.getSubTabFunctions");
		assertTrue(functions.stream().anyMatch(f -> f.getFunctionName().equals("New_Loan")));
		List<FPSubjectEmail> subjects = (List<FPSubjectEmail>) AppServer.call("FPModuleDetailRpc.getBackOfficeSubjects");
		assertTrue(subjects.stream().anyMatch(s -> s.getSubject().equals("Card replacement")));
	}

	@Test
	public void adminChangesGroupsEmailsSubjectsFormsLinksAndMasking() throws Exception {
		FPEmailGroup group = new FPEmailGroup();
		group.setGroupName("IT8 group");
		// setEmailGroups returns the saved groups, and the first one carries the group id used by
		// every email and subject call below.
		group = ((List<FPEmailGroup>) AppServer.call("FPAdminRpc.setEmailGroups", Collections.singletonList(group))).get(0);
		AppServer.call("FPAdminRpc.addEmail", "it8@bank.example", group.getGroupId());
		List<FPEmail> emails = (List<FPEmail>) AppServer.call("FPAdminRpc.getEmailsOfAGroup", group.getGroupId());
		assertEquals("it8@bank.example", emails.get(0).getEmailId());
		AppServer.call("FPAdminRpc.deleteEmail", emails.get(0));
		assertEquals(0, ((List<?>) AppServer.call("FPAdminRpc.getEmailsOfAGroup", group.getGroupId())).size());
		refused("FPAdminRpc.deleteEmail", emails.get(0)); // already deleted
		// An email that has a group but no address set must be refused on save.
		FPEmail noAddress = new FPEmail();
		noAddress.setGroupId(group);
		refused("FPAdminRpc.SaveEmails", Collections.singletonList(noAddress));

		FPSubjectEmail subject = new FPSubjectEmail();
		subject.setSubject("IT8 subject");
		subject.setGroupId(group.getGroupId());
		AppServer.call("FPAdminRpc.addSubject", subject);
		// The subject is taken from the stored list instead of reusing the local object, so the
		// dynamic form below is tied to the subject as stored.
		subject = ((List<FPSubjectEmail>) AppServer.call("FPAdminRpc.getBackOfficeOfflineSubjects")).stream()
				.filter(s -> s.getSubject().equals("IT8 subject")).findFirst().get();

		// a subject's dynamic form: saved, read back, then replaced by the form read back with other fields
		FPDynamicForm form = new FPDynamicForm();
		form.setFpSubjectEmail(subject);
		for (String field : new String[] { "first", "second" }) {
			FPDynamicFormRelation relation = new FPDynamicFormRelation();
			relation.setFieldId(field);
			relation.setFieldName(field + " field");
			relation.setFpDynamicForm(form);
			// Each pass replaces the whole relation list with a single field, and the read-back
			// must show exactly that one field, so after the loop the stored form holds only
			// second.
			form.setFpDynamicFormRelations(Collections.singletonList(relation));
			AppServer.call("FPAdminRpc.saveSubjectDynamicForm", form);
			// The form read back, not the local one, is reused on the next pass and for the
			// refused save below.
			form = (FPDynamicForm) AppServer.call("FPAdminRpc.getSubjectDynamicForm", subject);
			assertEquals(1, form.getFpDynamicFormRelations().size());
			assertEquals(field, form.getFpDynamicFormRelations().get(0).getFieldId());
		}
		// a form that can't be stored leaves the saved one as it was
		FPDynamicFormRelation unnamed = new FPDynamicFormRelation();
		// Unlike the two relations that were saved, this one has no field name set.
		unnamed.setFieldId("third");
		unnamed.setFpDynamicForm(form);
		form.setFpDynamicFormRelations(Collections.singletonList(unnamed));
		refused("FPAdminRpc.saveSubjectDynamicForm", form);
		for (int i = 0; i < 10; i++) { // on every server thread, the refused form among them
			form = (FPDynamicForm) AppServer.call("FPAdminRpc.getSubjectDynamicForm", subject);
			// Finding second on each of the ten reads shows that the refused save left the stored
			// form unchanged.
			assertEquals("second", form.getFpDynamicFormRelations().get(0).getFieldId());
		}
		// After removal, the subject must also be gone from the back office subject list.
		AppServer.call("FPAdminRpc.removeSubject", subject);
		assertTrue(((List<FPSubjectEmail>) AppServer.call("FPAdminRpc.getBackOfficeSubjects")).stream()
				.noneMatch(s -> s.getSubject().equals("IT8 subject")));

		List<FPSubTabFunctions> functions = (List<FPSubTabFunctions>) AppServer.call("FPAdminRpc.getFunctionsOfASubTab");
		// Function 808 must already exist, or get throws NoSuchElementException; the rename is
		// then checked directly in fp_sub_tab_function, not through the RPC.
		FPSubTabFunctions function = functions.stream().filter(f -> f.getId() == 808).findFirst().get();
		function.setFunctionName("Debit_Card_Unblock_IT8");
		AppServer.call("FPAdminRpc.setFunctionsOfASubTab", Collections.singletonList(function));
		assertEquals("Debit_Card_Unblock_IT8", AppServer.column("iagent", "select function_name from fp_sub_tab_function where id = 808").get(0));

		GeneralInfoLink link = new GeneralInfoLink();
		link.setName("IT8 link");
		link.setUrl("http://localhost/it8");
		// A new link with no id is saved through the list setter and is then found again by its
		// name.
		AppServer.call("FPAdminRpc.setGeneralInfoLink", Collections.singletonList(link));
		assertTrue(((List<GeneralInfoLink>) AppServer.call("FPAdminRpc.getGeneralInfoLink")).stream()
				.anyMatch(l -> l.getName().equals("IT8 link")));

		// At least two masking entries are expected; the DEBIT entry is read, changed and read
		// again to show the change was stored.
		assertTrue(((List<?>) AppServer.call("FPAdminRpc.getCardMaskingDetail")).size() >= 2);
		FPCardMaskingFunction masking = (FPCardMaskingFunction) AppServer.call("FPAdminRpc.getSelectedCardMaskingDetail", "DEBIT");
		masking.setMaskingFunction("maskAll");
		AppServer.call("FPAdminRpc.setCardMaskingDetail", masking);
		assertEquals("maskAll", ((FPCardMaskingFunction) AppServer.call("FPAdminRpc.getSelectedCardMaskingDetail", "DEBIT"))
				.getMaskingFunction());

		FPonMouseOverLogDetail mouseOver = new FPonMouseOverLogDetail();
		mouseOver.setCallId("it8-mouse");
		mouseOver.setCardType("CREDIT");
		// The mouse-over record is checked directly in the logging database, using its call id.
		AppServer.call("FPAdminRpc.saveFPonMouseOverLogDetail", mouseOver);
		assertEquals("CREDIT", AppServer.column("iagent_logging", "select card_type from fp_on_mouse_over_log_detail where call_id = 'it8-mouse'").get(0));
	}

	@Test
	public void backOfficePostMailsThePdfToTheGroupAndStoresTheRecord() throws Exception {
		int port;
		// Opening a ServerSocket on port 0 lets the operating system pick a free port; the socket
		// is closed again so that GreenMail can bind that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		// The server takes its SMTP port from config_property, so this update has to come before
		// postDetails sends mail.
		AppServer.update("iagent", "update config_property set property_value = ? where property_name = 'smtp_port'", String.valueOf(port));
		GreenMail smtp = new GreenMail(new ServerSetup(port, "127.0.0.1", "smtp"));
		smtp.start();
		try {
			// getEmailIds for id 801 returns the group's addresses as an array in this order.
			assertArrayEquals(new Object[] { "cards1@bank.example", "cards2@bank.example" },
					(Object[]) AppServer.call("FPBackOfficeRpc.getEmailIds", 801));
			AppServer.call("FPBackOfficeRpc.postDetails", "IT8 post", 801, "Card lost");
			// one SMTP message for the group, delivered once to each address
			assertTrue(smtp.waitForIncomingEmail(30000, 1));
			// Each copy must have the posted subject, a first part holding the text, and a second
			// part named statement.pdf whose bytes begin with the PDF header.
			for (MimeMessage mail : smtp.getReceivedMessages()) {
				assertEquals("IT8 post", mail.getSubject());
				MimeMultipart parts = (MimeMultipart) mail.getContent();
				assertEquals("Card lost", parts.getBodyPart(0).getContent());
				assertEquals("statement.pdf", parts.getBodyPart(1).getFileName());
				byte[] pdf = parts.getBodyPart(1).getInputStream().readAllBytes();
				// ISO-8859-1 maps each byte to exactly one char, so the first four bytes compare
				// as the four-letter string.
				assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
			}
			assertEquals(2, smtp.getReceivedMessages().length);
		} finally {
			smtp.stop();
		}
		// sent_to holds the addresses joined with a comma after each one, including the last.
		assertEquals("cards1@bank.example,cards2@bank.example,", AppServer.column("iagent", "select sent_to from fp_back_office_doc_store").get(0));
	}

	@Test
	public void offlineRequestIsListedForTheCallersCustomerWithItsValues() throws Exception {
		// The request names subject 802 and carries one field value; the customer is not set on it
		// but is taken from the caller passed to the save.
		FPOfflineClient request = new FPOfflineClient();
		request.setSubjectId(802);
		request.setSubject("Address change");
		FPOfflineClientRelation value = new FPOfflineClientRelation();
		value.setFieldId("street");
		value.setFieldName("Street");
		value.setFieldValue("Main St 8");
		request.setFpOfflineAgentRelations(Collections.singletonList(value));
		AppServer.call("FPBackOfficeRpc.saveOfflineClientDynamicValues", caller("IT8CUST"), request);

		// Listing for IT8CUST must find exactly this one request with its field value, while
		// another customer gets an empty list.
		List<FPOfflineClient> listed = (List<FPOfflineClient>) AppServer.call(
				"FPBackOfficeRpc.getLastXOfflineRequestsByCustomer", caller("IT8CUST"));
		assertEquals(1, listed.size());
		assertEquals("IT8CUST", listed.get(0).getCustomerId());
		assertEquals("Main St 8", listed.get(0).getFpOfflineAgentRelations().get(0).getFieldValue());
		assertEquals(0, ((List<?>) AppServer.call("FPBackOfficeRpc.getLastXOfflineRequestsByCustomer", caller("OTHER"))).size());

		// The form values for id 801 are expected to hold the two fields already stored for it.
		FPDynamicForm form = (FPDynamicForm) AppServer.call("FPBackOfficeRpc.getDynamicFormValuesForSubject", 801);
		assertEquals(2, form.getFpDynamicFormRelations().size());
	}

	@Test
	public void customerAndBankProductsComeFromTheDefaultsAndLoanTypes() throws Exception {
		List<String> own = (List<String>) AppServer.call("FPBackOfficeRpc.getProductSummary", caller("IT8CUST"), "IT8CUST");
		// The customer's own products must include one starting with "Account " and no entry whose
		// text contains null; the list is printed if this fails.
		assertTrue(own.toString(), own.stream().anyMatch(p -> p.startsWith("Account ")) && !own.toString().contains("null"));
		List<String> bank = (List<String>) AppServer.call("FPBackOfficeRpc.getBankProductList", caller("IT8CUST"), "IT8CUST");
		// Bank products must list the three loan kinds but not Account, and no kind may already be
		// held, matched by the prefix kind followed by a space.
		assertTrue(bank.containsAll(Arrays.asList("Home Loan", "Car Loan", "Personal Loan")) && !bank.contains("Account"));
		assertTrue(bank.stream().noneMatch(kind -> own.stream().anyMatch(p -> p.startsWith(kind + " "))));
		// The string "null" as customer id yields an empty product list instead of an error.
		assertEquals(0, ((List<?>) AppServer.call("FPBackOfficeRpc.getProductSummary", caller("IT8CUST"), "null")).size());
	}

	@Test
	public void activityHistoryTaggingHistoryAndTheCallsFPLog() throws Exception {
		FPLogDetails log = new FPLogDetails();
		log.setCallId("it8-call");
		log.setActivity("Viewed account summary");
		// logHistory stores the activity under the call id set on the log, and that id is used to
		// read it back.
		AppServer.call("FPLoggerRpc.logHistory", caller("IT8CUST"), log);
		assertEquals("Viewed account summary", AppServer.column("iagent_logging", "select activity from fp_log_details where call_id = 'it8-call'").get(0));

		CategorySelection tagging = new CategorySelection();
		// After the save, exactly one row must carry this selection string.
		tagging.setSubCategorySelections("it8:1,2");
		AppServer.call("FPLoggerRpc.saveCallTaggingHistory", tagging);
		assertEquals(1L, ((Number) AppServer.column("iagent_logging",
				"select count(*) from call_tagging_history where sub_category_selections = 'it8:1,2'").get(0)).longValue());

		// getFPLog takes customerId and ani from the caller details and takes the event type from
		// its second argument.
		FPCallLog fpLog = (FPCallLog) AppServer.call("FPCallerDetailsRpc.getFPLog", caller("IT8CUST"), "Account_Summary");
		assertEquals("IT8CUST", fpLog.getCustomerId());
		assertEquals("5550100", fpLog.getAni());
		assertEquals("Account_Summary", fpLog.getEventType());
	}
}
