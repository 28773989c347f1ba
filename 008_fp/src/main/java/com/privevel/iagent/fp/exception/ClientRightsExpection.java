/*
 * Checked error thrown by ClientRightsHandler; it extends Throwable directly, so a catch of
 * Exception does not catch it.
 */
package com.privevel.iagent.fp.exception;

public class ClientRightsExpection extends Throwable {

  private static final long serialVersionUID = 1L;

  public ClientRightsExpection() {
  }

  public ClientRightsExpection(Throwable cause) {
    super(cause);
  }

  public ClientRightsExpection(String string, Throwable cause) {
    super(string, cause);
  }

  public ClientRightsExpection(String string) {
    super(string);
  }

}
