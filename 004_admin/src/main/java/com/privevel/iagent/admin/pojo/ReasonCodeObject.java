package com.privevel.iagent.admin.pojo;

/**
 * pojo : a key and value pair, for reason codes and other config settings.
 *
 */
public class ReasonCodeObject {

	private String key;
	private String value;

	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
}
