/*
 * Holds one debit card's data and is marked Serializable. The card number is in the field
 * inherited from FPDebitCard, and the rest are in fields here. Status is held twice, as display
 * text and as an int. Both come from the constructor, and each is changed only by its own setter.
 */
package com.privevel.iagent.impl.pojo;

import com.privevel.iagent.fp.abstr.FPDebitCard;

import java.io.Serializable;
import java.sql.Date;

public class DebitCard extends FPDebitCard implements Serializable {
	
	private String cardStatusString;
	private String cardTypeString;
	
	/**
	 * Set only through its setter, and not derived from card_Exp_Date.
	 */
	private String cardExpDateStr;
	
	
	private Date    card_Exp_Date;  
	private int    card_Acc_Brch;
	private String card_Acc_Brch_Desc;
	private String card_Acc_Num;  
	/**
	 * An int, so a status of 0 cannot be told apart from one the caller passed as 0 by default.
	 */
	private int card_Status;
	private String card_Type;
	
	
	/**
	 * The text cardStatus fills cardStatusString and the int cardStat fills card_Status. The other
	 * two display strings are filled only through their setters.
	 */
	public DebitCard(String cardNumber,
				        String cardStatus,
				        Date expDate,
				        int cardAccBrch,
				        String cardAccBrchDesc,
				        String cardAccNum,
				        int cardStat,
				        String cardType) 
	{
		this.cardNumber = cardNumber;
		this.cardStatusString = cardStatus;
		this.card_Exp_Date = expDate;
		this.card_Acc_Brch = cardAccBrch;
		this.card_Acc_Brch_Desc =   cardAccBrchDesc; 
		this.card_Acc_Num  = cardAccNum; 
		this.card_Status = cardStat;
		this.card_Type  = cardType;

	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getCardStatusString() {
		return cardStatusString;
	}

	public void setCardStatusString(String cardStatusString) {
		this.cardStatusString = cardStatusString;
	}

	public String getCardTypeString() {
		return cardTypeString;
	}

	public void setCardTypeString(String cardTypeString) {
		this.cardTypeString = cardTypeString;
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

	public int getCard_Status() {
		return card_Status;
	}

	/**
	 * Changes only the int status, so cardStatusString keeps its old text.
	 */
	public void setCard_Status(int cardStatus) {
		this.card_Status = cardStatus;
	}

	public String getCard_Type() {
		return card_Type;
	}

	public void setCard_Type(String card_Type) {
		this.card_Type = card_Type;
	}
	
	

}
