/*
 * The three summary methods each build five cards numbered with a fixed prefix plus 0 to 4. They
 * differ only in status text and the integer flag, which is 1 for Active and 0 for Blocked. The
 * count-based transaction call makes as many identical rows as asked, and the date-range call
 * always makes fifteen. Both return lists that cannot be modified. Most methods wrap any exception
 * in DebitCardException after logging it.
 */
package com.privevel.iagent.impl;

import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.common.pojo.DataObject;
import com.privevel.iagent.fp.IDebitCard;
import com.privevel.iagent.fp.exception.DebitCardException;
import com.privevel.iagent.impl.pojo.DebitCard;
import com.privevel.iagent.impl.pojo.DebitCardTransaction;
import com.privevel.iagent.impl.pojo.StopCardResponse;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Default IDebitCard implementation that builds fixed card and transaction data in memory.
 */
public class DefaultDebitCardImpl implements IDebitCard {

	private static final Logger logger = Logger.getLogger(DefaultDebitCardImpl.class);
	
	public DefaultDebitCardImpl() {
	}
	
	@Override
	public List<?> getAllDebitCardList(String nationalId) throws DebitCardException {
	
		// The "all" list is the active summary, so it holds only the five Active cards.
		return getActiveDebitCardSummary(nationalId);
	}

	@Override
	public Object activateAllDebitCard(String nationalId) throws DebitCardException {
		
		return new StopCardResponse(1101011L, nationalId, "00000");
	}

	@Override
	public Object setDebitCardStatus(DataObject debitCard,String status)
			throws DebitCardException {
		// A new card is built with the requested status and the input object is left unchanged.
		// The call is outside any try, so a null card or a non-String number escapes unwrapped.
		return new DebitCard((String) debitCard.getValue("cardNumber"), status, new Date(System.currentTimeMillis()), 1001, "ABC Park View Street. LA", "0061551611611", 1, "Platinum");
	}

	@Override
	public Object activateDebitCard(DataObject debitCard)
			throws DebitCardException {
		return new StopCardResponse(1101011L, (String) debitCard.getValue("cardNumber"), "00000");
	}

	@Override
	public List<DebitCard> getActiveDebitCardSummary(String nationalId)
			throws DebitCardException {
		
		// Any failure while building is logged and rethrown as DebitCardException, so callers see
		// one checked type.
		try {
			
			List<DebitCard> debitCardList = new ArrayList<DebitCard>();
			for(int idx=0; idx<5; idx++) {
				
				// The card number is the fixed prefix with the loop index appended, so idx 3 ends
				// in "3". Each summary method returns five such cards, whatever the national id.
				debitCardList.add(new DebitCard("11011918171171" + idx, "Active", new Date(System.currentTimeMillis()), 1001, "ABC Park View Street. LA", "0061551611611", 1, "Platinum"));
			} //for
			return debitCardList;
		} catch (Exception e) {
			logger.error(e);
			throw new DebitCardException(e);
		} //catch
	}

	@Override
	public List<DebitCard> getAllDebitCardSummary(String nationalId)
			throws DebitCardException {
		try {
			
			List<DebitCard> debitCardList = new ArrayList<DebitCard>();
			for(int idx=0; idx<5; idx++) {
				
				// The result is identical to the active summary, with the same five numbers and
				// status.
				debitCardList.add(new DebitCard("11011918171171" + idx, "Active", new Date(System.currentTimeMillis()), 1001, "ABC Park View Street. LA", "0061551611611", 1, "Platinum"));
			} //for
			return debitCardList;
		} catch (Exception e) {
			logger.error(e);
			throw new DebitCardException(e);
		} //catch
	}

	@Override
	public List<DebitCard> getBlockedDebitCardSummary(String nationalId)
			throws DebitCardException {
		try {
			
			List<DebitCard> debitCardList = new ArrayList<DebitCard>();
			for(int idx=0; idx<5; idx++) {
				
				// Blocked cards pass 0 where the active ones pass 1 in that integer position.
				debitCardList.add(new DebitCard("11011918171171" + idx, "Blocked", new Date(System.currentTimeMillis()), 1001, "ABC Park View Street. LA", "0061551611611", 0, "Platinum"));
			} //for
			return debitCardList;
		} catch (Exception e) {
			logger.error(e);
			throw new DebitCardException(e);
		} //catch
	}

	@Override
	public List<DebitCardTransaction> getDCXTransaction(DataObject debitCard,
			Integer xlastTransactions,String nationalId) throws DebitCardException {
		
		try {

			List<DebitCardTransaction> debitCardTransactionList = new ArrayList<DebitCardTransaction>();
			// A null count throws on unboxing inside the try and comes out as DebitCardException.
			// A count of zero or less gives an empty list.
			for(int idx=0; idx<xlastTransactions; idx++) {
				
				debitCardTransactionList.add(new DebitCardTransaction(new Date(System.currentTimeMillis()), 1, "0091811", "Debit B description", "Debit S Description", new BigDecimal("9011"), "ABC", new Date(System.currentTimeMillis())));
			} //for
			// Callers get an unmodifiable view, so add or remove throws
			// UnsupportedOperationException.
			return Collections.unmodifiableList(debitCardTransactionList);
		} catch (Exception e) {
			logger.error(e);
			throw new DebitCardException(e);
		} //catch
	}

	@Override
	public List<?> getDCXTransaction(DataObject debitCard, Long startDate,
			Long endDate,String nationalId) throws DebitCardException {
		
		try {

			List<DebitCardTransaction> debitCardTransactionList = new ArrayList<DebitCardTransaction>();
			// The dates are ignored. There are always fifteen rows, each dated now rather than
			// inside the range.
			for(int idx=0; idx<15; idx++) {
				
				debitCardTransactionList.add(new DebitCardTransaction(new Date(System.currentTimeMillis()), 1, "0091811", "Debit B description", "Debit S Description", new BigDecimal("9011"), "ABC", new Date(System.currentTimeMillis())));
			} //for
			return Collections.unmodifiableList(debitCardTransactionList);
		} catch (Exception e) {
			logger.error(e);
			throw new DebitCardException(e);
		} //catch
	}

	@Override
	public Object stopDebitCard(DataObject debitCard)
			throws DebitCardException {
		try {

			System.out.println("card stopped");
			// A card number that is not a String throws ClassCastException, which is wrapped like
			// other failures.
			return new StopCardResponse(1101011L, (String) debitCard.getValue("cardNumber"), "00000");
		} catch (Exception e) {
			logger.error(e);
			throw new DebitCardException(e);
		} //catch
	}

	@Override
	public Object stopDebitCardAll(String nationalId)
			throws DebitCardException {
		try {

			System.out.println("card stopped");
			return new StopCardResponse(1101011L, nationalId, "00000");
		} catch (Exception e) {
			logger.error(e);
			throw new DebitCardException(e);
		} //catch
	}

	@Override
	public void init(AbstractCallDetails callDetails) throws Exception {
	}
}
