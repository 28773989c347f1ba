/*
 * Serves the back-office follow-up screen. It reads subjects, group e-mail addresses and dynamic
 * form definitions from DAOs, and mails a document built from a subject and message to a group. It
 * also records offline client requests against the current caller and fetches product lists
 * through a shared CustomerProductHandler. Methods tied to a caller first convert the ObjectProxy
 * with the inherited helper, then resolve the Customer through FPCallDetailsHandler. DAOs and
 * call-details handlers are created per call; only customerProductHandler lives on the instance.
 * Failures are logged and rethrown as BackOfficeFollowUpException holding only the original
 * message.
 */
package com.privevel.iagent.fp.rpc;

import com.privevel.iagent.common.db.dao.FPBackOfficeDocStoreDao;
import com.privevel.iagent.common.db.dao.FPDynamicFormDao;
import com.privevel.iagent.common.db.dao.FPSubjectEmailDao;
import com.privevel.iagent.common.db.pojo.FPBackOfficeDocStore;
import com.privevel.iagent.common.db.pojo.FPDynamicForm;
import com.privevel.iagent.common.db.pojo.FPSubjectEmail;
import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.common.pojo.BackOfficeDetails;
import com.privevel.iagent.common.pojo.Customer;
import com.privevel.iagent.common.util.IAgentUtil;
import com.privevel.iagent.common.util.ISubTabs;
import com.privevel.iagent.common.util.ITabs;
import com.privevel.iagent.common.util.mail.EmailRunnable;
import com.privevel.iagent.common.util.mail.MailSender;
import com.privevel.iagent.common.util.pdf.PDFGenerator;
import com.privevel.iagent.fp.exception.BackOfficeFollowUpException;
import com.privevel.iagent.fp.handlers.CustomerProductHandler;
import com.privevel.iagent.fp.handlers.FPCallDetailsHandler;
import com.privevel.iagent.logging.dao.FPOfflineClientDao;
import com.privevel.iagent.logging.pojo.FPOfflineClient;

