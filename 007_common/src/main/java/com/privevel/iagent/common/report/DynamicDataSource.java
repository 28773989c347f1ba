/*
 * Rewrites the database connection settings inside report design files so that they match one
 * properties file. When the servlet starts, init sets up logging and reads DSServices.properties
 * into static fields. It then runs two passes over report folders, first the call disposition
 * folder and then the workflow folder. Each pass parses every .rptdesign file, replaces the driver
 * class, URL, user and Base64 password of the first ODA data source, and writes the file back in
 * place. All methods share the static fields, so loadProperties must run before either pass.
 */
package com.privevel.iagent.common.report;

import com.privevel.iagent.common.init.IAgentStartupListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DynamicDataSource extends HttpServlet {

	private static final long	serialVersionUID	= 8311723807617207345L;
	private static final Logger log = Logger.getLogger(DynamicDataSource.class);
	/**
	 * Static and shared by every method; load adds to any keys already present, so a second init
	 * keeps keys missing from the newer file.
	 */
	private static Properties dsProperties=new Properties();

	/**
	 * Filled from DS_DRIVER_CLASS, DS_URL, DS_USER_NAME and DS_PWD; a missing key leaves the field
	 * null.
	 */
	private static String driverClass = null;

	private static String url = null;

	private static String userName = null;

	private static String pwd = null;

	private static String call_reportPath = null;

	private static String work_reportPath = null;
	
	/**
	 * Until init sets it, the paths built from it resolve against the process working directory.
	 */
	private static String contextPath="";


	public void init() throws ServletException {


		// Every file path below is built by appending to this value, which ends with a separator.
		contextPath=IAgentStartupListener.getContextPath();
		String webInfPath = contextPath+"WEB-INF";


		// Configured before anything else so that the error logging below uses this file; log4j
		// also watches the file for later changes.
		DOMConfigurator.configureAndWatch(webInfPath+"/log4j.xml");

		try {
			// Both passes sit in one try, so an exception in the call disposition pass skips the
			// workflow pass, and each exception is only logged.
			loadProperties();
			changeCallDispositonDataSource();
			changeWorkflowDataSource();
		} catch (FileNotFoundException e) {
			log.error("The Paticular File Not found ",e);
		} catch (XPathExpressionException e) {
			log.error("XML Evaluate Exception ",e);
		} catch (IOException e) {
			log.error("Input Output stream Exception for paticular file " ,e );
		} catch (SAXException e) {
			log.error("XML parse Exception " ,e );
		} catch (ParserConfigurationException e) {
			log.error("Exception catught while create new xml file " ,e );
		} catch (TransformerFactoryConfigurationError e) {
			log.error("While creating New Instance " ,e );
		} catch (TransformerException e) {
			log.error("While doing the transformation " ,e );
		}
	}

	private static List<String> getReportNamesFromDir(String dirName){

		List<String> list = new ArrayList<String>();

		File folder = new File(dirName);
		// Only the names are kept, and the directory is not searched recursively; listFiles gives
		// no fixed order.
		File[] listOfFiles = folder.listFiles(); 

		// missing or unreadable directory: no reports to update
		if (listOfFiles == null) {
			return list;
		}

		for (int i = 0; i < listOfFiles.length; i++) 
		{
			// Subdirectories and files with other extensions are skipped.
			if (listOfFiles[i].isFile() && listOfFiles[i].getName().endsWith(".rptdesign")) 
			{
				list.add(listOfFiles[i].getName());
			}
		}

		return list;
	}

	// report parser that does not resolve external entities or DTDs
	private static DocumentBuilderFactory newSafeDocumentBuilderFactory() throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		factory.setExpandEntityReferences(false);
		return factory;
	}



	private static void loadProperties() throws FileNotFoundException, IOException{

		try (FileInputStream in = new FileInputStream(new File(contextPath+"config/DSServices.properties"))) {
			dsProperties.load(in);
		} catch (FileNotFoundException e) {
			log.error("Data Source Properties Files Not Found in MEZZA report Config Path.. Please Check.. " + e);
			throw e;
		} catch (IOException e) {
			log.error("Data Source Properties File IOException.. " + e);
			throw e;
		}
		driverClass = dsProperties.getProperty("DS_DRIVER_CLASS");
		url = dsProperties.getProperty("DS_URL");
		userName = dsProperties.getProperty("DS_USER_NAME");
		pwd = dsProperties.getProperty("DS_PWD");

	}

	/**
	 * The password in Base64 as sun.misc.BASE64Encoder wrote it: lines of 76 characters, and a line
	 * break after a last full line.
	 */
	private static String encodePassword() {
		// Uses the platform default charset, so the encoded text depends on the server's default
		// encoding; a null DS_PWD throws NullPointerException here.
		byte[] pwdBytes = pwd.getBytes();
		// A 57-byte password encodes to one full 76-character line plus a separator, while a
		// 10-byte one gives 16 characters and no separator, because 57 input bytes make exactly 76
		// output characters.
		return Base64.getMimeEncoder(76, System.lineSeparator().getBytes()).encodeToString(pwdBytes)
				+ (pwdBytes.length > 0 && pwdBytes.length % 57 == 0 ? System.lineSeparator() : "");
	}

	//=========================call disposition report==========================
	public static void changeCallDispositonDataSource() throws IOException, SAXException, ParserConfigurationException,
	XPathExpressionException, TransformerFactoryConfigurationError, TransformerException   {

		// The property value is appended to contextPath without a separator, so it must be
		// relative to the web application root.
		call_reportPath = contextPath+dsProperties.getProperty("CALLDISPOSITION_REPORT_PATH");
		List<String> reports = getReportNamesFromDir(call_reportPath);
		for(String reportName: reports){

			// A "/" is added because listed names carry no directory part.
			String fullPath = call_reportPath+"/"+reportName;
			// A new parser factory is built for each report, so every file is parsed with the
			// entity settings above.
			Document doc = newSafeDocumentBuilderFactory().newDocumentBuilder().parse(new InputSource(fullPath));
			XPath xpath = XPathFactory.newInstance().newXPath();

			NodeList driverClassNodes = (NodeList) xpath.evaluate("//data-sources/oda-data-source/property[@name='odaDriverClass']",
					doc, XPathConstants.NODESET);
			// Only the first matching data source in each report is rewritten; a report without
			// one is left as it is.
			if (driverClassNodes.getLength() == 0) {
				continue;
			}
			// Where several data sources exist, item(0) is the first in document order; the rest
			// are left unchanged.
			driverClassNodes.item(0).setTextContent(driverClass);

			NodeList urlNodes = (NodeList) xpath.evaluate("//data-sources/oda-data-source/property[@name='odaURL']",
					doc, XPathConstants.NODESET);
			// A report with a driver class property must also have URL, user and password
			// properties, or item(0) is null and setTextContent throws a NullPointerException,
			// which init does not catch.
			urlNodes.item(0).setTextContent(url);

			NodeList userNodes = (NodeList) xpath.evaluate("//data-sources/oda-data-source/property[@name='odaUser']",
					doc, XPathConstants.NODESET);
			userNodes.item(0).setTextContent(userName);

			NodeList passwordNodes = (NodeList) xpath.evaluate("//data-sources/oda-data-source/encrypted-property[@name='odaPassword']",
					doc, XPathConstants.NODESET);

			// The value is re-encoded for each report, and for a given password the result is the
			// same every time.
			passwordNodes.item(0).setTextContent(encodePassword());

			Transformer xformer = TransformerFactory.newInstance().newTransformer();
			// The default Transformer copies the tree unchanged to the same path, replacing the
			// original file; output formatting may differ from the source.
			xformer.transform(new DOMSource(doc), new StreamResult(new File(fullPath)));

		}// for loop end

	}

	//================================Workflow report=========================
	public static void changeWorkflowDataSource() throws IOException, SAXException, ParserConfigurationException,
	XPathExpressionException, TransformerFactoryConfigurationError, TransformerException {

		// Works like the call disposition pass, but on the folder named by WORK_REPORT_PATH, and
		// stores that path in its own field.
		work_reportPath = contextPath+dsProperties.getProperty("WORK_REPORT_PATH");

		List<String> reports = getReportNamesFromDir(work_reportPath);

		for(String reportName: reports){

			String fullPath = work_reportPath+"/"+reportName;

			Document doc = newSafeDocumentBuilderFactory().newDocumentBuilder().parse(new InputSource(fullPath));
			XPath xpath = XPathFactory.newInstance().newXPath();

			NodeList driverClassNodes = (NodeList) xpath.evaluate("//data-sources/oda-data-source/property[@name='odaDriverClass']",
					doc, XPathConstants.NODESET);
			// A report without an odaDriverClass property is skipped and left unwritten, as in the
			// first pass.
			if (driverClassNodes.getLength() == 0) {
				continue;
			}
			driverClassNodes.item(0).setTextContent(driverClass);

			NodeList urlNodes = (NodeList) xpath.evaluate("//data-sources/oda-data-source/property[@name='odaURL']",
					doc, XPathConstants.NODESET);
			urlNodes.item(0).setTextContent(url);

			NodeList userNodes = (NodeList) xpath.evaluate("//data-sources/oda-data-source/property[@name='odaUser']",
					doc, XPathConstants.NODESET);
			userNodes.item(0).setTextContent(userName);

			NodeList passwordNodes = (NodeList) xpath.evaluate("//data-sources/oda-data-source/encrypted-property[@name='odaPassword']",
					doc, XPathConstants.NODESET);

			passwordNodes.item(0).setTextContent(encodePassword());

			Transformer xformer = TransformerFactory.newInstance().newTransformer();
			// A failure while writing one report ends the pass, so reports later in the listing
			// are not updated.
			xformer.transform(new DOMSource(doc), new StreamResult(new File(fullPath)));
		}
	}

}
