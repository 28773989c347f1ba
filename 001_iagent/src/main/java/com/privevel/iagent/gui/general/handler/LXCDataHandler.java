/*
 * Builds the display rows for a caller's last calls. It looks up the implementation configured for
 * LXC_TAB and creates it through ReflectionManager. It then reads how many calls to fetch from the
 * agent config XML, asks the implementation for that many calls, and maps them onto the configured
 * fields with getDataToDisplay. Every failure, whether from reflection, XML parsing or number
 * parsing, is logged and rethrown as LastXCallsExpection.
 */
package com.privevel.iagent.gui.general.handler;

import com.privevel.iagent.common.db.pojo.PackageFunctionFieldDetails;
import com.privevel.iagent.common.db.pojo.PackageFunctionImplDetails;
import com.privevel.iagent.common.init.InitializerServlet;
import com.privevel.iagent.common.pojo.DataObject;
import com.privevel.iagent.common.util.XMLParser;
import com.privevel.iagent.common.util.reflection.AbstractHandler;
import com.privevel.iagent.common.util.reflection.ReflectionManager;
import com.privevel.iagent.gui.general.abstrct.ILXCData;
import com.privevel.iagent.gui.general.exception.LastXCallsExpection;
import com.privevel.iagent.gui.general.pojo.CallVariable;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class LXCDataHandler extends AbstractHandler
{

	private static final Logger logger = Logger.getLogger(LXCDataHandler.class);

	private ReflectionManager reflectionManager = ReflectionManager.getInstance();


	public List<DataObject> getLXCData(ArrayList<CallVariable> callVariableList, String eventType) throws LastXCallsExpection
	{
		PackageFunctionImplDetails implDetails = null;
		try
		{
			implDetails = this.getImplClassDetails("LXC_TAB", "LXC_TAB");
			// When no implementation is configured, the method returns null rather than throwing;
			// LastXCallsRPC turns that null into an empty list.
			if (implDetails == null)
			{
				logger.warn("There is no implemented class defined for last x calls. Nothing will be display in the last x call section.");
				return null;
			}
			// The configured class must implement ILXCData, otherwise the cast throws
			// ClassCastException, which the Throwable handler wraps.
			ILXCData lxcData = (ILXCData) this.reflectionManager.getObject(implDetails.getImplClass());

			boolean isDebug = logger.isDebugEnabled();
			if (isDebug)
			{
				logger.debug("object of " + implDetails.getImplClass() + " has been created successfully");
			}

			XMLParser parser = new XMLParser(getFilePath());
			parser.parse();
			Document document = parser.getDocument();
			NodeList nodes = document.getElementsByTagName("lastxcalls");
			Element element = null;
			if(nodes.getLength()>0)
			{
				element=(Element)nodes.item(0);
			}
			// without a lastxcalls section the default number of calls is used
			if(element!=null)
			{
				 // If callercalls is absent, element still points at the lastxcalls element, so
				 // that element's own number attribute is read instead.
				 nodes = element.getElementsByTagName("callercalls");
				if(nodes.getLength()>0)
				{
					element=(Element)nodes.item(0);
				}
			}
			// The default is 5. For example, number="10" gives 10, while a missing or empty
			// attribute keeps 5. A non-numeric value makes parseInt throw, which surfaces as
			// LastXCallsExpection.
			int numCalls=5;
			if(element!=null && element.getAttribute("number").length()>0)
			{
				numCalls=Integer.parseInt(element.getAttribute("number"));
			}

			List<?> returnedValues = lxcData.getLastXCalls(callVariableList, eventType,numCalls);
			// Fields are looked up by the implementation's detail id, so the columns shown come
			// from the same configuration entry that chose the class.
			List<PackageFunctionFieldDetails> fieldsToShow = this.getFields(implDetails.getImplDetailId());

			if (isDebug)
			{
				logger.debug("list of fields to be shown retrieved for implDetailId " + implDetails.getImplDetailId() + " retrieved successfully");
				logger.debug("Fields: \n ");
				for (PackageFunctionFieldDetails presentationField : fieldsToShow)
				{
					logger.debug("Display Name: " + presentationField.getDisplayName() + " Field Name: " + presentationField.getFieldName() + "\n");
				}
			}

			return getDataToDisplay(returnedValues, fieldsToShow);

		}
		catch (InstantiationException e)
		{
			logger.error("Implemented Class dose not contain default constructer:", e);
			throw new LastXCallsExpection("Implemented Class dose not contain default constructer:" + e);
		}
		catch (IllegalAccessException e)
		{
			logger.error("IllegalAccessException:" + e.getMessage(), e);
			throw new LastXCallsExpection("IllegalAccessException:" + e);
		}
		catch (ClassNotFoundException e)
		{
			logger.error("Implemented Class Not Found:" + e.getMessage(), e);
			throw new LastXCallsExpection("Implemented Class Not Found:" + e);
		}
		catch (Throwable e)
		{
			logger.error("Exception :" + e.getMessage(), e);
			throw new LastXCallsExpection("Exception :" + e);
		}
	}


	/**
	 * The config path comes from InitializerServlet and is read again on each call.
	 */
	private String getFilePath()
	{

		return InitializerServlet.getIAgentConfigXmlFilePath();

	}
}
