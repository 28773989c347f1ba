/*
 * Maps one row of display_name through Hibernate: a generated id, a name that must be present, and
 * an optional package name.
 */
package com.privevel.iagent.common.db.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * A display name of a package's field, kept in the display_name table.
 */
@Entity
@Table(name = "display_name")
public class DisplayName implements Serializable {

	private static final long serialVersionUID = 2291835047512873650L;
	/**
	 * Holds 0 until saved; SequenceStyleGenerator then takes the key from a database sequence, or
	 * from a table where sequences are missing.
	 */
	private int id;
	private String name;
	/**
	 * Its column is nullable, so a name can exist without a package.
	 */
	private String packageName;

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

	@Column(name = "name", nullable = false, length = 255)
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "package_name", length = 255)
	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
