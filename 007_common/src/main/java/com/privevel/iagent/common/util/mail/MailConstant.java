/*
 * Holds the property keys that mail settings are looked up under. MailSender implements this
 * interface so it can use the keys unqualified when it reads its defaults and SMTP settings from a
 * Properties object.
 */
package com.privevel.iagent.common.util.mail;

/***
 * Its intended to maintain all property names required for sending mail.
 *
 */
public interface MailConstant {

	public static final String EMAIL_MESSAGE = "email_message";

	public static final String EMAIL_MESSAGE_AR = "email_message_ar";

	public static final String EMAIL_SUBJECT = "email_subject";

	public static final String EMAIL_SUBJECT_AR = "email_subject_ar";

	public static final String SMTP_AUTH_USER = "smtp_auth_user";

	public static final String SMTP_AUTH_PSWD = "smtp_auth_pswd";

	public static final String SMTP_HOST_NAME = "smtp_host_name";

	public static final String SMTP_PORT = "smtp_port";

	public static final String EMAIL_SEND_DEBUG = "email_send_debug";

	/**
	 * MailSender compares this value with "true" to decide whether to send the user and password.
	 */
	public static final String AUTHENTICATION_REQUIRED = "email_auth_required";

	public static final String STARTTLS_ENABLE = "email_starttls_enable";

	/**
	 * Domain that MailSender appends after "@" to each recipient that has no "@".
	 */
	public static final String FAX_SERVER = "fax_server";

}
