/*
 * Integration tests for client rights and the FP banking tabs. They call operations through
 * AppServer.call with the call details a Flex client sends, and compare the answers with the fixed
 * values served for customer 9900. The helpers list and one cast an operation's result to a row
 * list or to a single row. The helper values picks one field from every row, so a whole column can
 * be compared as one string. Most asserts depend on exact data such as account numbers, counts and
 * statuses. The loan tests recompute each EMI in emi and compare it with the server's value to two
 * decimals.
 */
package com.privevel.iagent.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

import com.privevel.iagent.admin.authentication.LoginResult;
import com.privevel.iagent.admin.pojo.FunctionBean;
import com.privevel.iagent.common.db.pojo.FPLoanType;
import com.privevel.iagent.common.pojo.Customer;
import com.privevel.iagent.common.pojo.DataObject;

import flex.messaging.io.ObjectProxy;

/** Jobs 37-42: client rights and the FP banking tabs over AMF, served by the 009_impl defaults. */
@SuppressWarnings("unchecked")
public class FPBankingIT {

	private static final String CUSTOMER = "9900";
	/**
	 * One day in milliseconds: 24 * 3600 * 1000 = 86400000.
	 */
	private static final long DAY = 24L * 3600 * 1000;

	/** The call details as the Flex client sends them. */
	private static ObjectProxy call() {
		// Only customerId and ani are set; the profile test expects this ani to come back as the
		// customer's first phone number.
		ObjectProxy call = new ObjectProxy();
		call.put("customerId", CUSTOMER);
		call.put("ani", "5550900");
		return call;
	}

	private static List<DataObject> list(String operation, Object... args) throws Exception {
		// The cast is unchecked, so a wrong element type only shows up when a row is used.
		return (List<DataObject>) AppServer.call(operation, args);
	}

	private static DataObject one(String operation, Object... args) throws Exception {
		return (DataObject) AppServer.call(operation, args);
	}

	private static List<Object> values(List<DataObject> rows, String key) {
		// Keeps row order, so the list's toString can be compared with a literal such as [Active,
		// Active].
		List<Object> values = new ArrayList<Object>();
		for (DataObject row : rows) {
			values.add(row.getValue(key));
		}
		return values;
	}

	@Test
	public void customerRightsComeFromTheFunctionTable() throws Exception {
		// Rights come back as FunctionBean entries; only their names are compared, and the names
		// are printed if the check fails.
		LoginResult rights = (LoginResult) AppServer.call("ClientRightsRpc.getCustomerRights", call(), CUSTOMER);
		List<String> names = new ArrayList<String>();
		for (FunctionBean function : rights.getFinancialPackageRights()) {
			names.add(function.getFunctionName());
		}
		assertTrue(names.toString(), names.contains("Credit_Cards") && names.contains("Loan_Accounts"));
	}

	@Test
	public void creditCardsAreListedShownPaidBlockedAndUnblocked() throws Exception {
		// Customer 9900 is expected to have four credit cards, two Active and two Blocked.
		List<DataObject> all = list("CreditCardRpc.getCreditCardList", call(), CUSTOMER);
		assertEquals(4, all.size());
		assertEquals("[Active, Active]", values(list("CreditCardRpc.getActiveCardSummary", call(), CUSTOMER), "card_status").toString());
		List<DataObject> blocked = list("CreditCardRpc.getBlockedCardSummary", call(), CUSTOMER);
		assertEquals("[Blocked, Blocked]", values(blocked, "card_status").toString());
		// The first blocked card, 411199001, is used for every card operation below.
		DataObject card = blocked.get(0);
		String number = (String) card.getValue("cardNumber");
		assertEquals("411199001", number);
		assertEquals(number, one("CreditCardRpc.getCreditCardSummary", call(), number).getValue("cardNumber"));
		List<DataObject> mini = list("CreditCardRpc.getCCMiniTransaction", call(), card);
		assertEquals(10, mini.size());
		assertEquals(number, mini.get(0).getValue("cardNumber"));
		// The window runs from two days ago to now, 2 * 86400000 ms long, and must hold three
		// transactions.
		long from = System.currentTimeMillis() - 2 * DAY;
		assertEquals(3, list("CreditCardRpc.getTransactions", call(), card, new Date(from), new Date(from + 2 * DAY)).size());

		DataObject account = list("PersonalBankingRpc.getAllAccountSummary", call(), CUSTOMER).get(0);
		// The first account pays 120.50 onto the card. compareTo is used because BigDecimal.equals
		// also compares scale, so 120.50 and 120.5 would differ.
		DataObject payment = one("CreditCardRpc.makeCardPayment", call(), account, card, new BigDecimal("120.50"));
		assertEquals("1110003230", payment.getValue("fromAccount"));
		assertEquals(number, payment.getValue("toAccount"));
		assertEquals(0, new BigDecimal("120.50").compareTo(new BigDecimal(payment.getValue("amount").toString())));

		// The single-card block calls echo the card number in p_Card_Num, while the all-cards
		// calls put the customer id there.
		assertEquals(number, one("CreditCardRpc.blockCards", call(), card).getValue("p_Card_Num"));
		assertEquals(number, one("CreditCardRpc.unBlockCard", call(), card).getValue("p_Card_Num"));
		assertEquals(CUSTOMER, one("CreditCardRpc.blockAllCards", call(), CUSTOMER).getValue("p_Card_Num"));
		assertEquals(CUSTOMER, one("CreditCardRpc.unBlockCardAll", call(), CUSTOMER).getValue("p_Card_Num"));
	}

