package com.privevel.iagent.common.db.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * A back office subject and the email group its follow-ups are mailed to. A subject whose swfUrl
 * is null or 'IVR' is an offline subject.
 */
@Entity
@Table(name = "fp_subject_email")
public class FPSubjectEmail implements Serializable {

	private static final long serialVersionUID = -5517324395587164410L;
	private int subjectId;
	private String subject;
	private Integer groupId;
	private String swfUrl;

	@Id
	@GeneratedValue(generator = "sagIdGenerator")
	@GenericGenerator(name = "sagIdGenerator", strategy = "org.hibernate.id.enhanced.SequenceStyleGenerator")
	@Column(name = "subject_id", nullable = false)
	public int getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(int subjectId) {
		this.subjectId = subjectId;
	}

	@Column(name = "subject", nullable = false, length = 1000)
	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * Key of the FPEmailGroup whose addresses receive this subject's mails.
	 */
	@Column(name = "group_id")
	public Integer getGroupId() {
		return groupId;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	@Column(name = "swf_url", length = 1000)
	public String getSwfUrl() {
		return swfUrl;
	}

	public void setSwfUrl(String swfUrl) {
		this.swfUrl = swfUrl;
	}
}
