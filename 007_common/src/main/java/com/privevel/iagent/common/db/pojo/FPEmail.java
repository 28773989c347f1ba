/*
 * Maps one address row of fp_email through Hibernate, linked to its group by a many-to-one join on
 * group_id.
 */
package com.privevel.iagent.common.db.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * One email address of an email group. The property groupId holds the group itself, so HQL
 * reaches the group's key as groupId.groupId.
 */
@Entity
@Table(name = "fp_email")
public class FPEmail implements Serializable {

	private static final long serialVersionUID = 6290148755403128831L;
	private int id;
	private String emailId;
	/**
	 * Must refer to a group that is already saved. The join column is not null and the mapping
	 * declares no cascade, so an unsaved group is not written along with the email. By the JPA
	 * default, the group is fetched eagerly together with the address.
	 */
	private FPEmailGroup groupId;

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

	@Column(name = "email_id", nullable = false, length = 255)
	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	@ManyToOne
	@JoinColumn(name = "group_id", nullable = false)
	public FPEmailGroup getGroupId() {
		return groupId;
	}

	public void setGroupId(FPEmailGroup groupId) {
		this.groupId = groupId;
	}
}
