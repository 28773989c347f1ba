/*
 * Bundles a Long and two strings into one Serializable value set by its only constructor.
 */
package com.privevel.iagent.impl.pojo;

import java.io.Serializable;

public class StopCardResponse implements Serializable {
    
    private Long p_Cust_Id;
    private String p_Card_Num;
    private String p_Error;

    /**
     * As the only constructor, it makes every instance take all three values at once; any of them
     * may be null, the boxed Long included.
     */
    public StopCardResponse(Long p_Cust_Id, String p_Card_Num, String p_Error) {
        this.p_Cust_Id = p_Cust_Id;
        this.p_Card_Num = p_Card_Num;
        this.p_Error = p_Error;
    }

    public Long getP_Cust_Id() {
        return p_Cust_Id;
    }

    public void setP_Cust_Id(Long p_Cust_Id) {
        this.p_Cust_Id = p_Cust_Id;
    }

    public String getP_Card_Num() {
        return p_Card_Num;
    }

    public void setP_Card_Num(String p_Card_Num) {
        this.p_Card_Num = p_Card_Num;
    }

    public String getP_Error() {
        return p_Error;
    }

    public void setP_Error(String p_Error) {
        this.p_Error = p_Error;
    }
    
}
