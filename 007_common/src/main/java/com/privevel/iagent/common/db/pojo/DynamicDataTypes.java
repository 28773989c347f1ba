/*
 * Maps dyna_data_type, one row per data type name, with the name, at most 200 characters, as its
 * own primary key. DynamicTabFieldDetails refers to it through data_type.
 */
package com.privevel.iagent.common.db.pojo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="dyna_data_type")
public class DynamicDataTypes {

	private String dataType;

	@Id
	@Column(name = "data_type", unique = true, nullable = false, length = 200)
	public String getDataType() {
		return dataType;
	}


	public void setDataType(String dataType) {
		this.dataType = dataType;
	}	
}
