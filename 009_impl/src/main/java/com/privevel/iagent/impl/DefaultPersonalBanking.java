/*
 * Returns made-up banking data built from literals, the caller's arguments and the current clock,
 * and keeps no state between calls, so the methods can be called in any order. Account lists come
 * from getAllAccountSummary, which the credit and debit account methods reuse. The cheque lists
 * come from getCheques with a different status each. Transaction-style answers are
 * TransactionResponse objects whose reference is a short prefix plus the current millisecond time.
 * Account and biller numbers are read from the DataObject under keys such as accountNumber and
 * billerId.
 */
package com.privevel.iagent.impl;

import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.common.pojo.DataObject;
import com.privevel.iagent.fp.IPersonalBanking;
import com.privevel.iagent.fp.exception.PersonalBankingException;
import com.privevel.iagent.impl.pojo.Account;
import com.privevel.iagent.impl.pojo.Beneficiary;
import com.privevel.iagent.impl.pojo.Bill;
import com.privevel.iagent.impl.pojo.Biller;
import com.privevel.iagent.impl.pojo.Cheque;
import com.privevel.iagent.impl.pojo.LastNTransaction;
import com.privevel.iagent.impl.pojo.TransactionResponse;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Serves fixed sample accounts and transactions, so callers get data without a backend. Values
 * come from the literals below or the caller's input, and dates are the time of each call.
 */
public class DefaultPersonalBanking implements IPersonalBanking {

	/**
	 * Used only on the failure paths of getAccountSummary and getAllAccountSummary.
	 */
	private Logger logger = Logger.getLogger(DefaultPersonalBanking.class);
	
	/**
	 * Needs no setup, since no method here reads state that init could prepare.
	 */
	public void init(AbstractCallDetails callDetails) throws Exception {
		
	}

	/**
	 * Builds three entries that differ only by index. For customer C1 the first is named
	 * "Beneficiary 0 of C1" with account 2220003230, and the last ends in 2. A null customer id is
	 * concatenated as the text "null".
	 */
	public List<?> getBenificiaryList(String customerId) throws PersonalBankingException {
		List<Beneficiary> beneficiaries = new ArrayList<Beneficiary>();
		for(int i = 0; i < 3; i++) {
			beneficiaries.add(new Beneficiary("Beneficiary " + i + " of " + customerId, "222000323" + i, "ABC Bank"));
		}
		return beneficiaries;
	}

	public Object getChequeStatus(String chequeNumber)
			throws PersonalBankingException {
		// Echoes the given number with a fixed account, an amount of 250.00, the current date and
		// the status Cleared, whatever the number is.
		return new Cheque(chequeNumber, "1110003230", new BigDecimal("250.00"), new Date(System.currentTimeMillis()), "Cleared");
	}

	public List<Account> getCreditAccounts(String accountType)
			throws PersonalBankingException {
		// The type is passed where getAllAccountSummary expects an account number. A null, blank
		// or "null" type therefore gives an empty list, and any other type gives the same four
		// accounts.
		return getAllAccountSummary(accountType);
	}

	public List<Account> getDebitAccounts(String accountType)
			throws PersonalBankingException {
		// Gives the same accounts as getCreditAccounts for the same input.
		return getAllAccountSummary(accountType);
	}
	
	/**
	 * Three cheques of the account, numbered after it, all with the given status.
	 */
	private List<Cheque> getCheques(DataObject dobj, String status) {
		List<Cheque> cheques = new ArrayList<Cheque>();
		for(int i = 0; i < 3; i++) {
			// The cheque number is the account number plus a dash and the index, and the amount is
			// 150.00 times index plus one. Account A1 gives A1-0 for 150.00, A1-1 for 300.00 and
			// A1-2 for 450.00. A value under accountNumber that is not a String makes the cast
			// throw ClassCastException, which is not wrapped.
			cheques.add(new Cheque(dobj.getValue("accountNumber") + "-" + i, (String) dobj.getValue("accountNumber"),
					new BigDecimal("150.00").multiply(new BigDecimal(i + 1)), new Date(System.currentTimeMillis()), status));
		}
		return cheques;
	}
	
