/*
 * Exposes debit-card operations to a Flex client. Each public method converts the incoming
 * ObjectProxy into call details through the inherited FPRpc helper. It then asks the shared
 * DebitCardHandler to prepare page data for the "Debit_Cards" tab, under a sub-tab key that names
 * the operation. Summary, list and transaction methods return the handler's whole list, while
 * block, unblock and status methods return only its first element. Any Throwable is logged with
 * its stack trace and rethrown as a DebitCardException that carries only the message.
 */
package com.privevel.iagent.fp.rpc;

import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.common.pojo.DataObject;
import com.privevel.iagent.common.util.ISubTabs;
import com.privevel.iagent.common.util.ITabs;
import com.privevel.iagent.fp.exception.DebitCardException;
import com.privevel.iagent.fp.handlers.DebitCardHandler;

import flex.messaging.io.ObjectProxy;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class DebitCardRpc extends FPRpc implements ITabs, ISubTabs {

	private static final Logger logger = Logger.getLogger(DebitCardRpc.class);
	/**
	 * One handler is created per Rpc instance and reused by every method below.
	 */
	private DebitCardHandler debitCardHandler = new DebitCardHandler();

	public List<DataObject> getDebitCardSummary(ObjectProxy objectProxy, String uid) throws DebitCardException {
		try {
			// A null, blank or literal "null" uid in any case (for example "NULL" or "  ") returns
			// an empty list before the proxy is converted or the handler is called. The other
			// summary and list methods repeat this guard.
			if (uid == null || uid.trim().length() == 0 || "null".equalsIgnoreCase(uid)) {
				return new ArrayList<DataObject>();
			}

			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			return debitCardHandler.preparePageData("Debit_Cards", "Debit_Card_Summary", callDetails, uid);

		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new DebitCardException(e.getMessage());
		}
	}

	public List<DataObject> getBlockedCardSummary(ObjectProxy objectProxy, String uid) throws DebitCardException {
		System.out.println("calling getBlockCardSummary");
		try {
			if (uid == null || uid.trim().length() == 0 || "null".equalsIgnoreCase(uid)) {
				return new ArrayList<DataObject>();
			}

			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			return debitCardHandler.preparePageData("Debit_Cards", "Blocked_Debit_Card_Summary",
					callDetails, uid);

		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new DebitCardException(e.getMessage());
		}
	}

	public List<DataObject> getActiveCardSummary(ObjectProxy objectProxy, String uid) throws DebitCardException {
		try {
			if (uid == null || uid.trim().length() == 0 || "null".equalsIgnoreCase(uid)) {
				return new ArrayList<DataObject>();
			}

			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			return debitCardHandler.preparePageData("Debit_Cards", "Active_Debit_Card_Summary",
					callDetails, uid);

		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new DebitCardException(e.getMessage());
		}
	}

	/**
	 * This is the count-based lookup. numberOfTxn is passed through unchecked, and there is no uid
	 * guard, so a blank uid still reaches the handler.
	 */
	public List<DataObject> getTransactions(ObjectProxy objectProxy, DataObject cardDetails, String uid,
			int numberOfTxn) throws DebitCardException {

		try {
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			return debitCardHandler.preparePageData("Debit_Cards", "Debit_Card_Transaction",
					callDetails, cardDetails, numberOfTxn, uid);

		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new DebitCardException(e.getMessage());
		}

	}

	/**
	 * This date-range overload uses the same "Debit_Card_Transaction" sub-tab, but sends the range
	 * as two epoch-millisecond longs instead of a count.
	 */
	public List<DataObject> getTransactions(ObjectProxy objectProxy, DataObject cardDetails, Date fromDate,
			Date toDate, String uid) throws DebitCardException {

		try {
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);

			// A null fromDate or toDate throws NullPointerException at getTime(), and the catch
			// below turns it into a DebitCardException.
			return debitCardHandler.preparePageData("Debit_Cards", "Debit_Card_Transaction",
					callDetails, cardDetails, fromDate.getTime(), toDate.getTime(), uid);

		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new DebitCardException(e.getMessage());
		}

	}

	public DataObject blockCard(ObjectProxy objectProxy, DataObject cardDetails) throws DebitCardException {

		try {
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			// get(0) throws IndexOutOfBoundsException if the handler returns an empty list, and
			// that is wrapped below as well. Any further elements are dropped.
			return debitCardHandler.preparePageData("Debit_Cards", "Debit_Card_Block", callDetails,
					cardDetails).get(0);

		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new DebitCardException(e.getMessage());
		}

	}

	/**
	 * This bulk variant is keyed by uid rather than a single card. Unlike the summary methods it
	 * has no uid guard.
	 */
	public DataObject blockAllCard(ObjectProxy objectProxy, String uid) throws DebitCardException {

		try {
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			return debitCardHandler.preparePageData("Debit_Cards", "Debit_Card_Block_All",
					callDetails, uid).get(0);

		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new DebitCardException(e.getMessage());
		}

	}

	/**
	 * This mirrors blockCard with the "Debit_Card_Unblock" sub-tab. An empty result fails at
	 * get(0) the same way.
	 */
	public DataObject unBlockCard(ObjectProxy objectProxy, DataObject cardDetails) throws DebitCardException {

		try {
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			return debitCardHandler.preparePageData("Debit_Cards", "Debit_Card_Unblock", callDetails,
					cardDetails).get(0);

		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new DebitCardException(e.getMessage());
		}

	}

	public DataObject unBlockAllCard(ObjectProxy objectProxy, String uid) throws DebitCardException {

		try {
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			return debitCardHandler.preparePageData("Debit_Cards", "Debit_Card_Unblock_All",
					callDetails, uid).get(0);

		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new DebitCardException(e.getMessage());
		}

	}

	/**
	 * reason is forwarded as the extra argument after cardDetails, and only the first element of
	 * the result is returned.
	 */
	public DataObject setDebitCardStatus(ObjectProxy objectProxy, DataObject cardDetails, String reason)
			throws DebitCardException {
		try {
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			return debitCardHandler.preparePageData("Debit_Cards", "Debit_Card_Status", callDetails,
					cardDetails, reason).get(0);

		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new DebitCardException(e.getMessage());
		}
	}

	/**
	 * It uses the same uid guard as getDebitCardSummary and returns the handler's full
	 * "Debit_Card_List" result.
	 */
	public List<DataObject> getActiveCardList(ObjectProxy objectProxy, String uid) throws DebitCardException {
		try {
			if (uid == null || uid.trim().length() == 0 || "null".equalsIgnoreCase(uid)) {
				return new ArrayList<DataObject>();
			}

			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			return debitCardHandler.preparePageData("Debit_Cards", "Debit_Card_List", callDetails,
					uid);

		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new DebitCardException(e.getMessage());
		}
	}

}
