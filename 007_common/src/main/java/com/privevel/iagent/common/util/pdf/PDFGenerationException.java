package com.privevel.iagent.common.util.pdf;

/**
 * This exception is thrown when there is an error in generation of PDF file
 * from xml file using FOP and XSL
 * 
 * 
 * 
 */
public class PDFGenerationException extends Exception {
	/**
	 * Version id
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Wraps the XSLT, FOP, SAX, I/O and configuration failures from PDFGenerator under one checked
	 * type.
	 */
	public PDFGenerationException(Throwable t) {
		super(t);
	}

	public PDFGenerationException(String msg) {
		super(msg);
	}

	public PDFGenerationException(String msg, Throwable th) {

		super(msg, th);

	}
}