	public List<?> getPostDatedCheques(DataObject dobj)	throws PersonalBankingException {
		return getCheques(dobj, "Post-dated");
	}
	
	public List<LastNTransaction> getXTransaction(DataObject obj, Integer numberOfLastTransactions) throws PersonalBankingException
	{
		try {
			// validates that the branch code is numeric
			int branchCode = Integer.parseInt(obj.getValue("acc_Brch_Code") + "");
			List<LastNTransaction> transaction = new ArrayList<LastNTransaction>();
			
			// A null count fails on unboxing and is wrapped like a parse error below, and a zero
			// or negative count gives an empty list. Each entry carries the same fixed id and
			// amounts, and both of its dates are the current time.
			for(int i = 0; i < numberOfLastTransactions; i++) {
			transaction.add(new LastNTransaction( 1010119919L,										
												new Date(System.currentTimeMillis()),
												"",
												"",
												new BigDecimal("100.00"), 
												"",
												new Date(System.currentTimeMillis()),
												new BigDecimal("1991.23")));
			}
			
			return transaction;
		}catch(Exception ge) {
			// Any failure above reaches the caller as a PersonalBankingException. This includes a
			// null branch value, which the concatenation turns into the unparseable text "null".
			throw new PersonalBankingException(ge);
		}
	}
	
	public List<LastNTransaction> getXTransaction(DataObject obj, Long startTranId, Long endTranId) throws PersonalBankingException
	{
		try {
			// validates that the branch code is numeric
			int branchCode = Integer.parseInt(obj.getValue("acc_Brch_Code") + "");
			List<LastNTransaction> transaction = new ArrayList<LastNTransaction>();
			
			// Builds ten entries, each the same as those from the count-based overload.
			for(int i = 0; i < 10; i++) {
			transaction.add(new LastNTransaction( 1010119919L,										
												new Date(System.currentTimeMillis()),
												"",
												"",
												new BigDecimal("100.00"), 
												"",
												new Date(System.currentTimeMillis()),
												new BigDecimal("1991.23")));
			}
			
			return transaction;
		}catch(Exception ge) {
			throw new PersonalBankingException(ge);
		}
	}
	
	public Account getAccountSummary(String accountNumber) throws PersonalBankingException {
		try {
			
			// Every field except the account number is fixed, and the three dates are all the time
			// of the call. By position, 9 and 18 fill acc_Acnt_Group and acc_Brch_Code, and 25
			// fills acc_Curr_Code. Then 9 and 22 fill acc_Curr_Dec and acc_Actp_Type, and the
			// balances are 1000.0 available, 1000 account and 10000.0 held.
			return new Account(accountNumber, 
						       "ABC", 
						       9, 18, 
						       "Street 13, ABC",
					           25, "", 
					           9, 22, "ABC",
							   1000.0, 
							   new BigDecimal(1000), 
							   10000.0,
							   new Date(System.currentTimeMillis()),
							   new Date(System.currentTimeMillis()),
							   new Date(System.currentTimeMillis()));
			
		}catch(Exception e) {
			logger.debug(e);
			throw new PersonalBankingException(e);
		}
	
	}
	
	public List<Account> getAllAccountSummary(String accountNumber) throws PersonalBankingException {
		
		// The string "null" is treated the same as a real null. All three cases give an empty list
		// rather than accounts or an error.
		if(accountNumber == null || 
				accountNumber.trim().length() == 0 || 
				"null".equals(accountNumber)) {
			return new ArrayList<Account>();
		}
		
		try {
			List<Account> accountSummaryList = new ArrayList<Account>();
			
			for(int i = 0; i< 4; i++) {
				// Account numbers run from 1110003230 to 1110003233. The given number only decides
				// whether the list is filled and does not appear in it.
				accountSummaryList.add( new Account("111000323" + i, 
					       "ABC", 
					       9, 18, 
					       "Street 13, ABC",
				           25, "", 
				           9, 22, "ABC",
						   1000.0, 
						   new BigDecimal(1000), 
						   10000.0,
						   new Date(System.currentTimeMillis()),
						   new Date(System.currentTimeMillis()),
						   new Date(System.currentTimeMillis())));
			}			
			
			return accountSummaryList;
		}catch(NumberFormatException nfe) {
			logger.error("Exception: ",nfe);
			throw new PersonalBankingException(nfe);
		}
	}