	@Test
	public void debitCardsAreListedBlockedUnblockedAndChanged() throws Exception {
		List<DataObject> all = list("DebitCardRpc.getDebitCardSummary", call(), CUSTOMER);
		// Five debit cards are expected; the second, 110119181711711, is used for the remaining
		// calls.
		assertEquals(5, all.size());
		assertEquals("110119181711710", all.get(0).getValue("cardNumber"));
		assertEquals("Active", list("DebitCardRpc.getActiveCardSummary", call(), CUSTOMER).get(0).getValue("cardStatusString"));
		assertEquals("Blocked", list("DebitCardRpc.getBlockedCardSummary", call(), CUSTOMER).get(0).getValue("cardStatusString"));
		assertEquals(5, list("DebitCardRpc.getActiveCardList", call(), CUSTOMER).size());
		DataObject card = all.get(1);
		// With a count of 4 exactly four rows come back, while the date-range form returns fifteen
		// even for a range from now to now.
		assertEquals(4, list("DebitCardRpc.getTransactions", call(), card, CUSTOMER, 4).size());
		assertEquals(15, list("DebitCardRpc.getTransactions", call(), card, new Date(), new Date(), CUSTOMER).size());
		assertEquals("110119181711711", one("DebitCardRpc.blockCard", call(), card).getValue("p_Card_Num"));
		assertEquals("110119181711711", one("DebitCardRpc.unBlockCard", call(), card).getValue("p_Card_Num"));
		assertEquals(CUSTOMER, one("DebitCardRpc.blockAllCard", call(), CUSTOMER).getValue("p_Card_Num"));
		assertEquals(CUSTOMER, one("DebitCardRpc.unBlockAllCard", call(), CUSTOMER).getValue("p_Card_Num"));
		// setDebitCardStatus returns the same card carrying the new status text.
		DataObject changed = one("DebitCardRpc.setDebitCardStatus", call(), card, "Lost");
		assertEquals("110119181711711", changed.getValue("cardNumber"));
		assertEquals("Lost", changed.getValue("cardStatusString"));
	}

	@Test
	public void personalBankingServesAccountsTransfersChequesStatementsAndBills() throws Exception {
		List<DataObject> accounts = list("PersonalBankingRpc.getAllAccountSummary", call(), CUSTOMER);
		// Four accounts in this order, and the debit and credit account lists each hold all four.
		assertEquals("[1110003230, 1110003231, 1110003232, 1110003233]", values(accounts, "accountNumber").toString());
		assertEquals(4, list("PersonalBankingRpc.getDebitAccounts", call(), CUSTOMER).size());
		assertEquals(4, list("PersonalBankingRpc.getCreditAccounts", call(), CUSTOMER).size());
		assertEquals("99001", one("PersonalBankingRpc.getAccountSummary", call(), "99001").getValue("accountNumber"));
		DataObject from = accounts.get(0), to = accounts.get(1);
		List<DataObject> last = list("PersonalBankingRpc.getXTransaction", call(), from);
		assertEquals(10, last.size());
		assertEquals("1991.23", last.get(0).getValue("p_Starting_Balance").toString());
		// Both the call without dates and the one with a range from now to now return ten rows.
		assertEquals(10, list("PersonalBankingRpc.getXTransaction", call(), from, new Date(), new Date()).size());

		DataObject transfer = one("PersonalBankingRpc.doFundTransfer", call(), from, new BigDecimal("75"), to, "rent");
		// Joining from, to and amount into one string checks all three at once, with the amount
		// printed as 75.
		assertEquals("[1110003230, 1110003231, 75]", "[" + transfer.getValue("fromAccount") + ", "
				+ transfer.getValue("toAccount") + ", " + transfer.getValue("amount") + "]");
		assertEquals("1110003230", one("PersonalBankingRpc.requestChequeBook", call(), from, "25 leaves").getValue("fromAccount"));
		assertEquals("Cleared", one("PersonalBankingRpc.getChequeStatus", call(), "000901").getValue("status"));
		assertEquals("1110003230", one("PersonalBankingRpc.getChequeBookStatus", call(), from, "CBR1").getValue("fromAccount"));
		assertEquals("Post-dated", list("PersonalBankingRpc.getPostDatedCheques", call(), from).get(0).getValue("status"));
		assertEquals("Rejected", list("PersonalBankingRpc.getRejectedCheques", call(), from).get(0).getValue("status"));
		// The third returned cheque's number is the account number followed by -2.
		assertEquals("1110003230-2", list("PersonalBankingRpc.getReturnedCheques", call(), from).get(2).getValue("chequeNumber"));
		// The statement request accepts a null second date and still echoes the account.
		assertEquals("1110003230", one("PersonalBankingRpc.deliverBankStatement", call(), from, new Date(0), null, "home", "mail")
				.getValue("fromAccount"));
		assertEquals(3, list("PersonalBankingRpc.getBenificiaryList", call(), CUSTOMER).size());

		// The second biller is Water, and its second bill, 9900-B1-1, is paid from the first
		// account.
		DataObject biller = list("PersonalBankingRpc.getRegisteredBillers", call(), CUSTOMER).get(1);
		assertEquals("Water", biller.getValue("billerName"));
		DataObject bill = list("PersonalBankingRpc.getRegisteredBills", call(), biller, CUSTOMER).get(1);
		assertEquals("9900-B1-1", bill.getValue("billNumber"));
		DataObject paid = one("PersonalBankingRpc.payBills", call(), from, bill, biller, CUSTOMER);
		// The payment goes to 9900-B1, not to the bill number, for 91.00 printed with two
		// decimals.
		assertEquals("[1110003230, 9900-B1, 91.00]", "[" + paid.getValue("fromAccount") + ", "
				+ paid.getValue("toAccount") + ", " + paid.getValue("amount") + "]");
	}

