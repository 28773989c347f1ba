/*
 * Holds one account record as plain fields, set in a single constructor and exposed through
 * getters and setters. The account number lives in a field inherited from FPAccount rather than in
 * this class. Nothing is validated or derived, so every value reads back exactly as given.
 */
package com.privevel.iagent.impl.pojo;

import com.privevel.iagent.fp.abstr.FPAccount;

import java.math.BigDecimal;
import java.sql.Date;

public class Account extends FPAccount {
	
	/**
	 * The text accountGroup and the int acc_Acnt_Group are separate fields, and setting one leaves
	 * the other unchanged.
	 */
	private String                      accountGroup;
	private int 					acc_Acnt_Group;
	private int 					acc_Brch_Code;
	private String                      acc_Brch_B_Desc;
	private int 					acc_Curr_Code;
	private String                      acc_Curr_B_Desc;
	private int 					acc_Curr_Dec;
	private int 					acc_Actp_Type;
	private String                      acc_Actp_B_Desc;
	/**
	 * Balances mix types. Available and hold are boxed Double and may be null, while the account
	 * balance is a BigDecimal. A caller that unboxes a null Double gets a NullPointerException.
	 */
	private Double                      acc_Avail_Bal;
	private BigDecimal                  acc_Acnt_Bal;
	private Double                      acc_Hold_Bal;
	/**
	 * These are java.sql.Date values, so their toString prints only the date, as yyyy-mm-dd.
	 */
	private Date                        acc_Open_Date; 
	private Date                        acc_Last_Opr_Date;
	private Date                        acc_Maturity_Date;
	
	/**
	 * Arguments are stored under matching names, except that accountBalance goes to acc_Acnt_Bal
	 * and acc_Last_Oper_Date goes to acc_Last_Opr_Date. The int fields have no null state, so each
	 * holds whatever number the caller passes.
	 */
	public Account(String accountNumber,String accountGroup,
			int acc_Acnt_Group,int acc_Brch_Code,String acc_Brch_B_Desc,
			int acc_Curr_Code,String acc_Curr_B_Desc,int acc_Curr_Dec,
			int acc_Actp_Type,String acc_Actp_B_Desc,Double acc_Avail_Bal,
			BigDecimal accountBalance,Double acc_Hold_Bal,Date acc_Open_Date,
			 Date acc_Last_Oper_Date,Date acc_Maturity_Date) {
		// Assigns the inherited field, which getAccountNumber and setAccountNumber also read and
		// write.
		this.accountNumber = accountNumber;
		this.accountGroup = accountGroup;
		this.acc_Acnt_Group = acc_Acnt_Group;
		this.acc_Brch_Code = acc_Brch_Code;
		this.acc_Brch_B_Desc = acc_Brch_B_Desc;
		this.acc_Curr_Code = acc_Curr_Code;
		this.acc_Curr_B_Desc = acc_Curr_B_Desc;
		this.acc_Curr_Dec = acc_Curr_Dec;
		this.acc_Actp_Type = acc_Actp_Type;
		this.acc_Actp_B_Desc = acc_Actp_B_Desc;
		this.acc_Avail_Bal = acc_Avail_Bal;
		this.acc_Acnt_Bal = accountBalance;
		this.acc_Hold_Bal = acc_Hold_Bal;
		this.acc_Open_Date = acc_Open_Date;
		this.acc_Last_Opr_Date = acc_Last_Oper_Date;
		this.acc_Maturity_Date = acc_Maturity_Date;
	}
	
	
	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}


	public String getAccountGroup() {
		return accountGroup;
	}


	public void setAccountGroup(String accountGroup) {
		this.accountGroup = accountGroup;
	}


	public int getAcc_Acnt_Group() {
		return acc_Acnt_Group;
	}


	public void setAcc_Acnt_Group(int acc_Acnt_Group) {
		this.acc_Acnt_Group = acc_Acnt_Group;
	}


	public int getAcc_Brch_Code() {
		return acc_Brch_Code;
	}


	public void setAcc_Brch_Code(int acc_Brch_Code) {
		this.acc_Brch_Code = acc_Brch_Code;
	}


	public String getAcc_Brch_B_Desc() {
		return acc_Brch_B_Desc;
	}


	public void setAcc_Brch_B_Desc(String acc_Brch_B_Desc) {
		this.acc_Brch_B_Desc = acc_Brch_B_Desc;
	}


	public int getAcc_Curr_Code() {
		return acc_Curr_Code;
	}


	public void setAcc_Curr_Code(int acc_Curr_Code) {
		this.acc_Curr_Code = acc_Curr_Code;
	}


	public String getAcc_Curr_B_Desc() {
		return acc_Curr_B_Desc;
	}


	public void setAcc_Curr_B_Desc(String acc_Curr_B_Desc) {
		this.acc_Curr_B_Desc = acc_Curr_B_Desc;
	}


	public int getAcc_Curr_Dec() {
		return acc_Curr_Dec;
	}


	public void setAcc_Curr_Dec(int acc_Curr_Dec) {
		this.acc_Curr_Dec = acc_Curr_Dec;
	}


	public int getAcc_Actp_Type() {
		return acc_Actp_Type;
	}


	public void setAcc_Actp_Type(int acc_Actp_Type) {
		this.acc_Actp_Type = acc_Actp_Type;
	}


	public String getAcc_Actp_B_Desc() {
		return acc_Actp_B_Desc;
	}


	public void setAcc_Actp_B_Desc(String acc_Actp_B_Desc) {
		this.acc_Actp_B_Desc = acc_Actp_B_Desc;
	}


	public Double getAcc_Avail_Bal() {
		return acc_Avail_Bal;
	}


	public void setAcc_Avail_Bal(Double acc_Avail_Bal) {
		this.acc_Avail_Bal = acc_Avail_Bal;
	}


	public BigDecimal getAcc_Acnt_Bal() {
		return acc_Acnt_Bal;
	}


	public void setAcc_Acnt_Bal(BigDecimal acc_Acnt_Bal) {
		this.acc_Acnt_Bal = acc_Acnt_Bal;
	}


	public Double getAcc_Hold_Bal() {
		return acc_Hold_Bal;
	}


	public void setAcc_Hold_Bal(Double acc_Hold_Bal) {
		this.acc_Hold_Bal = acc_Hold_Bal;
	}


	public Date getAcc_Open_Date() {
		return acc_Open_Date;
	}


	public void setAcc_Open_Date(Date acc_Open_Date) {
		this.acc_Open_Date = acc_Open_Date;
	}


	public Date getAcc_Last_Opr_Date() {
		return acc_Last_Opr_Date;
	}


	/**
	 * The parameter spelling differs from the field name, but both refer to acc_Last_Opr_Date.
	 */
	public void setAcc_Last_Opr_Date(Date acc_Last_Oper_Date) {
		this.acc_Last_Opr_Date = acc_Last_Oper_Date;
	}


	public Date getAcc_Maturity_Date() {
		return acc_Maturity_Date;
	}


	public void setAcc_Maturity_Date(Date acc_Maturity_Date) {
		this.acc_Maturity_Date = acc_Maturity_Date;
	}



	

}
