/*
 * Holds one row of values: a Long, two java.sql.Date values, three strings and two BigDecimal
 * values. Either the eight-argument constructor sets all of them, or the no-argument one leaves
 * them null so they are filled through setters. The two date strings are set by neither
 * constructor and stay null until their setters run. toString joins seven of the fields into a
 * single comma-separated line. Unlike the other two classes shown, it does not implement
 * Serializable.
 */
package com.privevel.iagent.impl.pojo;

import java.math.BigDecimal;
import java.sql.Date;

public class LastNTransaction {
    
    /**
     * Boxed Long, so it can be null, as it is after the no-argument constructor.
     */
    private Long p_seq;
    private Date p_Trsh_Operation_Date;
    private String p_Htrs_B_Desc;
    private String p_Htrs_S_Desc;
    private BigDecimal p_Htrs_Amount;
    private String p_Htrs_Dc;
    private Date p_Htrs_Value_Date;
    private BigDecimal p_Starting_Balance;
    private String opertionDateStr;
    private String valueDateStr;

   /**
    * Does not set opertionDateStr or valueDateStr; a caller that needs the text forms must set
    * them afterwards.
    */
   public LastNTransaction(Long p_seq, Date p_Trsh_Operation_Date,
                           String p_Htrs_B_Desc, String p_Htrs_S_Desc,
                           BigDecimal p_Htrs_Amount, String p_Htrs_Dc,
                           Date p_Htrs_Value_Date,
                           BigDecimal p_Starting_Balance) {
        this.p_seq = p_seq;
        this.p_Trsh_Operation_Date = p_Trsh_Operation_Date;
        this.p_Htrs_B_Desc = p_Htrs_B_Desc;
        this.p_Htrs_S_Desc = p_Htrs_S_Desc;
        this.p_Htrs_Amount = p_Htrs_Amount;
        this.p_Htrs_Dc = p_Htrs_Dc;
        this.p_Htrs_Value_Date = p_Htrs_Value_Date;
        this.p_Starting_Balance = p_Starting_Balance;
    }

    public Long getP_seq() {
        return p_seq;
    }

    public void setP_seq(Long p_seq) {
        this.p_seq = p_seq;
    }

    public Date getP_Trsh_Operation_Date() {
        return p_Trsh_Operation_Date;
    }

    public void setP_Trsh_Operation_Date(Date p_Trsh_Operation_Date) {
        this.p_Trsh_Operation_Date = p_Trsh_Operation_Date;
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

    public BigDecimal getP_Starting_Balance() {
        return p_Starting_Balance;
    }

    public void setP_Starting_Balance(BigDecimal p_Starting_Balance) {
        this.p_Starting_Balance = p_Starting_Balance;
    }

    /**
     * Leaves out p_seq and the two date strings, so rows that differ only in those print
     * identically. Values are joined by string concatenation, so a null field prints as "null" and
     * a BigDecimal keeps its scale: an amount of 12.50 gives "p_Htrs_Amount=12.50 , ". Each part
     * ends with " , " except the last, p_Starting_Balance, so the string has no trailing
     * separator.
     */
    @Override
    public String toString() {
        StringBuilder objectToDisply = new StringBuilder();
        objectToDisply.append("p_Trsh_Operation_Date="+p_Trsh_Operation_Date+" , ");
        objectToDisply.append("p_Htrs_B_Desc="+p_Htrs_B_Desc+" , ");
        objectToDisply.append("p_Htrs_S_Desc="+p_Htrs_S_Desc+" , ");
        objectToDisply.append("p_Htrs_Amount="+p_Htrs_Amount+" , ");
        objectToDisply.append("p_Htrs_Dc="+p_Htrs_Dc+" , ");
        objectToDisply.append("p_Htrs_Value_Date="+p_Htrs_Value_Date+" , ");
        objectToDisply.append("p_Starting_Balance="+p_Starting_Balance);
        return objectToDisply.toString();
    }

    /**
     * Leaves every field null, so getP_seq returns null and toString prints "null" for all seven
     * values until the setters fill them.
     */
    public LastNTransaction() {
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
