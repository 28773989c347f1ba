/*
 * Reads a Hibernate XML configuration file from the WEB-INF/conf directory under the application
 * context path and collects its JDBC driver class, URL, user and password into a DBDetails object.
 * The file name comes from the constructor or setFile and must be set before parse is called.
 * parse walks every property element under each session-factory element, accepting names with or
 * without the "hibernate." prefix, and derives the server IP from the URL through findIp. XML and
 * I/O failures are logged and rethrown, and missing or invalid details end in
 * IllegalStateException.
 */
package com.privevel.iagent.common.util;

import com.privevel.iagent.common.init.IAgentStartupListener;
import com.privevel.iagent.common.pojo.DBDetails;

import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Parser for the hibernate configuration file. This parses the hibernate
 * config file and gets all the database details from it.
 * 
 */
public class DBDetailParser {
	private static final Logger logger = Logger.getLogger(DBDetailParser.class);
	/**
	 * Bare file name, resolved against WEB-INF/conf in parse; null until given.
	 */
	private String file;

	public DBDetailParser() {
	}

	public DBDetailParser(String file) {
		this.file = file;
	}

	/**
	 * Parses the hibernate configuration file and get all the data base 
	 * information from it.
	 * 
	 * @return DBDetails object containing all database details.
	 * @throws IOException - 
	 * @throws SAXException - 
	 * @throws ParserConfigurationException -
	 */
	public DBDetails parse() throws IOException, SAXException,
			ParserConfigurationException {
		try {
			if (file == null) {
				throw new IllegalStateException("No  file found to parse," +
						" specify any hibernate config file to parse");
			}
			// "WEB-INF" is appended straight after the context path, so the path only resolves if
			// that value already ends with a separator.
			File dbFile = new File(IAgentStartupListener.getContextPath()
					+ "WEB-INF" + File.separator + "conf" + File.separator
					+ file);

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db;

			db = dbf.newDocumentBuilder();

			Document doc = db.parse(dbFile);
			// Normalizing merges adjacent text nodes, so getTextContent below returns one joined
			// value.
			doc.getDocumentElement().normalize();
			NodeList nodeLst = doc.getElementsByTagName("session-factory");
			DBDetails dbDetails = new DBDetails();
			// Setters overwrite, so with repeated properties or several session-factory elements
			// the last value read wins.
			for (int s = 0; s < nodeLst.getLength(); s++) {
				Node fstNode = nodeLst.item(s);

				if (fstNode.getNodeType() == Node.ELEMENT_NODE) {
					Element fstElmnt = (Element) fstNode;
					NodeList fstNmElmntLst = fstElmnt
							.getElementsByTagName("property");
					for (int i = 0; i < fstNmElmntLst.getLength(); i++) {
						Element fstNmElmnt = (Element) fstNmElmntLst.item(i);
						String prop = fstNmElmnt.getAttribute("name");
						String val = fstNmElmnt.getTextContent();
						if (prop.equals("connection.driver_class")
								|| prop.equals("hibernate.connection.driver_class")
								) {
							dbDetails.setDriverClass(val);
						}
						if (prop.equals("connection.url")
								|| prop.equals("hibernate.connection.url")
								) {
							dbDetails.setDbUrl(val);
							// findIp throws IllegalStateException when the URL holds no dotted
							// IPv4 text, so a URL naming its server by host name fails the whole
							// parse.
							dbDetails.setServerIp(findIp(val));
						}
						if (prop.equals("connection.username")
								|| prop.equals("hibernate.connection.username")
								) {
							dbDetails.setDbUser(val);
						}
						if (prop.equals("connection.password")
								|| prop.equals("hibernate.connection.password")
								) {
							dbDetails.setDbPassword(val);
						}
					}
				}
			}
			// The acceptance rules live in DBDetails.validate; a failure is logged with the
			// details and turned into IllegalStateException.
			if (!dbDetails.validate()) {
				logger.error("Invalid database details found in configuration " +
						"file " + dbDetails);
				throw new IllegalStateException("DB details found but are " +
						"invalid...");
			}
			return dbDetails;
		} catch (IOException e) {
			logger.error("IOException: ", e);
			throw e;
		} catch (ParserConfigurationException e) {
			logger.error("Exception in parsing file: ", e);
			throw e;
		} catch (SAXException e) {
			logger.error("SAX Parser exception: ", e);
			throw e;
		}
	}

	/**
	 * Finds the IP address from the database URL.
	 * 
	 * @param url - database URL
	 * @return IP found in database url
	 */
	private String findIp(String url) {
		Pattern ptrn = Pattern
				.compile("\\b\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\b");
		Matcher m = ptrn.matcher(url);
		if (m.find()) {
			return m.group();
		}
		throw new IllegalStateException("valid match for ip address not found");
	}

	/**
	 * finds the database name from url.
	 * 
	 * @param url - Database url
	 * @return Database name
	 */
	private String findDBName(String url) {
		String dbName = null;
		StringTokenizer st = new StringTokenizer(url, ";");
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			CharSequence cs = "databaseName=";
			if (token.contains(cs)) {
				StringTokenizer tkn = new StringTokenizer(token, "=");
				tkn.nextToken();
				dbName = tkn.nextToken();
				break;
			}
		}
		return dbName;
	}

	/**
	 * @param file the file to set
	 */
	public void setFile(String file) {
		// Takes effect on the next parse call.
		this.file = file;
	}
}
