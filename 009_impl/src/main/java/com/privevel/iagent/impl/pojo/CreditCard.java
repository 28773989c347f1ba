/*
 * Holds one credit card's data. The card number is in the field inherited from FPCreditCard, and
 * all other values are in fields of this class. The constructor fills the raw values, while three
 * display strings sit beside them for callers to set. Nothing here keeps the two in step, so
 * changing card_Exp_Date leaves cardExpDateStr as it was.
 */
package com.privevel.iagent.impl.pojo;

import com.privevel.iagent.fp.abstr.FPCreditCard;

import java.sql.Date;

public class CreditCard extends FPCreditCard {
	
	/**
	 * These display strings are set only through their setters. No code here derives them from
	 * card_Type, card_Class or card_Exp_Date.
	 */
	private String cardTypeString;
	private String cardClassString;
	private String cardExpDateStr;
	
	
	private Date    card_Exp_Date;  
	/**
	 * The boxed Double amounts may be null, unlike the int branch, which holds 0 when the caller
	 * passes 0.
	 */
	private Double    card_Limit;
	private Double    card_Used_Mnt;
	private int    card_Acc_Brch;
	private String card_Acc_Brch_Desc;
	private String card_Acc_Num;  
	private String card_Type;
	private String card_Class;
	/**
	 * Status is stored only as text here, while DebitCard also keeps an int status.
	 */
	private   String card_status;
	private Double  card_hold_mnt; 
	private Double card_Point;
	
	
	
	/**
	 * Stores number, expiry, limit, used amount, branch, branch text, account number, type, class,
	 * status, hold amount and points. The three display strings stay null until their setters run.
	 */
	public CreditCard(String creditCardNumber,  
						        Date expDate,
						        Double limit,
						        Double cardUsedMnt,
						        int cardAccBrch,
						        String cardAccBrchDesc,
						        String cardAccNum,
						        String cardType,
						        String cardClass,
						        String cardStatusString,
						        Double cardHoldMnt,
						        Double cardPoint) 
	{
		// Writes the inherited field that getCardNumber and setCardNumber use.
		this.cardNumber = creditCardNumber;
		this.card_Exp_Date = expDate;
		this.card_Limit  = limit;
		this.card_Used_Mnt  = cardUsedMnt;
		this.card_Acc_Brch = cardAccBrch;
		this.card_Acc_Brch_Desc =   cardAccBrchDesc; 
		this.card_Acc_Num  = cardAccNum; 
		this.card_Type  = cardType;
		this.card_Class = cardClass;
		this.card_status = cardStatusString;
		this.card_hold_mnt = cardHoldMnt;
		// card_Point is the last of the twelve constructor values, and the three display strings
		// are not touched.
		this.card_Point = cardPoint;

	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getCardTypeString() {
		return cardTypeString;
	}

	public void setCardTypeString(String cardTypeString) {
		this.cardTypeString = cardTypeString;
	}

	public String getCardClassString() {
		return cardClassString;
	}

	public void setCardClassString(String cardClassString) {
		this.cardClassString = cardClassString;
	}

	public String getCardExpDateStr() {
		return cardExpDateStr;
	}

	public void setCardExpDateStr(String cardExpDateStr) {
		this.cardExpDateStr = cardExpDateStr;
	}
	public Date getCard_Exp_Date() {
		return card_Exp_Date;
	}

	public void setCard_Exp_Date(Date card_Exp_Date) {
		this.card_Exp_Date = card_Exp_Date;
	}

	public Double getCard_Limit() {
		return card_Limit;
	}

	public void setCard_Limit(Double card_Limit) {
		this.card_Limit = card_Limit;
	}

	public Double getCard_Used_Mnt() {
		return card_Used_Mnt;
	}

	public void setCard_Used_Mnt(Double card_Used_Mnt) {
		this.card_Used_Mnt = card_Used_Mnt;
	}

	public int getCard_Acc_Brch() {
		return card_Acc_Brch;
	}

	public void setCard_Acc_Brch(int card_Acc_Brch) {
		this.card_Acc_Brch = card_Acc_Brch;
	}

	public String getCard_Acc_Brch_Desc() {
		return card_Acc_Brch_Desc;
	}

	public void setCard_Acc_Brch_Desc(String card_Acc_Brch_Desc) {
		this.card_Acc_Brch_Desc = card_Acc_Brch_Desc;
	}

	public String getCard_Acc_Num() {
		return card_Acc_Num;
	}

	public void setCard_Acc_Num(String card_Acc_Num) {
		this.card_Acc_Num = card_Acc_Num;
	}

	public String getCard_Type() {
		return card_Type;
	}

	public void setCard_Type(String card_Type) {
		this.card_Type = card_Type;
	}

	public String getCard_Class() {
		return card_Class;
	}

	public void setCard_Class(String card_Class) {
		this.card_Class = card_Class;
	}

	


	public String getCard_status() {
		return card_status;
	}

	public void setCard_status(String card_status) {
		this.card_status = card_status;
	}

	

	public Double getCard_hold_mnt() {
		return card_hold_mnt;
	}

	public void setCard_hold_mnt(Double card_hold_mnt) {
		this.card_hold_mnt = card_hold_mnt;
	}

	

	public Double getCard_Point() {
		return card_Point;
	}

	public void setCard_Point(Double card_Point) {
		this.card_Point = card_Point;
	}
	
	
	

}
