/*
 * Holds one card transaction. It extends FPCreditCard to carry the card number, which the
 * constructor leaves unset and only setCardNumber fills. Eight values come from the constructor,
 * while the currency code and the date string are filled only through their setters.
 */
package com.privevel.iagent.impl.pojo;

import com.privevel.iagent.fp.abstr.FPCreditCard;

import java.sql.Date;

public class CreditCardTransaction extends FPCreditCard{
	private String  trans_Ref_Num ;
	private String trans_Tc_Label  ; 
	private Double    trans_Amount  ;
	private String trans_Curr    ;   
	private Date    trans_Date   ;
	private String trans_Merc_Name;  
	private String trans_Resp_Code;
	private String trans_Resp_Desc; 
	
	/**
	 * Not passed to the constructor, so it stays null until setTrans_Curr_Code runs. It is
	 * separate from the text trans_Curr.
	 */
	private Integer trans_Curr_Code;
	
	
	/**
	 * Separate from trans_Date and not kept in step with it.
	 */
	private String trans_DateStr;
	
	public CreditCardTransaction(String trans_Ref_Num,String trans_Tc_Label, Double trans_Amount,String trans_Curr ,
			Date trans_Date, String trans_Merc_Name, String trans_Resp_Code, String trans_Resp_Desc )
	{
		
		this.trans_Ref_Num = trans_Ref_Num;
		this.trans_Tc_Label =trans_Tc_Label;
		this.trans_Amount = trans_Amount;
		this.trans_Curr  =trans_Curr;
		this.trans_Date = trans_Date;
		this.trans_Merc_Name  = trans_Merc_Name  ;
		this.trans_Resp_Code  =  trans_Resp_Code;
		this.trans_Resp_Desc   = trans_Resp_Desc   ;
	}

	public String getTrans_Ref_Num() {
		return trans_Ref_Num;
	}

	public void setTrans_Ref_Num(String trans_Ref_Num) {
		this.trans_Ref_Num = trans_Ref_Num;
	}

	public String getTrans_Tc_Label() {
		return trans_Tc_Label;
	}

	public void setTrans_Tc_Label(String trans_Tc_Label) {
		this.trans_Tc_Label = trans_Tc_Label;
	}

	public Double getTrans_Amount() {
		return trans_Amount;
	}

	public void setTrans_Amount(Double trans_Amount) {
		this.trans_Amount = trans_Amount;
	}

	public String getTrans_Curr() {
		return trans_Curr;
	}

	public void setTrans_Curr(String trans_Curr) {
		this.trans_Curr = trans_Curr;
	}

	public Date getTrans_Date() {
		return trans_Date;
	}

	public void setTrans_Date(Date trans_Date) {
		this.trans_Date = trans_Date;
	}

	public String getTrans_Merc_Name() {
		return trans_Merc_Name;
	}

	public void setTrans_Merc_Name(String trans_Merc_Name) {
		this.trans_Merc_Name = trans_Merc_Name;
	}

	public String getTrans_Resp_Code() {
		return trans_Resp_Code;
	}

	public void setTrans_Resp_Code(String trans_Resp_Code) {
		this.trans_Resp_Code = trans_Resp_Code;
	}

	public String getTrans_Resp_Desc() {
		return trans_Resp_Desc;
	}

	public void setTrans_Resp_Desc(String trans_Resp_Desc) {
		this.trans_Resp_Desc = trans_Resp_Desc;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getTrans_DateStr() {
		return trans_DateStr;
	}

	public void setTrans_DateStr(String trans_DateStr) {
		this.trans_DateStr = trans_DateStr;
	}

	public Integer getTrans_Curr_Code() {
		return trans_Curr_Code;
	}

	public void setTrans_Curr_Code(Integer trans_Curr_Code) {
		this.trans_Curr_Code = trans_Curr_Code;
	}

	/**
	 * Prints the card number and the eight constructor values, but not the currency code or the
	 * date string. Each part starts with a space, so the text begins with " Card_Num :", and a
	 * card with no number set shows "Card_Num :null". For reference R1 and amount 12.5, the output
	 * contains " trans_Ref_Num :R1" and " trans_Amount :12.5".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(" Card_Num :" + cardNumber);
		sb.append(" trans_Ref_Num :" + this.trans_Ref_Num);
		sb.append(" trans_Tc_Label :" + this.trans_Tc_Label);
		sb.append(" trans_Amount :" + this.trans_Amount);
		sb.append(" trans_Curr :" + this.trans_Curr);
		sb.append(" trans_Date :" + this.trans_Date);
		sb.append(" trans_Merc_Name :" + this.trans_Merc_Name);
		sb.append(" trans_Resp_Code :" + this.trans_Resp_Code);
		sb.append(" trans_Resp_Desc :" + this.trans_Resp_Desc);
		return sb.toString();
		
	}
	
	

}
