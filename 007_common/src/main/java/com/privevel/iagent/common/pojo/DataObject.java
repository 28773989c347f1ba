package com.privevel.iagent.common.pojo;

import java.util.Iterator;
import java.util.List;

/**
 *         The DataObject is a collection of two lists of key/value pairs, one
 *         for priority one data and the other for priority zero. A value is
 *         looked up in the priority one list first and in the priority zero
 *         list only when it is not found there.
 */
public class DataObject {
	private List<KeyValuePair> priority1;
	private List<KeyValuePair> priority0;

	public List<KeyValuePair> getPriority1() {
		return priority1;
	}

	public void setPriority1(List<KeyValuePair> priority1) {
		this.priority1 = priority1;
	}

	public List<KeyValuePair> getPriority0() {
		return priority0;
	}

	public void setPriority0(List<KeyValuePair> priority0) {
		this.priority0 = priority0;
	}

	/**
	 * Both lists must be set before calling, and every pair needs a non-null key; otherwise a
	 * NullPointerException is thrown.
	 */
	public Object getValue(String key) {
		Object obj = null;
		for (Iterator<KeyValuePair> iter = priority1.iterator(); iter.hasNext();) {
			KeyValuePair keyVPair = iter.next();
			if (keyVPair.getKey().equals(key)) {
				obj = keyVPair.getValue();
				break;
			}
		}
		// A null value in priority1 counts as not found, so the lookup falls through to priority0.
		if (obj == null) {
			// This loop does not stop at a match, so the last matching pair in priority0 wins.
			for (Iterator<KeyValuePair> iter = priority0.iterator(); iter
					.hasNext();) {
				KeyValuePair keyVPair = iter.next();
				if (keyVPair.getKey().equals(key)) {
					obj = keyVPair.getValue();
				}
			}
		}
		return obj;
	}

	@Override
	public String toString() {
		return "priority1:" + priority1 + ",priority0:" + priority0;
	}
}