	public Object requestChequeBook(DataObject dataObject, String type)
			throws PersonalBankingException {
		
		return new TransactionResponse("CBR" + System.currentTimeMillis(), (String) dataObject.getValue("accountNumber"), null, null,
				"Cheque book requested: " + type, "REQUESTED");
	}

	public Object stopCheque(String chequeNumber)
			throws PersonalBankingException {
		return null;
	}

	public TransactionResponse doFundTransfer(DataObject fromAcc,
			BigDecimal amount, DataObject toAcc, String remarks)
			throws PersonalBankingException {
		// Reports success without checking balances. For accounts A1 and A2 it returns a reference
		// of FT followed by the millisecond clock, then A1, A2, the given amount and the remarks.
		return new TransactionResponse("FT" + System.currentTimeMillis(), (String) fromAcc.getValue("accountNumber"),
				(String) toAcc.getValue("accountNumber"), amount, remarks, "SUCCESS");
	}

	public TransactionResponse getChequeBookStatus(DataObject dobj, String chequeRequestNumber)
			throws PersonalBankingException {
		// Returns the given request number unchanged, with status DISPATCHED.
		return new TransactionResponse(chequeRequestNumber, (String) dobj.getValue("accountNumber"), null, null,
				"Cheque book dispatched", "DISPATCHED");
	}

	public List<?> getRegisteredBillers(String customerId)
			throws PersonalBankingException {
		List<Biller> billers = new ArrayList<Biller>();
		// Biller ids are the customer id plus -B and the index, so customer C1 gets C1-B0
		// Electricity, C1-B1 Water and C1-B2 Telephone.
		String[] names = {"Electricity", "Water", "Telephone"};
		for(int i = 0; i < names.length; i++) {
			billers.add(new Biller(customerId + "-B" + i, names[i]));
		}
		return billers;
	}

	public List<?> getRegisteredBills(DataObject dobj, String billerId)
			throws PersonalBankingException {
		List<Bill> bills = new ArrayList<Bill>();
		for(int i = 0; i < 2; i++) {
			// Bills are keyed by the billerId value in dobj. Biller X gives X-0 for 45.50 and X-1
			// for 91.00, and each amount is kept as the BigDecimal's text with two decimals.
			bills.add(new Bill(dobj.getValue("billerId") + "-" + i, (String) dobj.getValue("billerId"),
					new BigDecimal("45.50").multiply(new BigDecimal(i + 1)).toString(), new Date(System.currentTimeMillis())));
		}
		return bills;
	}

	public TransactionResponse payBills(DataObject dobj, DataObject billerId, DataObject billerPaymentType, BigDecimal amount,
			String remarks) throws PersonalBankingException {
		// The payee comes from the billerId key of the second object. The bill number comes from
		// the billNumber key of the third and appears only in the message.
		return new TransactionResponse("BP" + System.currentTimeMillis(), (String) dobj.getValue("accountNumber"),
				(String) billerId.getValue("billerId"), amount, "Bill " + billerPaymentType.getValue("billNumber") + " paid", "SUCCESS");
	}

	public Object deliverBankStatement(DataObject dobj, java.util.Date fromDate,
			java.util.Date toDate, String accountNumber, String  deliveryMode) throws PersonalBankingException {
		// Each date is wrapped in java.sql.Date, so the message shows it as yyyy-mm-dd. A null
		// fromDate or toDate throws NullPointerException, which is not wrapped.
		return new TransactionResponse("ST" + System.currentTimeMillis(), (String) dobj.getValue("accountNumber"), null, null,
				"Statement " + new Date(fromDate.getTime()) + " to " + new Date(toDate.getTime()) + " by " + deliveryMode + " to " + accountNumber, "SENT");
	}

	public List<?> getRejectedCheques(DataObject dobj)
			throws PersonalBankingException {
		// Gives the same three cheques as the post-dated list, differing only in status.
		return getCheques(dobj, "Rejected");
	}

	public List<?> getReturnedCheques(DataObject dobj)
			throws PersonalBankingException {
		return getCheques(dobj, "Returned");
	}
	
}
