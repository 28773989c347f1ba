package com.privevel.iagent.impl;

import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.common.pojo.DataObject;
import com.privevel.iagent.fp.IPersonalBanking;
import com.privevel.iagent.fp.exception.PersonalBankingException;
import com.privevel.iagent.impl.pojo.Account;
import com.privevel.iagent.impl.pojo.LastNTransaction;
import com.privevel.iagent.impl.pojo.TransactionResponse;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Serves fixed sample accounts and transactions, so callers get data without a backend. Values
 * come from the literals below, and dates are the time of each call.
 */
public class DefaultPersonalBanking implements IPersonalBanking {

	private Logger logger = Logger.getLogger(DefaultPersonalBanking.class);
	
	public void init(AbstractCallDetails callDetails) throws Exception {
		
	}

	public List<?> getBenificiaryList(String customerId) throws PersonalBankingException {
		return null;
	}

	public Object getChequeStatus(String chequeNumber)
			throws PersonalBankingException {
		return null;
	}

	public List<Account> getCreditAccounts(String accountType)
			throws PersonalBankingException {
		return null;
	}

	public List<Account> getDebitAccounts(String accountType)
			throws PersonalBankingException {
		return null;
	}
	
	public List<?> getPostDatedCheques(DataObject dobj)	throws PersonalBankingException {
		return null;
	}
	
	/**
	 * Returns numberOfLastTransactions identical entries. Zero or a negative count gives an empty
	 * list. A null count throws when unboxed, and the exception is wrapped like any other.
	 */
	public List<LastNTransaction> getXTransaction(DataObject obj, Integer numberOfLastTransactions) throws PersonalBankingException
	{
		try {
			// validates that the branch code is numeric
			int branchCode = Integer.parseInt(obj.getValue("acc_Brch_Code") + "");
			List<LastNTransaction> transaction = new ArrayList<LastNTransaction>();
			
			for(int i = 0; i < numberOfLastTransactions; i++) {
			// new BigDecimal(double) keeps the double's binary expansion, so the 1991.23 here does
			// not compare equal to new BigDecimal("1991.23").
			transaction.add(new LastNTransaction( new Long("1010119919"),										
												new Date(System.currentTimeMillis()),
												"",
												"",
												new BigDecimal(100.0), 
												"",
												new Date(System.currentTimeMillis()),
												new BigDecimal(1991.23)));
			}
			
			return transaction;
		}catch(Exception ge) {
			throw new PersonalBankingException(ge);
		}
	}
	
	public List<LastNTransaction> getXTransaction(DataObject obj, Long startTranId, Long endTranId) throws PersonalBankingException
	{
		try {
			// validates that the branch code is numeric
			int branchCode = Integer.parseInt(obj.getValue("acc_Brch_Code") + "");
			List<LastNTransaction> transaction = new ArrayList<LastNTransaction>();
			
			// The count is fixed at ten entries.
			for(int i = 0; i < 10; i++) {
			transaction.add(new LastNTransaction( new Long("1010119919"),										
												new Date(System.currentTimeMillis()),
												"",
												"",
												new BigDecimal(100.0), 
												"",
												new Date(System.currentTimeMillis()),
												new BigDecimal(1991.23)));
			}
			
			return transaction;
		}catch(Exception ge) {
			throw new PersonalBankingException(ge);
		}
	}
	
	/**
	 * Echoes accountNumber into one sample Account. Any failure is logged at debug level and
	 * rethrown wrapped.
	 */
	public Account getAccountSummary(String accountNumber) throws PersonalBankingException {
		try {
			
			return new Account(accountNumber, 
						       "ABC", 
						       9, 18, 
						       "Street 13, ABC",
					           25, "", 
					           9, 22, "ABC",
							   new Double(1000), 
							   new BigDecimal(1000), 
							   new Double(10000),
							   new Date(System.currentTimeMillis()),
							   new Date(System.currentTimeMillis()),
							   new Date(System.currentTimeMillis()));
			
		}catch(Exception e) {
			logger.debug(e);
			throw new PersonalBankingException(e);
		}
	
	}
	
	public List<Account> getAllAccountSummary(String accountNumber) throws PersonalBankingException {
		
		// Null, blank, or the literal text "null" (what concatenating a null gives) returns an
		// empty list instead of throwing.
		if(accountNumber == null || 
				accountNumber.trim().length() == 0 || 
				"null".equals(accountNumber)) {
			return new ArrayList<Account>();
		}
		
		try {
			List<Account> accountSummaryList = new ArrayList<Account>();
			
			for(int i = 0; i< 4; i++) {
				// The suffix gives four numbers, "1110003230" through "1110003233".
				accountSummaryList.add( new Account("111000323" + i, 
					       "ABC", 
					       9, 18, 
					       "Street 13, ABC",
				           25, "", 
				           9, 22, "ABC",
						   new Double(1000), 
						   new BigDecimal(1000), 
						   new Double(10000),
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
		
		return null;
	}

	public Object stopCheque(String chequeNumber)
			throws PersonalBankingException {
		return null;
	}

	public TransactionResponse doFundTransfer(DataObject fromAcc,
			BigDecimal amount, DataObject toAcc, String remarks)
			throws PersonalBankingException {
		return null;
	}

	public DataObject getChequeBookStatus(DataObject dobj, String chequeRequestNumber)
			throws PersonalBankingException {
		return  null;
	}

	public List<?> getRegisteredBillers(String customerId)
			throws PersonalBankingException {
		return null;
	}

	public List<?> getRegisteredBills(DataObject dobj, String billerId)
			throws PersonalBankingException {
		return null;
	}

	public DataObject payBills(DataObject dobj, DataObject billerId, DataObject billerPaymentType, BigDecimal amount,
			String remarks) throws PersonalBankingException {
		return null;
	}

	public Object deliverBankStatement(DataObject dobj, java.util.Date fromDate,
			java.util.Date toDate, String accountNumber, String  deliveryMode) throws PersonalBankingException {
		return null;
	}

	public List<?> getRejectedCheques(DataObject dobj)
			throws PersonalBankingException {
		return null;
	}

	public List<?> getReturnedCheques(DataObject dobj)
			throws PersonalBankingException {
		return null;
	}
	
}
