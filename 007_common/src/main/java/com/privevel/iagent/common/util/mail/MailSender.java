package com.privevel.iagent.common.util.mail;

import com.privevel.iagent.common.db.dao.ConfigPropertyDao;
import com.privevel.iagent.common.db.dao.DBManager;
import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.util.pdf.PDFDataSource;

import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Authenticator;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.log4j.Logger;

/**
 * This class provide sending mail functionality in form of plain text or mail
 * along with attachment of pdf.
 * 
 */
public class MailSender implements MailConstant {

	private static final Logger logger = Logger.getLogger(MailSender.class);
	
	/**
	 * Configuration lives in statics shared by every instance, so the first successful
	 * configuration wins and later props are ignored.
	 */
	private static boolean isConfigured = false;

	private static String hostName;

	private static String user;

	private static String pswd;

	private static String port;

	private static String debug;

	private static String faxServer;

	private static String authentication_required;

	private static String starttls_enable;

	/**
	 * Subject, message and recipients belong to each instance, unlike the static SMTP settings.
	 */
	private String subject;

	private String message;

	private String[] recipients;

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String[] getRecipients() {
		return recipients;
	}

	public void setRecipients(String[] recipients) {
		this.recipients = recipients;
	}

	// Default constructor for user of this class to post a fax of default email subject and message
	public MailSender() {
		configureMailSystem(null);
	}

	// Constructor for user of this class to send a fax of default email subject and message 
	// with passed properties, those properties can be get from getProperties()
	public MailSender(Properties props) {
		configureMailSystem(props);
	}

	// Constructor for use of this class to send a fax of passed email subject and message 
	// with passed properties, those properties can be get from getProperties()
	public MailSender(String subject, String msg, Properties props) {
		this.subject = subject;
		this.message = msg;
		configureMailSystem(props);
	}

	// Constructor for use of this class to send a fax of passed email subject and message with default properties
	public MailSender(String subject, String msg) {
		this.subject = subject;
		this.message = msg;
		configureMailSystem(null);
	}

	/**
	 * Fills the defaults of this instance, and the SMTP settings once per class. If the database
	 * read fails, the flag stays false and the next constructor tries again.
	 */
	private void configureMailSystem(Properties props) {
		// Properties come from DBManager when none were passed, and from the database when
		// DBManager holds none yet.
		if (props == null) {
			props = DBManager.getInstance().getProperties();
		}
		if (props == null) {
			try {
				props = DBManager.getInstance().setProperties(new ConfigPropertyDao().findAll());
				System.out.println(props.getProperty("smtp_host_name"));
			} catch (IAgentDataAccessException e) {
				logger.error("Unable to retrieve configuration properties from database ", e);
				return;
			}
		}

		// Values given to the constructor take precedence over the configured defaults.
		if (subject == null) {
			subject = props.getProperty(EMAIL_SUBJECT);
		}
		if (message == null) {
			message = props.getProperty(EMAIL_MESSAGE);
		}
		if (isConfigured) {
			return;
		}
		hostName = props.getProperty(SMTP_HOST_NAME);
		user = props.getProperty(SMTP_AUTH_USER);
		pswd = props.getProperty(SMTP_AUTH_PSWD);
		port = props.getProperty(SMTP_PORT);
		debug = props.getProperty(EMAIL_SEND_DEBUG);
		faxServer = props.getProperty(FAX_SERVER);
		authentication_required = props.getProperty(AUTHENTICATION_REQUIRED);
		starttls_enable = props.getProperty(STARTTLS_ENABLE);
		isConfigured = true;
	}

	/**
	 * Recipients must be set first. The caller's array is rewritten in place by modifyRecipients.
	 */
	public void postMail(PDFDataSource pdfDataSource) throws MessagingException, IllegalStateException {
		modifyRecipients();
		boolean debug = Boolean.parseBoolean(MailSender.debug);

		if (!isConfigured) {
			throw new IllegalStateException(
					"Call configureEmailSystem before posting a fax or mail");
		}
		Properties props = new Properties();
		props.put("mail.smtp.host", hostName);
		props.put("mail.smtp.port", port);
		props.put("mail.smtp.starttls.enable", starttls_enable);
		props.put("mail.smtp.auth", authentication_required);

		Authenticator auth = null;
		// An authenticator is used only when the property is exactly "true". It supplies the SMTP
		// user and password.
		if (authentication_required.equals("true")) {
			auth = new SMTPAuthenticator();
		}

		// getDefaultInstance returns the session created by the first call in the JVM, so later
		// changes to these properties do not take effect.
		Session session = Session.getDefaultInstance(props, auth);

		session.setDebug(debug);
		Message msg = new MimeMessage(session);
		// The sender address is the SMTP auth user.
		InternetAddress addressFrom = new InternetAddress(user); // from
		msg.setFrom(addressFrom);

		InternetAddress[] addressTo = new InternetAddress[recipients.length];
		for (int i = 0; i < recipients.length; i++) {
			addressTo[i] = new InternetAddress(recipients[i]);
		}
		msg.setRecipients(Message.RecipientType.TO, addressTo);
		msg.setSubject(subject);
		// create the message part
		BodyPart mimeBodyPart = new MimeBodyPart();
		if (message == null) {
			mimeBodyPart.setContent(message,
					"text/plain; charset=UTF-8");
		} else {
			mimeBodyPart.setContent(message,
					"text/plain; charset=UTF-8");
		}

		// The body text goes first and the PDF follows as an attachment named statement.pdf.
		Multipart multipart = new MimeMultipart();
		multipart.addBodyPart(mimeBodyPart);
		
		// now attach the pdf
		mimeBodyPart = new MimeBodyPart();

		mimeBodyPart.setDataHandler(new DataHandler(pdfDataSource));
		mimeBodyPart.setFileName("statement.pdf");

		multipart.addBodyPart(mimeBodyPart);
		msg.setContent(multipart);

		// Opens the connection, sends and closes it. Any failure surfaces as MessagingException.
		Transport.send(msg);
		logger.debug("mail sent successfully");

	}

	/**
	 * Bare numbers become fax addresses: "12345" becomes "12345@" plus the fax_server value.
	 * Entries with "@" are left unchanged.
	 */
	private void modifyRecipients() {
		for (int i = 0; i < recipients.length; i++) {
			if (!recipients[i].contains("@")) {
				recipients[i] = recipients[i] + "@" + faxServer;
			} else {
				recipients[i] = recipients[i];
			}
		}
	}

	/**
	 * Reads the static credentials when authentication is requested, so it sees the configured
	 * values.
	 */
	private class SMTPAuthenticator extends javax.mail.Authenticator {
		public PasswordAuthentication getPasswordAuthentication() {
			String username = user;
			String password = pswd;
			return new PasswordAuthentication(username, password);
		}
	}

}
