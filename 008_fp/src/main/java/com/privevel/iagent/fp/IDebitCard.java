/*
 * Declares debit-card operations keyed by a private id string or a card DataObject: summaries, a
 * card list, transaction listings, activation, stopping and setting a status. Results are untyped
 * List<?> or Object, so callers cast them, and every failure comes as DebitCardException.
 */
package com.privevel.iagent.fp;

import com.privevel.iagent.common.interfaces.IAgentInterface;
import com.privevel.iagent.common.pojo.DataObject;
import com.privevel.iagent.fp.exception.DebitCardException;

import java.util.List;

public interface IDebitCard extends IAgentInterface {


	public List<?>  getAllDebitCardSummary(
			final String privateId) throws DebitCardException;

	public List<?>  getBlockedDebitCardSummary(
			final String privateId) throws DebitCardException;
	
	public List<?>  getActiveDebitCardSummary(
			final String privateId) throws DebitCardException;


	
	/**
	 * Unlike the credit-card listings, both getDCXTransaction overloads also take an account
	 * number string beside the card; this one limits by a line count, the next by Long bounds.
	 */
	public List<?> getDCXTransaction(
			final DataObject card,
			final Integer lines,
			final String accNumber) throws DebitCardException;
	
	public List<?> getDCXTransaction(
			final DataObject card,
			final Long start , final Long End,
			final String accNumber) throws DebitCardException;
	
	

	public Object activateDebitCard(final DataObject card) throws DebitCardException;
	
	public Object activateAllDebitCard(
			final String privateId) throws DebitCardException;

	public Object stopDebitCard(final DataObject card) throws DebitCardException;
	
	
	public Object stopDebitCardAll(
			final String privateId) throws DebitCardException;
	
	
	public List<?> getAllDebitCardList(
			final String privateId) throws DebitCardException;

	
	/**
	 * The status is a free string, and this interface fixes no set of allowed values.
	 */
	public Object setDebitCardStatus(
			final DataObject card , final String status) throws DebitCardException;

}
