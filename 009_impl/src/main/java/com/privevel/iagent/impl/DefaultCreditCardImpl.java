package com.privevel.iagent.impl;

import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.common.pojo.DataObject;
import com.privevel.iagent.fp.ICreditCard;
import com.privevel.iagent.fp.exception.CreditCardException;
import com.privevel.iagent.impl.pojo.CreditCard;
import com.privevel.iagent.impl.pojo.CreditCardTransaction;

import java.math.BigDecimal;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Every lookup and action here returns null and init does nothing, so callers must handle a null
 * result from any method.
 */
public class DefaultCreditCardImpl implements ICreditCard {

	private static final Logger logger = Logger.getLogger(DefaultCreditCardImpl.class);

	public DefaultCreditCardImpl() {
		
	}
	
	@Override
	public Object activateAllCreditCard(String nationalId)
			throws com.privevel.iagent.fp.exception.CreditCardException {
		return null;
	}

	@Override
	public Object activateCreditCard(DataObject card)
			throws com.privevel.iagent.fp.exception.CreditCardException {
		return null;
	}

	@Override
	public List<CreditCard> getActiveCreditCardSummary(String nationalId)
			throws com.privevel.iagent.fp.exception.CreditCardException {
		return null;
	}

	@Override
	public List<CreditCard> getAllCreditCardSummary(String nationalId)
			throws com.privevel.iagent.fp.exception.CreditCardException {
		return null;
	}

	@Override
	public List<CreditCard> getBlockedCreditCardSummary(String nationalId)
			throws com.privevel.iagent.fp.exception.CreditCardException {
		return null;
	}

	/**
	 * Count-based overload; it returns null like the date-range overload below.
	 */
	@Override
	public List<CreditCardTransaction> getCCXTransaction(DataObject card,
			Integer transactionCount)
			throws com.privevel.iagent.fp.exception.CreditCardException {
		return null;
	}

	@Override
	public List<CreditCardTransaction> getCCXTransaction(DataObject card,
			Long startDate, Long endDate)
			throws com.privevel.iagent.fp.exception.CreditCardException {
		return null;
	}

	@Override
	public Object stopAllCreditCard(String nationalId)
			throws com.privevel.iagent.fp.exception.CreditCardException {
		return null;
	}

	@Override
	public Object stopCreditCard(DataObject card)
			throws com.privevel.iagent.fp.exception.CreditCardException {
		return null;
	}

	@Override
	public void init(AbstractCallDetails callDetails) throws Exception {
		
	}

	@Override
	public List<?> getCCMiniTransaction(DataObject card, Integer xlastTransactions)
			throws com.privevel.iagent.fp.exception.CreditCardException {
		return null;
	}

	/**
	 * Single-card lookup by card number; it also returns null.
	 */
	@Override
	public CreditCard getCreditCardSummary(String cardNumber) throws CreditCardException {
		return null;
	}

	@Override
	public Object doCreditCardPayment(DataObject card, DataObject account,
			BigDecimal amount)
			throws com.privevel.iagent.fp.exception.CreditCardException {
		return null;
	}

} //DefaultCreditCardImpl
