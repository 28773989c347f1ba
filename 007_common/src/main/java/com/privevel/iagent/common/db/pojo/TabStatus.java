/*
 * Two constants, enable and disable, with no other members.
 */
package com.privevel.iagent.common.db.pojo;

public enum TabStatus {
	enable,
	disable 
}
