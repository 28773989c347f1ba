/*
 * Maps one row of the messaging table through Hibernate: a generated id, message text of up to
 * 1000 characters, the time the message was sent and the time it stops being valid.
 */
package com.privevel.iagent.admin.pojo;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * pojo for a supervisor message, valid from sent_at until valid_till.
 *
 */
@Entity
@Table(name="messaging")
public class MessagingObject implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * An Integer, so it stays null until Hibernate assigns the generated key on save.
	 */
	private Integer id;
	private String message;
	/**
	 * Both times are in nullable columns, and nothing in the mapping checks that valid_till is
	 * later than sent_at.
	 */
	private Timestamp sent_at;
	private Timestamp valid_till;

	@Id
	@GeneratedValue(strategy=GenerationType.AUTO)
	@Column(name="id", unique=true, nullable=false)
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}

	@Column(name="message", length=1000)
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}

	@Column(name="sent_at")
	public Timestamp getSent_at() {
		return sent_at;
	}
	public void setSent_at(Timestamp sent_at) {
		this.sent_at = sent_at;
	}

	@Column(name="valid_till")
	public Timestamp getValid_till() {
		return valid_till;
	}
	public void setValid_till(Timestamp valid_till) {
		this.valid_till = valid_till;
	}
}
