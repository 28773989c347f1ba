/*
 * Supplies tab layout metadata (main tabs, sub-tabs and sub-tab functions) from the DBManager
 * singleton, plus the back-office subject list from FPSubjectEmailDao.
 */
package com.privevel.iagent.fp.rpc;

import com.privevel.iagent.common.db.dao.DBManager;
import com.privevel.iagent.common.db.dao.FPSubjectEmailDao;
import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.FPMainTabDetails;
import com.privevel.iagent.common.db.pojo.FPSubTabDetails;
import com.privevel.iagent.common.db.pojo.FPSubTabFunctions;
import com.privevel.iagent.common.db.pojo.FPSubjectEmail;
import com.privevel.iagent.fp.exception.BackOfficeFollowUpException;

import java.util.List;

import org.apache.log4j.Logger;

public class FPModuleDetailRpc extends FPRpc {

	private static final Logger logger = Logger.getLogger(FPModuleDetailRpc.class);

	/**
	 * The three DBManager getters have no try block, so any runtime exception reaches the caller
	 * unwrapped.
	 */
	public List<FPSubTabDetails> getTabDetails() {
		DBManager dbManager = DBManager.getInstance();
		return dbManager.getSubTabsInfo();
	}

	public List<FPMainTabDetails> getMainTabsInfo() {
		DBManager dbManager = DBManager.getInstance();
		return dbManager.getMainTabsInfo();
	}

	public List<FPSubTabFunctions> getSubTabFunctions() {
		DBManager dbManager = DBManager.getInstance();
		return dbManager.getSubTabFunctions();
	}

	public List<FPSubjectEmail> getBackOfficeSubjects() throws BackOfficeFollowUpException {
		try {
			FPSubjectEmailDao dao = new FPSubjectEmailDao();
			return dao.findAll();
		} catch (IAgentDataAccessException e) {
			logger.error("Unable to get subjects: ", e);
			throw new BackOfficeFollowUpException("Unable to get back office followup subjects:", e);
		}
	}

}
