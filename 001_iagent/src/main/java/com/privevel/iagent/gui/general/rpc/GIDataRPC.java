/*
 * Remote entry point for the general-info panel and for call comments. General-info data comes
 * from GIDataHandler, while comments are read and written through a new CallCommentsDao on each
 * call.
 */
package com.privevel.iagent.gui.general.rpc;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.Comments;
import com.privevel.iagent.common.init.IAgentStartupListener;
import com.privevel.iagent.common.pojo.DataObject;
import com.privevel.iagent.common.util.XMLParser;
import com.privevel.iagent.gui.general.exception.GeneralInfoException;
import com.privevel.iagent.gui.general.handler.GIDataHandler;
import com.privevel.iagent.gui.general.pojo.CallVariable;
import com.privevel.iagent.logging.dao.CallCommentsDao;

import java.io.File;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GIDataRPC 
{
	
	public GIDataRPC()
	{
		
	}
	
	public DataObject getGIData(ArrayList<CallVariable> callVariableList,String eventType) throws GeneralInfoException
	{
		XMLParser parser=new XMLParser(getFilePath());
		parser.parse();
		Document document=parser.getDocument();
		NodeList nodes=document.getElementsByTagName("");
		for (int i = 0; i < nodes.getLength(); i++)
		{
			Element node = (Element) nodes.item(i);
			
		}
		// A null result from the handler is replaced by an empty DataObject, so callers get an
		// object rather than null.
		DataObject object=null;
		if((object=new GIDataHandler().getGIData(callVariableList,eventType))!=null)
		return object;
		
		return new DataObject();
		
	
	}
	
	private String getFilePath()
	{
		// Resolves iagent-config.xml under the xml folder of the startup listener's context path,
		// using the platform file separator.
		return IAgentStartupListener.getContextPath() + "xml" + File.separator + "iagent-config.xml";
	}
	
	/**
	 * CallCommentsDao decides whether a row is inserted or updated; database errors propagate as
	 * IAgentDataAccessException.
	 */
	public void saveOrUpdateComments(Comments comments) throws IAgentDataAccessException
	{
		new CallCommentsDao().saveOrUpdate(comments);
	}
    
    public Comments getComments(String callId) throws IAgentDataAccessException
    {
        return new CallCommentsDao().getComments(callId);
    }

}
