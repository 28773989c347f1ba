/*
 * Contract for objects that render themselves as an XML string.
 */
package com.privevel.iagent.chat.util;

public interface ScriptPojo {
    public String getXML();
}
