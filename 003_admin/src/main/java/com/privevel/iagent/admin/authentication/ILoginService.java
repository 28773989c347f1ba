/*
 * Contract for turning a LoginRequest into a LoginResult and for logging a user out.
 */
package com.privevel.iagent.admin.authentication;

public interface ILoginService {
	public LoginResult login(LoginRequest loginRequest);
	public boolean logout(LoginRequest loginRequest)throws Throwable;
}
