package com.privevel.iagent.common.pojo;

/**
 * One field of a DataObject: the field's name as key, the name shown to the agent and the value.
 */
public class KeyValuePair {
	private String key;
	private String displayName;
	private Object value;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return key + "(" + displayName + ")=" + value;
	}
}
