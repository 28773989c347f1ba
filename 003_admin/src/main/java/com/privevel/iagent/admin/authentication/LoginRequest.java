/*
 * Raw HashMap of login parameters keyed by ILoginConstants names; set is just another name for
 * put.
 */
package com.privevel.iagent.admin.authentication;

import java.io.Serializable;
import java.util.HashMap;

public class LoginRequest extends HashMap implements Serializable {

	private static final long serialVersionUID = -2555536013644706882L;

	public void set(Object paramName, Object paramValue){
		put(paramName, paramValue);
	}
	
}
