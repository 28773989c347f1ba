/*
 * Turns an XML input stream into PDF bytes: an XSL stylesheet transforms the XML, and its output
 * goes as SAX events to FOP, which writes the PDF into an in-memory buffer wrapped in a
 * PDFDataSource. The FOP configuration path and the XSL path are static and shared by every
 * instance. configurePDFGenerator fills them once per class, from the given Properties or from a
 * properties file under the context path. getPDFDataSource needs that configuration first and
 * throws IllegalStateException without it. The constructors that take a stream call
 * configurePDFGenerator; the no-argument one does not.
 */
package com.privevel.iagent.common.util.pdf;

import com.privevel.iagent.common.init.IAgentStartupListener;
import com.privevel.iagent.common.util.PropertyLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.avalon.framework.configuration.Configuration;
import org.apache.avalon.framework.configuration.ConfigurationException;
import org.apache.avalon.framework.configuration.DefaultConfigurationBuilder;
import org.apache.fop.apps.FOPException;
import org.apache.fop.apps.FOUserAgent;
import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopFactory;
import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

/***
 * Converts xml data into pdf format using Fop and <br>
 * provide configuration of it access through properties file
 * 
 * 
 * 
 */
public class PDFGenerator implements PDFConstants {

	private static final Logger logger = Logger.getLogger(PDFGenerator.class);
	/**
	 * Built as contextPath + "conf" + separator + the configured file name; the setters change it
	 * for all instances.
	 */
	private static String fopConfigFile;
	private static String xslFile;
	/**
	 * Set once both paths are filled; after that, configurePDFGenerator returns at once and
	 * ignores whatever Properties it is given.
	 */
	private static boolean isConfigured = false;
	/**
	 * XML source read by getPDFDataSource; held per instance, unlike the paths.
	 */
	private InputStream  inputStream;
	
	public PDFGenerator(){
		
	}
	
	/**
	 * Parametrized constructor
	 * @param inputStream
	 * @param props
	 */
	public PDFGenerator(InputStream inputStream, Properties props){
		this.inputStream = inputStream;
		configurePDFGenerator(props);
	}

	/**
	 * 
	 * Parametrized constructor
	 * @param inputStream
	 */
	public PDFGenerator(InputStream inputStream){
		this.inputStream = inputStream;
		configurePDFGenerator(null);
	}
	
	/**
	 * 
	 * @param props
	 */
	public static void configurePDFGenerator(Properties props) {
		String contextPath = IAgentStartupListener.getContextPath();

		// The first call that gets past here fixes the paths for the whole class.
		if (isConfigured) {
			return;
		}

		if (props == null) {
			try {

				// Loads conf/IagentProperties.properties under the context path as module
				// "iagentpdf"; a failure here is only logged.
				PropertyLoader.getInstance().loadProperties("iagentpdf",
						contextPath + "conf" + File.separator
								+ "IagentProperties.properties");
				props = PropertyLoader.getInstance().getModuleProperties("iagentpdf");
				logger.debug("property file loaded");
			} catch (Exception e) {
				logger.error("Unable to read property from property file", e);
			}
		}

		// Example: with contextPath "/app/", a "/" separator and a property value of "fop.xconf",
		// this gives "/app/conf/fop.xconf"; a missing property makes the path end in "null".
		fopConfigFile = contextPath + "conf" + File.separator
				+ props.getProperty(FOP_CONFIG_FILE);
		xslFile = contextPath + "conf" + File.separator
				+ props.getProperty(XSL_FILE);
		logger.debug(props.getProperty(FOP_CONFIG_FILE));
		logger.debug(props.getProperty(XSL_FILE));
		isConfigured = true;
	}
	
	/**
	 * Generates pdf file using SAX
	 * @return PDFDataSource return pdf as an byte array in form of datasource
	 * @throws IllegalStateException
	 * @throws PDFGenerationException
	 */
	public PDFDataSource getPDFDataSource() throws PDFGenerationException, IllegalStateException  {

		if (!isConfigured) {
			throw new IllegalStateException("pdf generator is not configured ");
		}
		
		PDFDataSource pdfDataSource = null;
		ByteArrayOutputStream out = null;

		try {
			logger.debug("Generating pdf: ");
			// Setup FOP
			DefaultConfigurationBuilder configBuilder = new DefaultConfigurationBuilder();
			// A new FopFactory is built and configured from the file on every call, so edits to
			// that file apply to the next PDF.
			Configuration configuration = configBuilder
					.buildFromFile(fopConfigFile);
			FopFactory fopFactory = FopFactory.newInstance();
			fopFactory.setUserConfig(configuration);
			FOUserAgent foUserAgent = fopFactory.newFOUserAgent();

			out = new ByteArrayOutputStream();
			
			// The data source gets the buffer before FOP writes into it.
			pdfDataSource = new PDFDataSource(out, "APPLICATION/OCTET-STREAM");

			Fop fop = fopFactory.newFop(org.apache.xmlgraphics.util.MimeConstants.MIME_PDF,
					foUserAgent, out);

			// Setup XSLT
			TransformerFactory factory = TransformerFactory.newInstance();
			Transformer transformer = factory.newTransformer(new StreamSource(
					xslFile));
			transformer.setParameter("versionParam", "2.0");

			// Start XSLT transformation and FOP processing

			// Setup source
			Source src = new StreamSource(inputStream);

			// Make sure the XSL transformation's result is piped through

			// to FOP

			Result res = new SAXResult(fop.getDefaultHandler());
			// Runs the stylesheet over the input, and FOP's handler writes the resulting PDF into
			// out.
			transformer.transform(src, res);
		} catch (TransformerException e) {
			// Each checked failure is wrapped with the same message, and the original is kept as
			// the cause.
			throw new PDFGenerationException(
					"Exception caught while generating pdf ", e);
		} catch (FOPException e) {
			throw new PDFGenerationException(
					"Exception caught while generating pdf ", e);
		} catch (SAXException e) {
			throw new PDFGenerationException(
					"Exception caught while generating pdf ", e);
		} catch (IOException e) {
			throw new PDFGenerationException(
					"Exception caught while generating pdf ", e);
		} catch (ConfigurationException e) {
			throw new PDFGenerationException(
					"Exception caught while generating pdf ", e);
		} finally {
			try {
				// If setup failed before out was created, close throws NullPointerException, which
				// the RuntimeException branch only logs, so the exception already thrown still
				// propagates.
				out.close();
				
			} catch (IOException e) {
				throw new PDFGenerationException( "Exception caught while closing ByteArrayOutputStream  ", e ); 
			}catch (RuntimeException e) {
				logger.error("Stream is not initialized " + e); 
			}

		}
		// Reached only after the transform has succeeded.
		return pdfDataSource;
	}

	
	public String getFopConfigFile() {
		return fopConfigFile;
	}

	/**
	 * Changes the path for every instance but does not set isConfigured, so getPDFDataSource still
	 * needs configurePDFGenerator to have run.
	 */
	public void setFopConfigFile(String fopConfigFile) {
		PDFGenerator.fopConfigFile = fopConfigFile;
	}

	public String getXslFile() {
		return xslFile;
	}

	public void setXslFile(String xslFile) {
		PDFGenerator.xslFile = xslFile;
	}

	

	public InputStream getInputStream() {
		return inputStream;
	}


	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}
	

}
