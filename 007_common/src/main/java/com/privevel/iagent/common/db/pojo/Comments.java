package com.privevel.iagent.common.db.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The comment an agent wrote on a call, one per call id. Mapped in the logging database.
 */
@Entity
@Table(name = "call_comments")
public class Comments implements Serializable {

	private static final long serialVersionUID = -4021796503338460931L;
	private String callId;
	private String commentText;

	@Id
	@Column(name = "call_id", nullable = false, length = 100)
	public String getCallId() {
		return callId;
	}

	public void setCallId(String callId) {
		this.callId = callId;
	}

	@Column(name = "comment_text", length = 4000)
	public String getCommentText() {
		return commentText;
	}

	public void setCommentText(String commentText) {
		this.commentText = commentText;
	}
}
