/*
 * Saves a call-tagging selection by merging it through the base class transaction helper, logging
 * the selected sub-category ids first and logging and rethrowing any failure unchanged.
 */
package com.privevel.iagent.logging.dao;

import com.privevel.iagent.logging.pojo.CategorySelection;

import org.apache.log4j.Logger;

public class FPCallTaggingDao extends DBLoggingBaseDao {
	private static final Logger log = Logger.getLogger(FPCallTaggingDao.class);

	public void SaveCallTaggingHistory(CategorySelection categorySelection) throws Throwable {
		try {
			log.debug("The inserted sub category ids are ="+ categorySelection.getSubCategorySelections());
			log.debug("Saving SaveCallTaggingHistory ");
			
			mergeWithTransaction(categorySelection);
			log.debug("CallTaggingHistory Saved Succesfully");

		} catch (Throwable throwable) {
			log.error("Reterive SaveCallTaggingHistory Exception : ", throwable);
			throw throwable;
		}
	}
}
