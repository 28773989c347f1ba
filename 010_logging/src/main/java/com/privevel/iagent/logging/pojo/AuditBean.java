/*
 * Maps one row of the user_audit table through JPA annotations on the getters, so Hibernate reads
 * and writes the row through these accessors rather than the fields.
 */
package com.privevel.iagent.logging.pojo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * One login or logout of an iAgent user; userId is the user's numeric id.
 */
@Entity
@Table(name = "user_audit")
public class AuditBean implements Serializable {

	private static final long serialVersionUID = 2146205712895368071L;
	private int id;
	private String action;
	private Date activityDate;
	private int userId;

	public AuditBean() {
	}

	/**
	 * The id comes from Hibernate's SequenceStyleGenerator, which uses a database sequence where
	 * the database has one and a table otherwise; a new bean keeps id 0 until it is saved.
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

	/**
	 * Required and at most 20 characters long.
	 */
	@Column(name = "action", nullable = false, length = 20)
	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	@Column(name = "activity_date", nullable = false)
	public Date getActivityDate() {
		return activityDate;
	}

	public void setActivityDate(Date activityDate) {
		this.activityDate = activityDate;
	}

	@Column(name = "user_id", nullable = false)
	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