import flex.messaging.io.ObjectProxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class FPBackOfficeRpc extends FPRpc implements ITabs, ISubTabs {

	private static final Logger logger = Logger.getLogger(FPBackOfficeRpc.class);

	private CustomerProductHandler customerProductHandler = new CustomerProductHandler();

	public List<FPSubjectEmail> getBackOfficeSubjects() throws BackOfficeFollowUpException {
		try {
			FPSubjectEmailDao dao = new FPSubjectEmailDao();
			return dao.findAll();
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new BackOfficeFollowUpException(e.getMessage());
		}
	}

	/**
	 * groupId selects the recipient group. postDetails uses the same DAO lookup to build its
	 * recipient list.
	 */
	public String[] getEmailIds(int groupId) throws BackOfficeFollowUpException {
		try {
			FPSubjectEmailDao dao = new FPSubjectEmailDao();
			return dao.getAllEmailsOfAGroup(groupId);
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new BackOfficeFollowUpException(e.getMessage());
		}
	}

	public FPDynamicForm getDynamicFormValuesForSubject(int subject_id) throws BackOfficeFollowUpException {
		try {
			FPDynamicFormDao dao = new FPDynamicFormDao();
			return dao.getSubjectDynamicFormForFPSubjectEmail(subject_id);
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new BackOfficeFollowUpException(e.getMessage());
		}
	}

	/**
	 * Serialises a BackOfficeDetails of the subject and message to XML and feeds it to PDFGenerator.
	 * The result is mailed to every address of groupId, and the send is recorded.
	 */
	public void postDetails(String subjString, int groupId, String msg) throws BackOfficeFollowUpException {
		// A blank Customer is attached, so no caller data goes into the serialised details.
		BackOfficeDetails backOfficeDetails = new BackOfficeDetails();
		backOfficeDetails.setCustomer(new Customer());
		backOfficeDetails.setSubject(subjString);
		backOfficeDetails.setComments(msg);
		try {
			// The cast requires createXML to return a ByteArrayOutputStream. Any other type throws
			// ClassCastException, which is wrapped below.
			ByteArrayOutputStream out = (ByteArrayOutputStream) IAgentUtil.createXML(backOfficeDetails, new ByteArrayOutputStream());
			byte[] pdfData = out.toByteArray();
			// These bytes feed PDFGenerator here and are stored unchanged as the document image
			// further down.
			InputStream inStream = new ByteArrayInputStream(pdfData);
			PDFGenerator pdfGenerator = new PDFGenerator(inStream);

			MailSender mailSender = new MailSender();
			mailSender.setMessage(msg);
			mailSender.setSubject(subjString);

			FPSubjectEmailDao fpSDao = new FPSubjectEmailDao();
			String[] recipients = fpSDao.getAllEmailsOfAGroup(groupId);
			mailSender.setRecipients(recipients);

			EmailRunnable emailRunnable = new EmailRunnable(pdfGenerator, mailSender);
			// Mail goes out on a new thread, so this method does not wait for sending. Exceptions
			// thrown inside the runnable never reach the catch below, and the record is saved even
			// if sending later fails.
			new Thread(emailRunnable).start();

			FPBackOfficeDocStore fpBackOfficeDocStore = new FPBackOfficeDocStore();
			fpBackOfficeDocStore.setAgent_id("1");
			fpBackOfficeDocStore.setCallId("ewefsddvge");
			fpBackOfficeDocStore.setDocName("docName");
			fpBackOfficeDocStore.setImage(pdfData);
			// sentAt is server time taken after the thread starts, not the moment the mail is
			// actually delivered.
			fpBackOfficeDocStore.setSentAt(new Timestamp(System.currentTimeMillis()));
			fpBackOfficeDocStore.setSentTo(IAgentUtil.getArrayAsString(recipients, ','));

			FPBackOfficeDocStoreDao dao = new FPBackOfficeDocStoreDao();
			dao.saveSentDocDetails(fpBackOfficeDocStore);
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new BackOfficeFollowUpException(e.getMessage());
		}
	}

	public void saveOfflineClientDynamicValues(ObjectProxy objectProxy, FPOfflineClient client)
			throws BackOfficeFollowUpException {
		try {
			// The caller's customer is resolved before anything is written, so a failure here
			// leaves client unsaved.
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			FPCallDetailsHandler callDetailsHandler = new FPCallDetailsHandler();
			Customer customer = callDetailsHandler.getCustomerData(callDetails);
			// These setters overwrite whatever the Flex side sent for customer and call identity.
			// The stored row therefore always reflects the server's view of the current call.
			client.setCustomerId(customer.getCustomerId());
			client.setCustomerName(customer.getCustomerNameEnglish());
			client.setCustomerPhoneNumber(customer.getPhoneNumber1());
			client.setCustomertType(customer.getCustomerType());
			client.setClid(callDetails.getCallANI());
			client.setCallStartTime(callDetails.getCallStartTime());
			client.setCallId(callDetails.getCallUniqueId());
			// doneAt is stamped with server time just before the insert.
			client.setDoneAt(new Date(System.currentTimeMillis()));
			FPOfflineClientDao dao = new FPOfflineClientDao();
			dao.saveOfflineClientDynamicValues(client);
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new BackOfficeFollowUpException(e.getMessage());
		}
	}

	public List<FPOfflineClient> getLastXOfflineRequestsByCustomer(ObjectProxy objectProxy)
			throws BackOfficeFollowUpException {
		try {
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			Customer customer = new FPCallDetailsHandler().getCustomerData(callDetails);
			FPOfflineClientDao dao = new FPOfflineClientDao();
			// The count 5 is fixed here. Requests are looked up by the caller's customer id, as
			// saveOfflineClientDynamicValues stores them.
			return dao.getLastXOfflineRequestsByCustomer(5, customer.getCustomerId());
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new BackOfficeFollowUpException(e.getMessage());
		}

	}

	public List<String> getProductSummary(ObjectProxy objectProxy, String uid) throws BackOfficeFollowUpException {
		try {
			// A null, blank or literal "null" uid returns an empty list without converting the
			// proxy or calling the handler.
			if (uid == null || uid.trim().length() == 0 || "null".equalsIgnoreCase(uid)) {
				return new ArrayList<String>();
			}

			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			return customerProductHandler.getProductSummary(callDetails, uid);

		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new BackOfficeFollowUpException(e.getMessage());
		}
	}

	/**
	 * This uses the same uid guard as getProductSummary, with the handler's getBankProduct
	 * supplying the list.
	 */
	public List<String> getBankProductList(ObjectProxy objectProxy, String uid) throws BackOfficeFollowUpException {
		try {
			if (uid == null || uid.trim().length() == 0 || "null".equalsIgnoreCase(uid)) {
				return new ArrayList<String>();
			}

			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			return customerProductHandler.getBankProduct(callDetails, uid);

		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new BackOfficeFollowUpException(e.getMessage());
		}
	}
}
