/*
 * Exposes personal banking operations to a Flex client by turning each call into a request to one
 * shared handler. Each public method first converts the incoming ObjectProxy into call details
 * with the inherited convertFlexObjectToCallDetails. It then calls preparePageData with the fixed
 * page name "Personal_Banking", an operation key and that operation's arguments. Methods that
 * return a list hand back the handler's list unchanged, and methods that return one DataObject
 * take its first element. Any Throwable, including runtime errors raised while converting
 * arguments, is logged with its stack trace and rethrown as PersonalBankingException.
 */
package com.privevel.iagent.fp.rpc;

import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.common.pojo.DataObject;
import com.privevel.iagent.common.util.ISubTabs;
import com.privevel.iagent.common.util.ITabs;
import com.privevel.iagent.fp.exception.PersonalBankingException;
import com.privevel.iagent.fp.handlers.PersonalBankingHanlder;

import flex.messaging.io.ObjectProxy;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class PersonalBankingRpc extends FPRpc implements ITabs, ISubTabs {
	private static final Logger logger = Logger.getLogger(PersonalBankingRpc.class);

	/**
	 * Created once per RPC instance and used by every method, so all operations on one instance go
	 * through the same handler object.
	 */
	private PersonalBankingHanlder personalBankingHanlder = new PersonalBankingHanlder();

	public List<DataObject> getAllAccountSummary(ObjectProxy objectProxy, String uid) throws PersonalBankingException {
		try {
			// The trim makes a uid of only spaces count as blank, and the case-insensitive
			// comparison also treats "NULL" or "Null" as missing. In those cases the method
			// returns a new empty list without converting the proxy or calling the handler.
			if (uid == null || uid.trim().length() == 0 || "null".equalsIgnoreCase(uid) ){
				return new ArrayList<DataObject>();
			}
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			return personalBankingHanlder.preparePageData("Personal_Banking", "All_Account_Summary", callDetails, uid);
		} catch (Throwable e) {
			// The log keeps the full stack trace, but the rethrown exception carries only the
			// message text, not the original exception as its cause. If getMessage() returns null,
			// the new exception's message is null too.
			logger.error(e.getMessage(), e);
			throw new PersonalBankingException(e.getMessage());
		}
	}

	public List<DataObject> getRegisteredBillers(ObjectProxy objectProxy, String uid) throws PersonalBankingException {
		try {
			if (uid == null || uid.trim().length() == 0 || "null".equalsIgnoreCase(uid) ){
				return new ArrayList<DataObject>();
			}
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			return personalBankingHanlder.preparePageData("Personal_Banking", "Billers_List", callDetails, uid);
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new PersonalBankingException(e.getMessage());
		}
	}

	public List<DataObject> getRegisteredBills(ObjectProxy objectProxy, DataObject biller, String uid) throws PersonalBankingException {
		try {
			if (uid == null || uid.trim().length() == 0 || "null".equalsIgnoreCase(uid) ){
				return new ArrayList<DataObject>();
			}
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			// The biller record goes to the handler ahead of uid. Each operation key gets its own
			// argument list, so the order here has to match what the handler reads for "Bills".
			return personalBankingHanlder.preparePageData("Personal_Banking", "Bills", callDetails, biller, uid);
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new PersonalBankingException(e.getMessage());
		}
	}

	public DataObject payBills(ObjectProxy objectProxy, DataObject accountDetails, DataObject billDetails, DataObject billerDetail, String uid)
			throws PersonalBankingException {
		try {
			if (uid == null || uid.trim().length() == 0 || "null".equalsIgnoreCase(uid) ){
				// A rejected uid yields a new empty DataObject rather than null, so callers always
				// receive an object.
				return new DataObject();
			}
			// The handler receives billerDetail before billDetails, which is the reverse of this
			// method's parameter order. The amount is built through String.valueOf, so a numeric
			// value of 125.5 becomes "125.5" and then BigDecimal 125.5. A missing amountInput
			// becomes the text "null", BigDecimal throws NumberFormatException, and the catch
			// wraps it.
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			// get(0) keeps only the first result. An empty list raises IndexOutOfBoundsException
			// and a null list raises NullPointerException; the catch turns either into
			// PersonalBankingException. The other methods ending in get(0) behave the same.
			// The amount is the one entered on the bill (amountInput).
			return personalBankingHanlder.preparePageData("Personal_Banking", "Bill_Payment", callDetails, accountDetails, billerDetail, billDetails,
					new BigDecimal(String.valueOf(billDetails.getValue("amountInput"))), uid).get(0);
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new PersonalBankingException(e.getMessage());
		}
	}

	public List<DataObject> getDebitAccounts(ObjectProxy objectProxy, String uid) throws PersonalBankingException {
		try {
			if (uid == null || uid.trim().length() == 0 || "null".equalsIgnoreCase(uid) ){
				return new ArrayList<DataObject>();
			}
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			return personalBankingHanlder.preparePageData("Personal_Banking", "Debit_Accounts", callDetails, uid);
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new PersonalBankingException(e.getMessage());
		}
	}

	public List<DataObject> getCreditAccounts(ObjectProxy objectProxy, String uid) throws PersonalBankingException {
		try {
			if (uid == null || uid.trim().length() == 0 || "null".equalsIgnoreCase(uid) ){
				return new ArrayList<DataObject>();
			}
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			return personalBankingHanlder.preparePageData("Personal_Banking", "Credit_Accounts", callDetails, uid);
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new PersonalBankingException(e.getMessage());
		}
	}

	public DataObject getAccountSummary(ObjectProxy objectProxy, String accountNumber) throws PersonalBankingException {
		try {
			// No uid check happens here; accountNumber is passed to the handler as given,
			// including when it is null or blank.
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			return personalBankingHanlder.preparePageData("Personal_Banking", "Account_Summary", callDetails, accountNumber).get(0);
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new PersonalBankingException(e.getMessage());
		}
	}

	public List<DataObject> getXTransaction(ObjectProxy objectProxy, DataObject dataObject) throws PersonalBankingException {
		// This overload always requests the latest 10 transactions. The date overload below uses
		// the same "Transactions" key but passes a date range instead of a count.
		int no_Of_Txn = 10;
		try {
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			return personalBankingHanlder.preparePageData("Personal_Banking", "Transactions", callDetails, dataObject, no_Of_Txn);
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new PersonalBankingException(e.getMessage());
		}
	}

	public List<DataObject> getXTransaction(ObjectProxy objectProxy, DataObject dataObject, Date fromDate, Date toDate) throws PersonalBankingException {
		try {
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			// The dates reach the handler as epoch milliseconds from getTime(). A null fromDate or
			// toDate raises NullPointerException inside the try, so the caller receives
			// PersonalBankingException.
			return personalBankingHanlder.preparePageData("Personal_Banking", "Transactions", callDetails, dataObject, fromDate.getTime(), toDate.getTime());
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new PersonalBankingException(e.getMessage());
		}
	}

	public DataObject doFundTransfer(ObjectProxy objectProxy, DataObject debitAccount, BigDecimal amount, DataObject creditAccount, String creditAccountNumber)
			throws PersonalBankingException {
		try {
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			// The handler receives both the credit account record and the separate
			// creditAccountNumber string, with amount passed exactly as given.
			return personalBankingHanlder.preparePageData("Personal_Banking", "Fund_Transfer", callDetails, debitAccount, amount, creditAccount,
					creditAccountNumber).get(0);
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new PersonalBankingException(e.getMessage());
		}
	}

	public DataObject requestChequeBook(ObjectProxy objectProxy, DataObject accountDetails, String chequeBookType) throws PersonalBankingException {
		try {
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			// chequeBookType is passed through as given; the first result of the "Cheque_Book"
			// operation is returned.
			return personalBankingHanlder.preparePageData("Personal_Banking", "Cheque_Book", callDetails, accountDetails, chequeBookType).get(0);
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new PersonalBankingException(e.getMessage());
		}
	}

	public DataObject getChequeStatus(ObjectProxy objectProxy, String chequeNumber) throws PersonalBankingException {
		try {
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			return personalBankingHanlder.preparePageData("Personal_Banking", "Cheque_Status", callDetails, chequeNumber).get(0);
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new PersonalBankingException(e.getMessage());
		}
	}

	public DataObject getChequeBookStatus(ObjectProxy objectProxy, DataObject accountDetails, String uid) throws PersonalBankingException {
		try {
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			// Unlike the uid-keyed list methods, this one forwards uid without the blank or "null"
			// check, so such values still reach the handler.
			return personalBankingHanlder.preparePageData("Personal_Banking", "ChequeBookStatus", callDetails, accountDetails, uid).get(0);
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new PersonalBankingException(e.getMessage());
		}
	}

	public List<DataObject> getPostDatedCheques(ObjectProxy objectProxy, DataObject accountDetails) throws PersonalBankingException {
		try {
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			// This method and the rejected and returned cheque lookups below differ only in their
			// operation key, and each returns the handler's full list for the account.
			return personalBankingHanlder.preparePageData("Personal_Banking", "PostDatedCheques", callDetails, accountDetails);
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new PersonalBankingException(e.getMessage());
		}
	}

	public List<DataObject> getRejectedCheques(ObjectProxy objectProxy, DataObject accountDetails) throws PersonalBankingException {
		try {
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			return personalBankingHanlder.preparePageData("Personal_Banking", "RejectedCheques", callDetails, accountDetails);
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new PersonalBankingException(e.getMessage());
		}
	}

	public List<DataObject> getReturnedCheques(ObjectProxy objectProxy, DataObject accountDetails) throws PersonalBankingException {
		try {
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			return personalBankingHanlder.preparePageData("Personal_Banking", "ReturnedCheques", callDetails, accountDetails);
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new PersonalBankingException(e.getMessage());
		}
	}

	public DataObject deliverBankStatement(ObjectProxy objectProxy, DataObject accountDetails, Date frmDate, Date toDate, String type, String value)
			throws PersonalBankingException {
		// A missing end date defaults to the current time. This assignment runs before the try
		// block and cannot throw, and frmDate gets no default, so a null start date reaches the
		// handler unchanged.
		if (null == toDate) {
			toDate = new Date();
		}
		try {
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			// Unlike getXTransaction, which passes milliseconds, this call passes the Date objects
			// themselves, followed by type and value in that order.
			return personalBankingHanlder.preparePageData("Personal_Banking", "Statement", callDetails, accountDetails, frmDate, toDate, type, value)
					.get(0);
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new PersonalBankingException(e.getMessage());
		}
	}

	public List<DataObject> getBenificiaryList(ObjectProxy objectProxy, String uid) throws PersonalBankingException {
		try {
			if (uid == null || uid.trim().length() == 0 || "null".equalsIgnoreCase(uid) ){
				return new ArrayList<DataObject>();
			}
			AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
			// The beneficiary lookup follows the same uid guard as the other list methods, so a
			// blank uid or the text "null" returns an empty list without calling the handler.
			return personalBankingHanlder.preparePageData("Personal_Banking", "BeneficiaryList", callDetails, uid);
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			throw new PersonalBankingException(e.getMessage());
		}
	}
	
}
