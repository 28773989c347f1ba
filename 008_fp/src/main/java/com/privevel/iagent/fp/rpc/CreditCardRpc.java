/*
 * Flex remote entry points for credit-card screens. Each call converts the Flex call object to
 * call details and asks a shared CreditCardHanlder for the Credit_Cards tab with a method-specific
 * subtab, passing the method's own arguments in order. Summary calls return the whole list, while
 * detail, payment and block calls return only the first DataObject. Any throwable is logged and
 * rethrown as CreditCardException carrying only its message.
 */
package com.privevel.iagent.fp.rpc;

import com.privevel.iagent.common.pojo.AbstractCallDetails;
import com.privevel.iagent.common.pojo.DataObject;
import com.privevel.iagent.common.util.ISubTabs;
import com.privevel.iagent.common.util.ITabs;
import com.privevel.iagent.fp.exception.CreditCardException;
import com.privevel.iagent.fp.handlers.CreditCardHanlder;

import flex.messaging.io.ObjectProxy;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class CreditCardRpc extends FPRpc implements ITabs, ISubTabs {

    private static final Logger logger = Logger.getLogger(CreditCardRpc.class);
    /**
     * Created once per RPC instance and reused for every call on it.
     */
    private CreditCardHanlder creditCardHanlder;

    public CreditCardRpc() {
        this.creditCardHanlder = new CreditCardHanlder();
    }


    public List<DataObject> getCreditCardList(ObjectProxy objectProxy, String uidNpin) throws CreditCardException {
        try {
            // A null, blank or "null" id returns an empty list without converting the call object
            // or contacting the handler. The word null is matched in any case but only unpadded,
            // so " null " passes through to the handler.
            if (uidNpin == null || uidNpin.trim().length() == 0 || "null".equalsIgnoreCase(uidNpin)) {
                return new ArrayList<DataObject>();
            }
            AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
            return creditCardHanlder.preparePageData("Credit_Cards", "Credit_Card_Summary", callDetails, uidNpin);
        } catch (Throwable e) {
            logger.error(e.getMessage(), e);
            throw new CreditCardException(e.getMessage());
        }
    }

    /**
     * Returns the list of blocked cards.
     */
    public List<DataObject> getBlockedCardSummary(ObjectProxy objectProxy, String uidNpin) throws CreditCardException {
        try {
            // The same id guard applies here, so an absent id yields an empty blocked-card list.
            if (uidNpin == null || uidNpin.trim().length() == 0 || "null".equalsIgnoreCase(uidNpin)) {
                return new ArrayList<DataObject>();
            }
            AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
            return creditCardHanlder.preparePageData("Credit_Cards", "Blocked_Credit_Card_Summary", callDetails, uidNpin);
        } catch (Throwable e) {
            logger.error(e.getMessage(), e);
            throw new CreditCardException(e.getMessage());
        }
    }

    /**
     * Returns the list of active cards.
     */
    public List<DataObject> getActiveCardSummary(ObjectProxy objectProxy, String uidNpin) throws CreditCardException {
        try {
            // The same id guard applies here, so an absent id yields an empty active-card list.
            if (uidNpin == null || uidNpin.trim().length() == 0 || "null".equalsIgnoreCase(uidNpin)) {
                return new ArrayList<DataObject>();
            }
            AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
            return creditCardHanlder.preparePageData("Credit_Cards", "Active_Credit_Card_Summary", callDetails, uidNpin);
        } catch (Throwable e) {
            logger.error(e.getMessage(), e);
            throw new CreditCardException(e.getMessage());
        }
    }

    /**
     * Asks the card-details subtab with a card number, and returns only the
     * first display object. An empty result makes get(0) throw, which is reported as
     * CreditCardException.
     */
    public DataObject getCreditCardSummary(ObjectProxy objectProxy, String creditCardNumber) throws CreditCardException {
        try {
            AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
            return creditCardHanlder.preparePageData("Credit_Cards", "Credit_Cards_Details", callDetails, creditCardNumber).get(0);
        } catch (Throwable e) {
            logger.error(e.getMessage(), e);
            throw new CreditCardException(e.getMessage());
        }
    }

    public List<DataObject> getCCMiniTransaction(ObjectProxy objectProxy, DataObject cardDetails) throws CreditCardException {
        try {
            AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
            // The ministatement is fixed at 10 transactions. The int is boxed, so the handler
            // receives an Integer after the card details.
            int numberOfTxn = 10;
            return creditCardHanlder.preparePageData("Credit_Cards", "Credit_Card_Ministatement", callDetails, cardDetails, numberOfTxn);
        } catch (Throwable e) {
            logger.error(e.getMessage(), e);
            throw new CreditCardException(e.getMessage());
        }
    }

    public List<DataObject> getTransactions(ObjectProxy objectProxy, DataObject cardDetails, Date fromDate, Date toDate) throws CreditCardException {
        try {
            AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
            // The dates are sent as epoch milliseconds boxed to Long. A null date throws
            // NullPointerException here, which is reported as CreditCardException.
            return creditCardHanlder.preparePageData("Credit_Cards", "Credit_Card_Recent_Transactions", callDetails, cardDetails, fromDate.getTime(), toDate.getTime());
        } catch (Throwable e) {
            logger.error(e.getMessage(), e);
            throw new CreditCardException(e.getMessage());
        }
    }

    public DataObject makeCardPayment(ObjectProxy objectProxy, DataObject accountDetails, DataObject cardDetails, BigDecimal amount) throws CreditCardException {
        try {
            AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
            // Argument order is card, account, then amount. Only the first display object is
            // returned, and an empty result ends as CreditCardException.
            return creditCardHanlder.preparePageData("Credit_Cards", "Credit_Card_Payments", callDetails, cardDetails, accountDetails, amount).get(0);
        } catch (Throwable e) {
            logger.error(e.getMessage(), e);
            throw new CreditCardException(e.getMessage());
        }
    }

    public DataObject blockCards(ObjectProxy objectProxy, DataObject cardDetails) throws CreditCardException {
        try {
            AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
            // Only the first display object is returned, and an empty result makes get(0) throw,
            // which ends as CreditCardException.
            return creditCardHanlder.preparePageData("Credit_Cards", "Credit_Card_Block", callDetails, cardDetails).get(0);
        } catch (Throwable e) {
            logger.error(e.getMessage(), e);
            throw new CreditCardException(e.getMessage());
        }
    }

    public DataObject blockAllCards(ObjectProxy objectProxy, String uidNpin) throws CreditCardException {
        try {
            // There is no blank-id guard here, so a null or empty id goes straight to the handler.
            AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
            return creditCardHanlder.preparePageData("Credit_Cards", "Credit_Card_Block_All", callDetails, uidNpin).get(0);
        } catch (Throwable e) {
            logger.error(e.getMessage(), e);
            throw new CreditCardException(e.getMessage());
        }
    }

    public DataObject unBlockCard(ObjectProxy objectProxy, DataObject cardDetails) throws CreditCardException {
        try {
            AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
            // Unblocking uses the Credit_Card_Activation subtab with the card details. As with
            // blocking, only the first display object is returned.
            return creditCardHanlder.preparePageData("Credit_Cards", "Credit_Card_Activation", callDetails, cardDetails).get(0);
        } catch (Throwable e) {
            logger.error(e.getMessage(), e);
            throw new CreditCardException(e.getMessage());
        }
    }

    public DataObject unBlockCardAll(ObjectProxy objectProxy, String uidNpin) throws CreditCardException {
        try {
            AbstractCallDetails callDetails = convertFlexObjectToCallDetails(objectProxy);
            // Unblocking all cards is driven by the id alone, and an empty handler result makes
            // get(0) throw, which is reported as CreditCardException.
            return creditCardHanlder.preparePageData("Credit_Cards", "Credit_Card_Activation_All", callDetails, uidNpin).get(0);
        } catch (Throwable e) {
            logger.error(e.getMessage(), e);
            throw new CreditCardException(e.getMessage());
        }
    }
}
