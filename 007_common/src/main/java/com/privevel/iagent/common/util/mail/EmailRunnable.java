package com.privevel.iagent.common.util.mail;

import com.privevel.iagent.common.util.pdf.PDFDataSource;
import com.privevel.iagent.common.util.pdf.PDFGenerationException;
import com.privevel.iagent.common.util.pdf.PDFGenerator;

import javax.mail.MessagingException;

import org.apache.log4j.Logger;

/**
 * Generates a pdf and posts it by mail
 */
public final class EmailRunnable implements Runnable {

	private PDFGenerator pdfGenerator;
	private MailSender mailSender;
	private static final Logger logger = Logger.getLogger(EmailRunnable.class);

	public EmailRunnable() {
		// do nothing
	}

	/**
	 * Parametrized constructor
	 * @param pdfGenerator
	 * @param mailSender
	 */
	public EmailRunnable(PDFGenerator pdfGenerator, MailSender mailSender) {
		this.pdfGenerator = pdfGenerator;
		this.mailSender = mailSender;
	}

	/**
	 * Using parametres generate pdf from input stream
	 * and then post mail to a proper recipients address
	 */
	@Override
	public void run() {
		// Failures are only logged, never rethrown, so the thread running this task ends normally;
		// other runtime exceptions still escape.
		try {

			// The PDF is built fully before sending, so a generation failure means no mail is
			// sent.
			PDFDataSource pdfSource = pdfGenerator.getPDFDataSource();
			mailSender.postMail(pdfSource);

		} 		
		catch (PDFGenerationException e) {
			logger.error("Error in pdf generation ", e);
		}
		catch (MessagingException e) {
			logger.error("Error while sending statement by email", e);
		}
		catch (IllegalStateException e) {
			// Thrown by either the generator or the sender when its static configuration flag was
			// never set.
			logger.error("Email system is not configured properly", e);
		} 
	}
	public PDFGenerator getPdfGenerator() {
		return pdfGenerator;
	}
	public void setPdfGenerator(PDFGenerator pdfGenerator) {
		this.pdfGenerator = pdfGenerator;
	}
	public MailSender getMailSender() {
		return mailSender;
	}
	public void setMailSender(MailSender mailSender) {
		this.mailSender = mailSender;
	}
	
	
}
