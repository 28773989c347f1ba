/*
 * Maps a row of t_Person through Hibernate with the person's key and first and last name. The
 * annotations are on the getters, so Hibernate uses property access.
 */
package com.privevel.iagent.admin.icm;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Hibernate entity for the t_Person table of the ICM database. Agent.personID points here.
 */
@Entity
@Table(name = "t_Person")
public class Person implements Serializable {
	private static final long serialVersionUID = -7391620385417329561L;
	private int personId;
	private String firstName;
	private String lastName;

	@Id
	@Column(name = "PersonID")
	public int getPersonId() {
		return personId;
	}

	public void setPersonId(int personId) {
		this.personId = personId;
	}

	@Column(name = "FirstName")
	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	@Column(name = "LastName")
	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
}
