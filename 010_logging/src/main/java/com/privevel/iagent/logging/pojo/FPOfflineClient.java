/*
 * Persists one offline-agent record in table fp_offline_agent, holding its subject, comments,
 * customer and call details, and who finished it and when. The JPA annotations sit on the getters,
 * so Hibernate reads and writes state through the getter and setter pairs rather than the fields.
 * Each record owns a list of FPOfflineClientRelation rows that hold named field values. Those rows
 * point back through their fpOfflineAgent property, which carries the foreign key, and they are
 * saved, deleted and loaded together with the record.
 */
package com.privevel.iagent.logging.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "fp_offline_agent")
public class FPOfflineClient implements Serializable {
				
	/**
	 * Kept fixed so serialized instances stay compatible when the class changes.
	 */
	private static final long		serialVersionUID	= -8068033701753261812L;
	private int						    id;
	private int						    subjectId;
	private String					subject;
	private String					comments;
	private String          customerName;
	private String          customerId;
	private String          customertType;
	private String          clid;
	private String          customerPhoneNumber;
	private Date            callStartTime;
	private Date            doneAt;
	private String          doneBy;
	private String          callId;

	/**
	 * Starts as an empty list so a record built with the no-argument or four-argument constructor
	 * can take rows without a null check. Hibernate replaces it through the setter with its own
	 * collection when a record is loaded.
	 */
	private List<FPOfflineClientRelation>	fpOfflineAgentRelations	  = new ArrayList<FPOfflineClientRelation>(0);

	public FPOfflineClient() {

	}

	public FPOfflineClient(int id, int subjectId, String subject, String comments) {
		this.id = id;
		this.subjectId = subjectId;
		this.subject = subject;
		this.comments = comments;
	}

	/**
	 * Replaces the default list with the caller's list, so a null argument leaves the collection
	 * null. Each relation in the list must also reference this record through setFpOfflineAgent,
	 * because only that side writes the join column.
	 */
	public FPOfflineClient(int id, int subjectId, String subject, String comments, List<FPOfflineClientRelation> fpOfflineAgentRelations) {
		this.id = id;
		this.subjectId = subjectId;
		this.subject = subject;
		this.comments = comments;
		this.fpOfflineAgentRelations = fpOfflineAgentRelations;
	}
	
	/**
	 * The id is a primitive int, so a record that has not been saved reports 0. The sequence-style
	 * generator assigns the real value on persist, so callers do not set it.
	 */
	@Id
	@GeneratedValue(generator = "sagIdGenerator")
	@GenericGenerator(name = "sagIdGenerator", strategy = "org.hibernate.id.enhanced.SequenceStyleGenerator")
	@Column(name = "id")
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	@Column(name = "subject_id", nullable = false)
	public int getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(int subjectId) {
		this.subjectId = subjectId;
	}

	@Column(name = "subject", nullable = false, length = 1000)
	public String getSubject() {
		return this.subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	@Column(name = "comments", length = 1000, nullable = true)
	public String getComments() {
		return this.comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	/**
	 * This is the inverse side: mappedBy names the property on FPOfflineClientRelation, so
	 * renaming getFpOfflineAgent breaks this mapping. Adding a row here only cascades its save.
	 * CascadeType.ALL also removes the rows when the record is deleted, and EAGER fetches them
	 * every time a record is loaded.
	 */
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "fpOfflineAgent", fetch = FetchType.EAGER)
	public List<FPOfflineClientRelation> getFpOfflineAgentRelations() {
		return this.fpOfflineAgentRelations;
	}

	public void setFpOfflineAgentRelations(List<FPOfflineClientRelation> fpOfflineAgentRelations) {
		this.fpOfflineAgentRelations = fpOfflineAgentRelations;
	}
	
	@Column(name = "customername", nullable = true, length = 1000)
	public String getCustomerName() {
		return customerName;
	}

	/**
	 * This column is only 10 characters wide, narrower than the other customer columns.
	 */
	@Column(name = "customerid", nullable = true, length = 10)
	public String getCustomerId() {
		return customerId;
	}

	@Column(name = "customertype", nullable = true, length = 20)
  public String getCustomertType() {
    return customertType;
  }
	
	@Column(name = "clid", nullable = true, length = 20)
  public String getClid() {
    return clid;
  }
	
	@Column(name = "customerphonenumber", nullable = true, length = 20)
  public String getCustomerPhoneNumber() {
    return customerPhoneNumber;
  }
	
	@Column(name = "callstarttime", nullable = true)
  public Date getCallStartTime() {
    return callStartTime;
  }
	
	/**
	 * Mapped as a not-null column, unlike callStartTime, so doneAt must be set before the record
	 * is saved.
	 */
	@Column(name = "doneat", nullable = false)
  public Date getDoneAt() {
    return doneAt;
  }

  public void setCustomerName(String customerName) {
    this.customerName = customerName;
  }

  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public void setCustomertType(String customertType) {
    this.customertType = customertType;
  }

  public void setClid(String clid) {
    this.clid = clid;
  }

  public void setCustomerPhoneNumber(String customerPhoneNumber) {
    this.customerPhoneNumber = customerPhoneNumber;
  }

  public void setCallStartTime(Date callStartTime) {
    this.callStartTime = callStartTime;
  }

  public void setDoneAt(Date doneAt) {
    this.doneAt = doneAt;
  }

  @Column(name = "doneby", nullable = true)
  public String getDoneBy() {
    return doneBy;
  }

  public void setDoneBy(String doneBy) {
    this.doneBy = doneBy;
  }

  @Column(name = "callid", nullable = true)
  public String getCallId() {
    return callId;
  }

  public void setCallId(String callId) {
    this.callId = callId;
  }
	
}
