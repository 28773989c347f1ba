/*
 * Maps one name/value pair in config_property, with the name as primary key. The annotations sit
 * on the getters, so Hibernate reads and writes through the accessors. Both columns are non-null
 * and at most 255 characters long.
 */
package com.privevel.iagent.common.db.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="config_property")
public class ConfigProperty implements Serializable{

	private static final long serialVersionUID = 5999410388198675319L;

	private String property_name;
    private String property_value;
    

    @Id
    @Column(name="property_name", nullable=false, length=255)
	public String getProperty_name() {
		return property_name;
	}

	public void setProperty_name(String property_name) {
		this.property_name = property_name;
	}

	@Column(name="property_value", nullable=false, length=255)
	public String getProperty_value() {
		return property_value;
	}

	public void setProperty_value(String property_value) {
		this.property_value = property_value;
	}

}
