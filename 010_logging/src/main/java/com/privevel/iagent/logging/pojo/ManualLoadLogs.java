/*
 * Records one manual load in table manual_load_logs, with the call, agent, customer and load time.
 * toString formats all five fields for logging.
 */
package com.privevel.iagent.logging.pojo;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "manual_load_logs")
public class ManualLoadLogs implements Serializable {

  private static final long serialVersionUID = -899590481759844635L;
  private String            manual_id;
  private String            callId;
  private String            agentId;
  private String            customerid;
  private Timestamp         load_at;

  /**
   * The key is a plain string with no generator, so the caller must set a unique manual_id before
   * saving. A repeated value clashes with the row that already exists.
   */
  @Id
  @Column(name = "manual_id", length = 100)
  public String getManual_id() {
    return manual_id;
  }

  public void setManual_id(String manual_id) {
    this.manual_id = manual_id;
  }

  @Column(name = "callId", length = 100, nullable = true)
  public String getCallId() {
    return callId;
  }

  public void setCallId(String callId) {
    this.callId = callId;
  }

  /**
   * Apart from the key, agentId is the only column here declared not-null.
   */
  @Column(name = "agentId", length = 20, nullable = false)
  public String getAgentId() {
    return agentId;
  }

  public void setAgentId(String agentId) {
    this.agentId = agentId;
  }

  @Column(name = "customerId", length = 20)
  public String getCustomerid() {
    return customerid;
  }

  public void setCustomerid(String customerid) {
    this.customerid = customerid;
  }

  @Column(name = "load_at")
  public Timestamp getLoad_at() {
    return load_at;
  }

  public void setLoad_at(Timestamp load_at) {
    this.load_at = load_at;
  }

  @Override
  public String toString() {
    // Null fields print as the text null, for example "manual_id = m1, callId = null, ...".
    StringBuilder sb = new StringBuilder();
    sb.append("manual_id = " + manual_id);
    sb.append(", callId = " + callId);
    sb.append(", agentId = " + agentId);
    sb.append(", customerid = " + customerid);
    sb.append(", load_at = " + load_at);
    return sb.toString();
  }
}
