/*
 * Declares credit-card operations keyed by a private id string, a card number or a card
 * DataObject. They cover summaries, transaction listings, payment, activation and stopping, one
 * card at a time or all cards of a private id. Results are untyped List<?> or Object, so callers
 * cast to whatever the implementation returns, and every failure comes as CreditCardException.
 */
package com.privevel.iagent.fp;

import com.privevel.iagent.common.interfaces.IAgentInterface;
import com.privevel.iagent.common.pojo.DataObject;
import com.privevel.iagent.fp.exception.CreditCardException;

import java.math.BigDecimal;
import java.util.List;

public interface ICreditCard extends IAgentInterface {

	public List<?> getAllCreditCardSummary(
			final String privateId) throws CreditCardException;

	public List<?>  getBlockedCreditCardSummary(
			final String privateId) throws CreditCardException;
	
	public List<?>  getActiveCreditCardSummary(
			final String privateId) throws CreditCardException;

	public Object getCreditCardSummary(
			final String cardNumber) throws CreditCardException;
	
	
	/**
	 * One of two getCCXTransaction overloads: this one limits the listing by a line count, while
	 * the one further down takes Long start and End bounds.
	 */
	public List<?> getCCXTransaction(
			final DataObject card,
			final Integer lines) throws CreditCardException;
	
	public List<?> getCCMiniTransaction(
			final DataObject card,
			final Integer lines) throws CreditCardException;
	
	
	public List<?> getCCXTransaction(
			final DataObject card,
			final Long start , final Long End) throws CreditCardException;

	/**
	 * credit and debit are passed as separate DataObjects, and the amount is a BigDecimal, so no
	 * floating-point rounding enters the payment value.
	 */
	public Object doCreditCardPayment(final DataObject credit,
			final DataObject debit, final BigDecimal amount)
	throws CreditCardException;

	public Object activateCreditCard(final DataObject card) throws CreditCardException;
	
	public Object activateAllCreditCard(
			final String privateId) throws CreditCardException;

	public Object stopCreditCard(final DataObject card) throws CreditCardException;
	
	public Object stopAllCreditCard(
			final String privateId) throws CreditCardException;
}
