/*
 * Declares personal-banking operations: account summaries and listings, transaction listings, fund
 * transfer, cheque book and cheque handling, statement delivery, beneficiaries, billers and bill
 * payment. Lookups are keyed by a private id string, an account number, a cheque number or an
 * account DataObject. Results are untyped List<?> or Object, so callers cast them, and every
 * failure comes as PersonalBankingException.
 */
package com.privevel.iagent.fp;

import com.privevel.iagent.common.interfaces.IAgentInterface;
import com.privevel.iagent.common.pojo.DataObject;
import com.privevel.iagent.fp.exception.PersonalBankingException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface IPersonalBanking extends IAgentInterface{

	// User : customer Private Id
	public List<?> getAllAccountSummary(
			final String privateId) throws PersonalBankingException;

	public List<?>  getDebitAccounts(
			final String privateId) throws PersonalBankingException;

	public List<?>  getCreditAccounts(
			final String privateId) throws PersonalBankingException;

	public Object getAccountSummary(
			final String accountNumber) throws PersonalBankingException;
	
	/**
	 * One of two getXTransaction overloads: this one limits by a record count, the next by Long
	 * start and End, while deliverBankStatement further down takes Date bounds instead.
	 */
	public List<?> getXTransaction(
			final DataObject account,
			final Integer records) throws PersonalBankingException;

	public List<?> getXTransaction(
			final DataObject account,
			final Long start , final Long End) throws PersonalBankingException;

	/**
	 * Parameter order is source account, amount, destination account, description; both accounts
	 * share the DataObject type, so swapping them still compiles.
	 */
	public Object doFundTransfer(final DataObject fromAccount,
			final BigDecimal amount,
			final DataObject toAccount , final String description) 
			throws PersonalBankingException;

	public Object requestChequeBook(
			final DataObject account,
			final String branchCode) 
			throws PersonalBankingException;

	/**
	 * Cheque status and stopping are keyed by the cheque number alone, with no account argument.
	 */
	public Object getChequeStatus(final String chequeNumber) 
	throws PersonalBankingException;

	public Object stopCheque(final String chequeNumber)
			throws PersonalBankingException;

	/**
	 * Post-dated, rejected and returned cheques are each listed for one account DataObject.
	 */
	public List<?> getPostDatedCheques(final DataObject account) throws PersonalBankingException;
	
	public List<?> getRejectedCheques(final DataObject account) throws PersonalBankingException;

	public List<?> getReturnedCheques(final DataObject account) throws PersonalBankingException;

	public Object deliverBankStatement(final DataObject account, 
			final Date start , final Date End, final String address , 
			final String mode ) 
			throws PersonalBankingException;

	public List<?> getBenificiaryList(final String privateId)
	throws PersonalBankingException;

	public List<?> getRegisteredBillers(final String privateId)
	throws PersonalBankingException;

	/**
	 * Bills are listed per biller and private id, and payBills then takes account, biller and bill
	 * as DataObjects plus an amount and a reference string.
	 */
	public List<?> getRegisteredBills(final DataObject biller, final String privateId)
	throws PersonalBankingException;

	public Object payBills(final DataObject account,
			final DataObject biller,
			final DataObject bill,
			final BigDecimal amount, final String ref)
	throws PersonalBankingException;

	public Object getChequeBookStatus(
			final DataObject account, 
			final String ref)
	throws PersonalBankingException;

}
