package com.privevel.iagent.common.util.pdf;

/***
 * Its intended to maintain all property names required for generating pdf.
 * 
 * 
 * 
 */
public interface PDFConstants {

	/**
	 * Values are file names resolved against the conf folder under the context path.
	 */
	public static final String FOP_CONFIG_FILE = "iagent.pdf.configFile";
	public static final String XSL_FILE = "iagent.pdf.xslFile";
}
