package com.privevel.iagent.common.util;

import com.privevel.iagent.common.pojo.BackOfficeDetails;
import com.privevel.iagent.common.pojo.Customer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Utility class of the I-Agent application.
 * 
 *
 */
public class IAgentUtil {
	
	/**
	 * Parses the date string and returns the date in long milliseconds
	 * 
	 * @param date date string to parse 
	 * @param format the format in which the given date string is present 
	 * @return long date in milliseconds
	 * @throws ParseException - If unable to parse given date
	 */
	public long parseDate( String date, String format ) throws ParseException {

	    // A new formatter is made per call and uses the default locale and time zone. The returned
	    // value is milliseconds since the epoch.
	    SimpleDateFormat sdf = new SimpleDateFormat( format );

	    // The formatter stays lenient, and parse only needs a leading match, so any text after the
	    // pattern is ignored.
	    Date parsedDate = sdf.parse( date );
	    return parsedDate.getTime();

	}

	/**
	 * This method creates the XML from the BackofficeDetails object and return it.
	 * 
	 * @param details: Details to be used to create XML.
	 * @param outStream: stream in which the XML is created.
	 * @return: XML in stream.
	 * @throws Exception - If unable to create XML
	 */
	public static OutputStream createXML(BackOfficeDetails details, OutputStream outStream) throws Exception{
		// The XML shape is Details > customer (CustomerName, addressLine1 to 3, mobileNo, phoneNo,
		// email), then subject and suggestion. The order of the appendChild calls below sets the
		// element order in the output.
		DocumentBuilderFactory documentBuilderFactory=DocumentBuilderFactory.newInstance();
		DocumentBuilder documentBuilder=documentBuilderFactory.newDocumentBuilder();
		Document document=documentBuilder.newDocument();
		Element rootElement=document.createElement("Details");
		document.appendChild(rootElement);
		Element em=document.createElement("customer");

		Customer customer=details.getCustomer();

		Element fName=document.createElement("CustomerName");
		fName.appendChild(document.createTextNode(customer.getCustomerNameEnglish()));

		Element addressLine1=document.createElement("addressLine1");
		addressLine1.appendChild(document.createTextNode(customer.getAddressEnglishLine1()));

		Element addressLine2=document.createElement("addressLine2");
		addressLine2.appendChild(document.createTextNode(customer.getAddressEnglishLine2()));

		Element addressLine3=document.createElement("addressLine3");
		addressLine3.appendChild(document.createTextNode(customer.getAddressEnglishLine3()));

		Element mobileNo=document.createElement("mobileNo");
		mobileNo.appendChild(document.createTextNode(customer.getMobileNumber()));

		Element phoneNo=document.createElement("phoneNo");
		phoneNo.appendChild(document.createTextNode(customer.getPhoneNumber1()));

		Element email=document.createElement("email");
		email.appendChild(document.createTextNode(customer.getEmail()));

		em.appendChild(fName);
		em.appendChild(addressLine1);
		em.appendChild(addressLine2);
		em.appendChild(addressLine3);
		em.appendChild(mobileNo);
		em.appendChild(phoneNo);
		em.appendChild(email);

		Element subjElement=document.createElement("subject");
		subjElement.appendChild(document.createTextNode(details.getSubject()));

		Element suggestion=document.createElement("suggestion");
		suggestion.appendChild(document.createTextNode(details.getComments()));

		rootElement.appendChild(em);
		rootElement.appendChild(subjElement);
		rootElement.appendChild(suggestion);

		TransformerFactory transformerFactory=TransformerFactory.newInstance();
		Transformer transformer=transformerFactory.newTransformer();
		DOMSource source= new DOMSource(document);
		// The stream is written to but neither flushed nor closed here; the caller owns it.
		StreamResult result= new StreamResult(outStream);
		transformer.transform(source, result);
		// getOutputStream returns the stream given to StreamResult above, so the caller gets back
		// its own outStream.
		return result.getOutputStream();
	}
	
	public static String getArrayAsString(String[] asStr, char delimiter)
	{
		// Null or empty input gives null, not an empty string.
		if(asStr==null || asStr.length==0)
			return null;
		
		StringBuilder builder=new StringBuilder();
		
		for (int i = 0; i < asStr.length; i++) 
		{
			// Every element, including the last, is followed by the delimiter, so {"a","b"} with
			// ',' gives "a,b,". A null element appears as "null".
			builder.append(asStr[i]+delimiter);
		}
		return builder.toString();
	}
	
	public static String uploadContent(byte[] bytes, String absName) throws FileNotFoundException, IOException
	{
		// absName is used as given. An existing file is truncated and overwritten.
		File file=new File(absName);

        FileOutputStream fos = new FileOutputStream(file);
        try {
        fos.write(bytes);
        fos.flush();
        } finally {
        fos.close();
        }

		// Always returns "success"; failures surface only as exceptions.
		return "success";
		
	}
}
