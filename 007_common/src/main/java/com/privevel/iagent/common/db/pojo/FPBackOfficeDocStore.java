/*
 * Maps one row of fp_back_office_doc_store through Hibernate. The document bytes are kept in a
 * large-object column together with the sender's agent id, the call id, the document name, the
 * send time and the recipients. Every column other than the generated id is nullable.
 */
package com.privevel.iagent.common.db.pojo;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * Copy of a document mailed to the back office: the PDF bytes, who sent it on which call, when,
 * and to whom.
 */
@Entity
@Table(name = "fp_back_office_doc_store")
public class FPBackOfficeDocStore implements Serializable {

	private static final long serialVersionUID = -2944585412830761264L;
	private int id;
	/**
	 * Named with an underscore, unlike the other properties, so HQL and criteria must refer to it
	 * as agent_id.
	 */
	private String agent_id;
	private String callId;
	private String docName;
	private byte[] image;
	private Timestamp sentAt;
	/**
	 * The whole joined recipient list must fit the one 4000-character column size.
	 */
	private String sentTo;

	@Id
	@GeneratedValue(generator = "sagIdGenerator")
	@GenericGenerator(name = "sagIdGenerator", strategy = "org.hibernate.id.enhanced.SequenceStyleGenerator")
	@Column(name = "id", nullable = false)
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Column(name = "agent_id", length = 100)
	public String getAgent_id() {
		return agent_id;
	}

	public void setAgent_id(String agent_id) {
		this.agent_id = agent_id;
	}

	@Column(name = "call_id", length = 100)
	public String getCallId() {
		return callId;
	}

	public void setCallId(String callId) {
		this.callId = callId;
	}

	@Column(name = "doc_name", length = 255)
	public String getDocName() {
		return docName;
	}

	public void setDocName(String docName) {
		this.docName = docName;
	}

	@Lob
	@Column(name = "image")
	public byte[] getImage() {
		return image;
	}

	public void setImage(byte[] image) {
		this.image = image;
	}

	@Column(name = "sent_at")
	public Timestamp getSentAt() {
		return sentAt;
	}

	public void setSentAt(Timestamp sentAt) {
		this.sentAt = sentAt;
	}

	/**
	 * All recipients in one comma-separated string.
	 */
	@Column(name = "sent_to", length = 4000)
	public String getSentTo() {
		return sentTo;
	}

	public void setSentTo(String sentTo) {
		this.sentTo = sentTo;
	}
}
