package com.privevel.iagent.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * 
 * This class is used to parse xml file.
 * It also supports for saving the xml file.
 * <p>
 */
public class XMLParser {

	private static final Logger logger = Logger.getLogger(XMLParser.class);
	private String filePath;
	private Document document;

	public XMLParser() {
	}

	public XMLParser(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * Parses the file path specified earlier and stores the document created.
	 */
	public void parse() {
		// The no-arg constructor leaves filePath null until setFile-style parse(String) is called.
		if (filePath == null) {
			throw new IllegalStateException("xml file path is null. Please "
					+ "provide a valid xml file path");
		}
		try {
			File file = new File(filePath);
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder docBuilder = factory.newDocumentBuilder();
			// Errors are logged and rethrown, so no caller goes on with a previous or null document.
			document = docBuilder.parse(file);
		} catch (ParserConfigurationException e) {
			logger.error("Error in parsing " + filePath + " xml file.", e);
			throw new IllegalStateException("Error in parsing " + filePath + " xml file.", e);
		} catch (SAXException e) {
			logger.error("Error in parsing " + filePath + " xml file.", e);
			throw new IllegalStateException("Error in parsing " + filePath + " xml file.", e);
		} catch (IOException e) {
			logger.error("Error in parsing " + filePath + " xml file.", e);
			throw new IllegalStateException("Error in parsing " + filePath + " xml file.", e);
		}
	}

	/**
	 * Parses given file path and stores the document created.
	 * 
	 * @param filePath: File path to be parsed.
	 */
	public void parse(String filePath) {
		// Replacing the path here also changes where update writes.
		this.filePath = filePath;
		parse();
	}

	/**
	 * Writes the current document back to the xml file.
	 */
	public void update() {
		OutputStream fileOut = null;
		try {
			TransformerFactory transfac = TransformerFactory.newInstance();
			Transformer trans = transfac.newTransformer();
			StringWriter sw = new StringWriter();
			StreamResult result = new StreamResult(sw);
			DOMSource source = new DOMSource(document);
			// The whole document is serialized in memory before the file is opened, so a transform
			// failure leaves the existing file untouched.
			trans.transform(source, result);
			String xmlString = sw.toString();
			// getBytes uses the platform default charset.
			byte[] buf = xmlString.getBytes();
			// Opening the stream truncates the file, which is then fully rewritten.
			fileOut = new FileOutputStream(filePath);
			for (int i = 0; i < buf.length; i++) {
				fileOut.write(buf[i]);
			}
			fileOut.flush();
			fileOut.close();
		} catch (TransformerConfigurationException e) {
			logger.error("Error in saving " + filePath + " xml file", e);
		} catch (TransformerException e) {
			logger.error("Error in saving " + filePath + " xml file", e);
		} catch (IOException e) {
			logger.error("Error in saving " + filePath + " xml file", e);
		}finally{
			try {
				if (fileOut != null) {
					fileOut.close();
				}
			} catch (IOException e) {
				logger.error(e);
			}
		}
	}

	/**
	 * @return the document
	 */
	public Document getDocument() {
		return document;
	}

	/**
	 * @param document the document to set
	 */
	public void setDocument(Document document) {
		// A document set here is written by update to the current filePath.
		this.document = document;
	}

}
