package com.privevel.iagent.admin.pojo;

/**
 * pojo carrying a supervisor message between the user panel and the server.
 *
 */
public class MessagePOJO {

	private String message;
	private String timestamp;
	/**
	 * How long the message stays valid, in minutes.
	 */
	private int duration;

	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
}
