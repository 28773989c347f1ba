/*
 * All the card-summary methods go through getCards, which makes four numbers, "4111" plus the
 * national id plus a digit from 0 to 3, and filters them by status. A single-card lookup uses
 * getCard directly, so every figure on a card comes from the last character of its number. Both
 * transaction overloads feed getTransactions a start time, a signed one-day step and a count.
 * Stop, activate and payment calls return fixed-code responses that echo the input.
 */
package com.privevel.iagent.impl;

import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.common.pojo.DataObject;
import com.privevel.iagent.fp.ICreditCard;
import com.privevel.iagent.fp.exception.CreditCardException;
import com.privevel.iagent.impl.pojo.CreditCard;
import com.privevel.iagent.impl.pojo.CreditCardTransaction;
import com.privevel.iagent.impl.pojo.StopCardResponse;
import com.privevel.iagent.impl.pojo.TransactionResponse;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Default ICreditCard implementation that builds the customer's cards and their transactions in
 * memory from the caller's input: even-numbered cards are active, odd-numbered ones blocked.
 */
public class DefaultCreditCardImpl implements ICreditCard {

	private static final Logger logger = Logger.getLogger(DefaultCreditCardImpl.class);

	public DefaultCreditCardImpl() {
		
	}

	/**
	 * A null status keeps all four cards. For national id "123", the numbers run from "41111230"
	 * to "41111233", and the "Active" filter keeps those ending 0 and 2.
	 */
	private static List<CreditCard> getCards(String nationalId, String status) {
		List<CreditCard> cards = new ArrayList<CreditCard>();
		for (int idx = 0; idx < 4; idx++) {
			CreditCard card = getCard("4111" + nationalId + idx);
			if (status == null || status.equals(card.getCard_status())) {
				cards.add(card);
			} //if
		} //for
		return cards;
	}

	private static CreditCard getCard(String cardNumber) {
		// The last character minus '0' gives the digit. A non-digit character gives some other
		// int, and an empty number throws StringIndexOutOfBoundsException.
		int idx = cardNumber.charAt(cardNumber.length() - 1) - '0';
		// The 3L forces long arithmetic, because three 365-day years is 94,608,000,000 ms, well
		// past the int range. For digit 3, the limit is 20000.0, the balance 3601.5, the status
		// Blocked, and the last two figures 300.0 and 30.0.
		return new CreditCard(cardNumber, new Date(System.currentTimeMillis() + 3L * 365 * 24 * 3600 * 1000),
				5000.0 * (idx + 1), 1200.5 * idx, 1001, "ABC Park View Street. LA", "111000323" + idx, "VISA",
				"Gold", idx % 2 == 0 ? "Active" : "Blocked", 100.0 * idx, 10.0 * idx);
	}

	/**
	 * Transaction idx falls at start + idx*step and costs 25.5*(idx+1), so 25.5, 51.0 and 76.5 for
	 * the first three. Its reference is "R" plus that timestamp, and every row carries the card's
	 * number.
	 */
	private static List<CreditCardTransaction> getTransactions(DataObject card, long start, long step, int count) {
		List<CreditCardTransaction> transactions = new ArrayList<CreditCardTransaction>();
		for (int idx = 0; idx < count; idx++) {
			CreditCardTransaction transaction = new CreditCardTransaction("R" + (start + idx * step), "Purchase",
					25.5 * (idx + 1), "USD", new Date(start + idx * step), "ABC Store", "00", "Approved");
			transaction.setCardNumber((String) card.getValue("cardNumber"));
			transactions.add(transaction);
		} //for
		return transactions;
	}
	
	@Override
	public Object activateAllCreditCard(String nationalId)
			throws com.privevel.iagent.fp.exception.CreditCardException {
		return new StopCardResponse(1101011L, nationalId, "00000");
	}

	@Override
	public Object activateCreditCard(DataObject card)
			throws com.privevel.iagent.fp.exception.CreditCardException {
		return new StopCardResponse(1101011L, (String) card.getValue("cardNumber"), "00000");
	}

	@Override
	public List<CreditCard> getActiveCreditCardSummary(String nationalId)
			throws com.privevel.iagent.fp.exception.CreditCardException {
		return getCards(nationalId, "Active");
	}

	@Override
	public List<CreditCard> getAllCreditCardSummary(String nationalId)
			throws com.privevel.iagent.fp.exception.CreditCardException {
		return getCards(nationalId, null);
	}

	@Override
	public List<CreditCard> getBlockedCreditCardSummary(String nationalId)
			throws com.privevel.iagent.fp.exception.CreditCardException {
		return getCards(nationalId, "Blocked");
	}

	/**
	 * Count-based overload: the last transactionCount transactions, one a day back from now.
	 */
	@Override
	public List<CreditCardTransaction> getCCXTransaction(DataObject card,
			Integer transactionCount)
			throws com.privevel.iagent.fp.exception.CreditCardException {
		// The negative step walks back from now. A count of 3 gives now, one day ago and two days
		// ago, and a null count throws on unboxing.
		return getTransactions(card, System.currentTimeMillis(), -24L * 3600 * 1000, transactionCount);
	}

	/**
	 * The count is the number of whole days between the two dates plus one. A 2.5-day span gives
	 * three rows at start, +1 day and +2 days. An end half a day before the start still gives one
	 * row, and an end a day or more before gives none.
	 */
	@Override
	public List<CreditCardTransaction> getCCXTransaction(DataObject card,
			Long startDate, Long endDate)
			throws com.privevel.iagent.fp.exception.CreditCardException {
		// One transaction a day from startDate up to endDate.
		return getTransactions(card, startDate, 24L * 3600 * 1000, (int) ((endDate - startDate) / (24L * 3600 * 1000)) + 1);
	}

	@Override
	public Object stopAllCreditCard(String nationalId)
			throws com.privevel.iagent.fp.exception.CreditCardException {
		return new StopCardResponse(1101011L, nationalId, "00000");
	}

	@Override
	public Object stopCreditCard(DataObject card)
			throws com.privevel.iagent.fp.exception.CreditCardException {
		return new StopCardResponse(1101011L, (String) card.getValue("cardNumber"), "00000");
	}

	@Override
	public void init(AbstractCallDetails callDetails) throws Exception {
		
	}

	@Override
	public List<CreditCardTransaction> getCCMiniTransaction(DataObject card, Integer xlastTransactions)
			throws com.privevel.iagent.fp.exception.CreditCardException {
		// The mini statement is the count-based overload under another name.
		return getCCXTransaction(card, xlastTransactions);
	}

	/**
	 * Single-card lookup by card number.
	 */
	@Override
	public CreditCard getCreditCardSummary(String cardNumber) throws CreditCardException {
		return getCard(cardNumber);
	}

	@Override
	public Object doCreditCardPayment(DataObject card, DataObject account,
			BigDecimal amount)
			throws com.privevel.iagent.fp.exception.CreditCardException {
		// The reference is "CCP" plus the current millis. The status is "SUCCESS" whatever the
		// amount, and a null card or account throws.
		return new TransactionResponse("CCP" + System.currentTimeMillis(), (String) account.getValue("accountNumber"),
				(String) card.getValue("cardNumber"), amount, "Credit card payment", "SUCCESS");
	}

} //DefaultCreditCardImpl