	@Test
	public void loansListSchedulesTypesAndEmiByTheStandardFormula() throws Exception {
		List<DataObject> loans = list("LoanAccountRpc.getAllAccountsummary", call(), CUSTOMER);
		assertEquals("[9900-L0, 9900-L1, 9900-L2]", values(loans, "accountNumber").toString());
		// Car loan 9900-L1: 200000 over 10 years at 9.5 %
		List<DataObject> schedule = list("LoanAccountRpc.getLoanPaymentDetails", call(), CUSTOMER, "9900-L1");
		// Ten years give 10 * 12 = 120 monthly rows, and the first row's emi must match the emi in
		// the loan list.
		assertEquals(120, schedule.size());
		assertEquals(loans.get(1).getValue("emi").toString(), schedule.get(0).getValue("emi").toString());
		// emi(200000, 10, 9.5) uses r = 9.5 / 1200 and n = 120, rounded half up to two places.
		// BigDecimal.equals compares scale, so the server's emi string must also have exactly two
		// decimals.
		assertEquals(emi(200000, 10, 9.5), new BigDecimal(schedule.get(0).getValue("emi").toString()));

		List<FPLoanType> types = (List<FPLoanType>) AppServer.call("LoanAccountRpc.getListOfLoanType");
		Set<String> simulators = new TreeSet<String>();
		for (FPLoanType type : types) {
			// Each loan type simulates 50000 over 3 years at 12 %, which gives 36 rows and an EMI
			// computed with r = 0.01 and n = 36.
			List<DataObject> rows = list("LoanAccountRpc.getEMIDetails", call(), type, new BigDecimal("50000"), 3, 12.0);
			assertEquals(36, rows.size());
			assertEquals(emi(50000, 3, 12.0), new BigDecimal(rows.get(0).getValue("emi").toString()));
			// The package prefix is stripped and the TreeSet sorts the names, so the set compares
			// with one fixed string whatever order the types arrive in.
			simulators.add(type.getImplementedClass().replace("com.privevel.iagent.impl.", ""));
		}
		assertEquals("[DefaultCarLoanSimulator, DefaultHomeLoanSimulator, DefaultPersonalLoanSimulator]", simulators.toString());
	}

	@Test
	public void aLoanTheCustomerDoesNotHaveHasNoSchedule() throws Exception {
		try {
			// 1234-L1 is not one of customer 9900's loans, so the call must fail with an error
			// whose text contains "not found".
			AppServer.call("LoanAccountRpc.getLoanPaymentDetails", call(), CUSTOMER, "1234-L1");
			fail("schedule of another customer's loan");
		} catch (Exception e) {
			assertTrue(e.toString(), e.toString().contains("not found"));
		}
	}

	@Test
	public void customerProfileOfTheCallComesFromTheFPCallDetails() throws Exception {
		// ani 5550900 from the call details must come back as phone number 1 of the profile.
		Customer customer = (Customer) AppServer.call("ClientInfoPlaceHolderRpc.getCustomerProfile", CUSTOMER, call());
		assertEquals(CUSTOMER, customer.getCustomerId());
		assertEquals("5550900", customer.getPhoneNumber1());
	}

	/** EMI = P r (1+r)^n / ((1+r)^n - 1), r monthly rate, n months. */
	private static BigDecimal emi(double amount, int years, double rate) {
		// The rate is a yearly percentage, so dividing by 1200 gives the monthly fraction, e.g.
		// 12.0 becomes 0.01, and f = (1 + r)^n with n = years * 12.
		double r = rate / 1200, f = Math.pow(1 + r, years * 12);
		// new BigDecimal(double) keeps the full binary value, so rounding HALF_UP to two places is
		// what makes the result equal to a two-decimal server value.
		return new BigDecimal(amount * r * f / (f - 1)).setScale(2, java.math.RoundingMode.HALF_UP);
	}
}
