/*
 * Holds one record of values: two java.sql.Date values, an int, four strings and a BigDecimal, all
 * filled by the single constructor, plus two date strings that stay null until their setters run.
 * It extends FPDebitCard, from which it takes the cardNumber field it exposes, and it implements
 * Serializable. Each accessor reads or replaces one field with no checks, so null or any other
 * value passes through unchanged.
 */
package com.privevel.iagent.impl.pojo;

import com.privevel.iagent.fp.abstr.FPDebitCard;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/**
 * Because only the eight-argument constructor is declared, Java supplies no no-argument one, so
 * every instance must be built with all eight values.
 */
public class DebitCardTransaction extends FPDebitCard implements Serializable {
    
    private Date p_Trsh_Operation_Date;
    private int p_Brch_Code;
    private String p_Htrs_Cacc_Num;
    private String p_Htrs_B_Desc;
    private String p_Htrs_S_Desc;
    private BigDecimal p_Htrs_Amount;
    private String p_Htrs_Dc;
    private Date p_Htrs_Value_Date;
    /**
     * Kept apart from p_Trsh_Operation_Date; nothing here derives this text from that Date, so the
     * two can disagree unless the caller sets both.
     */
    private String opertionDateStr;
    private String valueDateStr;
    
    /**
     * super() runs FPDebitCard's no-argument constructor first; cardNumber is not set here and
     * needs setCardNumber afterwards.
     */
    public DebitCardTransaction(Date p_Trsh_Operation_Date, int p_Brch_Code, String p_Htrs_Cacc_Num, String p_Htrs_B_Desc, String p_Htrs_S_Desc, BigDecimal p_Htrs_Amount, String p_Htrs_Dc, Date p_Htrs_Value_Date) {
        super();
        this.p_Trsh_Operation_Date = p_Trsh_Operation_Date;
        this.p_Brch_Code = p_Brch_Code;
        this.p_Htrs_Cacc_Num = p_Htrs_Cacc_Num;
        this.p_Htrs_B_Desc = p_Htrs_B_Desc;
        this.p_Htrs_S_Desc = p_Htrs_S_Desc;
        this.p_Htrs_Amount = p_Htrs_Amount;
        this.p_Htrs_Dc = p_Htrs_Dc;
        this.p_Htrs_Value_Date = p_Htrs_Value_Date;
    }

    /**
     * cardNumber is not declared in this class, so this getter and its setter read and write the
     * inherited FPDebitCard state.
     */
    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public Date getP_Trsh_Operation_Date() {
        return p_Trsh_Operation_Date;
    }

    public void setP_Trsh_Operation_Date(Date p_Trsh_Operation_Date) {
        this.p_Trsh_Operation_Date = p_Trsh_Operation_Date;
    }

    /**
     * Being a primitive, the branch code cannot hold null, unlike every other field in this class.
     */
    public int getP_Brch_Code() {
        return p_Brch_Code;
    }

    public void setP_Brch_Code(int p_Brch_Code) {
        this.p_Brch_Code = p_Brch_Code;
    }

    public String getP_Htrs_Cacc_Num() {
        return p_Htrs_Cacc_Num;
    }

    public void setP_Htrs_Cacc_Num(String p_Htrs_Cacc_Num) {
        this.p_Htrs_Cacc_Num = p_Htrs_Cacc_Num;
    }

    public String getP_Htrs_B_Desc() {
        return p_Htrs_B_Desc;
    }

    public void setP_Htrs_B_Desc(String p_Htrs_B_Desc) {
        this.p_Htrs_B_Desc = p_Htrs_B_Desc;
    }

    public String getP_Htrs_S_Desc() {
        return p_Htrs_S_Desc;
    }

    public void setP_Htrs_S_Desc(String p_Htrs_S_Desc) {
        this.p_Htrs_S_Desc = p_Htrs_S_Desc;
    }

    public BigDecimal getP_Htrs_Amount() {
        return p_Htrs_Amount;
    }

    public void setP_Htrs_Amount(BigDecimal p_Htrs_Amount) {
        this.p_Htrs_Amount = p_Htrs_Amount;
    }

    public String getP_Htrs_Dc() {
        return p_Htrs_Dc;
    }

    public void setP_Htrs_Dc(String p_Htrs_Dc) {
        this.p_Htrs_Dc = p_Htrs_Dc;
    }

    public Date getP_Htrs_Value_Date() {
        return p_Htrs_Value_Date;
    }

    public void setP_Htrs_Value_Date(Date p_Htrs_Value_Date) {
        this.p_Htrs_Value_Date = p_Htrs_Value_Date;
    }

    public String getOpertionDateStr() {
        return opertionDateStr;
    }

    public void setOpertionDateStr(String opertionDateStr) {
        this.opertionDateStr = opertionDateStr;
    }

    public String getValueDateStr() {
        return valueDateStr;
    }

    public void setValueDateStr(String valueDateStr) {
        this.valueDateStr = valueDateStr;
    }
    
}
