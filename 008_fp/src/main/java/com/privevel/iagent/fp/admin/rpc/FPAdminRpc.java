/*
 * Gives callers one place to read and save back-office configuration records by handing each call
 * to a freshly created DAO. These records are email groups and their emails, subject emails,
 * sub-tab functions, general info links, per-subject dynamic forms, card masking functions and
 * mouse-over log details. Apart from the static logger the class holds no state, so any instance
 * serves any order of calls. Every method catches its failure, logs it at error level and rethrows
 * it as FPAdminException with the same message and the original cause. Only saveSubjectDynamicForm
 * opens and commits a Hibernate transaction itself.
 */
package com.privevel.iagent.fp.admin.rpc;

import com.privevel.iagent.common.db.dao.FPCardMaskingFuctionDao;
import com.privevel.iagent.common.db.dao.FPDynamicFormDao;
import com.privevel.iagent.common.db.dao.FPDynamicFormRelationDao;
import com.privevel.iagent.common.db.dao.FPEmailDao;
import com.privevel.iagent.common.db.dao.FPEmailGroupDao;
import com.privevel.iagent.common.db.dao.FPSubTabFunctionDao;
import com.privevel.iagent.common.db.dao.FPSubjectEmailDao;
import com.privevel.iagent.common.db.dao.GeneralInfoLinkDao;
import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.util.HibernateUtil;
import com.privevel.iagent.common.db.pojo.FPCardMaskingFunction;
import com.privevel.iagent.common.db.pojo.FPDynamicForm;
import com.privevel.iagent.common.db.pojo.FPEmail;
import com.privevel.iagent.common.db.pojo.FPEmailGroup;
import com.privevel.iagent.common.db.pojo.FPSubTabFunctions;
import com.privevel.iagent.common.db.pojo.FPSubjectEmail;
import com.privevel.iagent.common.db.pojo.FPonMouseOverLogDetail;
import com.privevel.iagent.common.db.pojo.GeneralInfoLink;
import com.privevel.iagent.fp.admin.exception.FPAdminException;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Transaction;

public class FPAdminRpc {
	/**
	 * Shared by all instances; each catch block logs here before wrapping, so the stack trace is
	 * recorded even if a caller drops the wrapper.
	 */
	private static final Logger logger = Logger.getLogger(FPAdminRpc.class);

	/**
	 * Does no set-up: DAOs are created inside each method rather than held in fields.
	 */
	public FPAdminRpc() {
	}
	
	/**
	* This method will populate the all available FPEmailGroup recodrs as a list.
	* @return List<FPEmailGroup>
	* @throws FPAdminException
	*/	  
	public List<FPEmailGroup> getEmailGroups() throws FPAdminException
	{
		// Declared before the try so the return can follow it; the catch always throws, which is
		// why emailList counts as assigned at the return.
		List<FPEmailGroup> emailList;
		try {
			emailList = new FPEmailGroupDao().getEmailGroups();
		} catch (IAgentDataAccessException e) {
			logger.error("Exception while getting the email groups ",e);
			throw new  FPAdminException("Exception while getting the email groups ",e);
		} 
		return emailList;
	}
	
	public List<FPEmailGroup> setEmailGroups(List<FPEmailGroup> fpEList)
			throws FPAdminException {
		try {
			// Hands back the list that saveGropus returns, not fpEList itself.
			return new FPEmailGroupDao().saveGropus(fpEList);
		} catch (IAgentDataAccessException e) {
			logger.error("Exception while saving Email Groups ", e);
			throw new FPAdminException("Exception while saving Email Groups ",
					e);

		}
	}

	public List<FPEmail> getEmailsOfAGroup(int groupId) throws FPAdminException {
		try {
			return new FPEmailDao().findEmailsOfAGroup(groupId);
		} catch (IAgentDataAccessException e) {
			// groupId goes into both the log line and the exception message, so a failed lookup
			// can be traced to its group.
			logger.error(
					"Exception while retrieving email ids for group id "
							+ groupId, e);
			throw new FPAdminException(
					"Exception while retrieving email ids for group id "
							+ groupId, e);

		}
	}

	public void addEmail(String emailId, int id) throws FPAdminException {
		try {
			// emailId and id go to the DAO unchanged; nothing here checks them for null or
			// duplicates.
			new FPEmailDao().addEmail(emailId, id);
		} catch (IAgentDataAccessException e) {
			logger.error("Exception while addling Email ", e);
			throw new FPAdminException("Exception while addling Email ", e);
		}
	}

	public void deleteEmail(FPEmail fpEmail) throws FPAdminException {
		try {
			new FPEmailDao().deleteEmail(fpEmail);
		} catch (IAgentDataAccessException e) {
			logger.error("Exception while deleting Email ", e);
			throw new FPAdminException("Exception while deleting Email ", e);
		}
	}

	public void SaveEmails(List<FPEmail> fpEList) throws FPAdminException {
		try {
			// Unlike setEmailGroups this returns nothing; the whole list goes to the DAO in one
			// call.
			new FPEmailDao().SaveEmails(fpEList);
		} catch (IAgentDataAccessException e) {
			logger.error("Exception while saving Emails ", e);
			throw new FPAdminException("Exception while saving Emails ", e);
		}
	}

	public void addSubject(FPSubjectEmail fpSubjectEmail) throws FPAdminException {
		try {
			// addSubject and removeSubject mirror each other: one DAO call with the entity as
			// given, and failures name the fp_subject_email table.
			new FPSubjectEmailDao().addSubject(fpSubjectEmail);
		} catch (IAgentDataAccessException e) {
			logger.error("unable to insert in fp_subject_email table ", e);
			throw new FPAdminException(
					"unable to insert in fp_subject_email table ", e);
		}
	}

	public void removeSubject(FPSubjectEmail fpSubjectEmail) throws FPAdminException {
		try {
			new FPSubjectEmailDao().removeSubject(fpSubjectEmail);
		} catch (IAgentDataAccessException e) {
			logger.error("unable to remove in fp_subject_email table ", e);
			throw new FPAdminException(
					"unable to remove in fp_subject_email table ", e);
		}
	}
	
	public List<FPSubjectEmail> getBackOfficeSubjects() throws FPAdminException{
		try {
			FPSubjectEmailDao dao = new FPSubjectEmailDao();
			// Returns what findAll yields, with no filtering here.
			return dao.findAll();
		} catch (IAgentDataAccessException e) {
			logger.error("Unable to retrieve back office subjects ",e);
			throw new  FPAdminException("Unable to retrieve back office subjects ",e);
		} 
	}
	
	public void saveSubjectEmail(List<FPSubjectEmail> subList) throws FPAdminException {
		try {
			FPSubjectEmailDao dao = new FPSubjectEmailDao();
			// The whole list goes to saveOrUpdate in one call; an empty list is passed on as it
			// is.
			dao.saveOrUpdate(subList);
		} catch (IAgentDataAccessException e) {
			logger.error("Exception while saving back office email and subject details",e);
			throw new  FPAdminException("Exception while saving back office email and subject details",e);
		} 
	}

	public List<FPSubTabFunctions> getFunctionsOfASubTab() throws FPAdminException{
		try {
			// Takes no sub-tab argument: it returns every row that findAll yields.
			return new FPSubTabFunctionDao().findAll();
		} catch (IAgentDataAccessException e) {
			logger.error("Exception caught while retrieving function details of sub tab ",e);
			throw new FPAdminException("Exception caught while retrieving function details of sub tab ",e);
		} 
		
	}
	
	public void setFunctionsOfASubTab(List<FPSubTabFunctions> fpSList) throws FPAdminException
	{
		try {
			 // Saved through saveOrUpdate, though the log and exception text speak only of
			 // inserting.
			 new FPSubTabFunctionDao().saveOrUpdate(fpSList);
		} catch (IAgentDataAccessException e) {
			logger.error("unbale to insert in fp_sub_tab_function  table ", e);
			throw new FPAdminException("unbale to insert in fp_sub_tab_function  table ", e);
		}
	}
	
	/**
	 * Calling GeneralInfoLinkDao dao class to read from the database
	 * @return List<GeneralInfoLink> 
	 * @throws FPAdminException
	 */
	public List<GeneralInfoLink> getGeneralInfoLink() throws FPAdminException{
		try		{
			// Plain pass-through; any failure surfaces as FPAdminException with the cause kept.
			return new GeneralInfoLinkDao().findAll();
		} catch (IAgentDataAccessException e) {
			logger.error("Exception while reading general info link from database",e);
			throw new  FPAdminException("Exception while reading general info link from database",e);
		}
		
		
	}
	
	
	/**
	 * Calling GeneralInfoLinkDao dao class to update the list  into the database
	 * @param geList
	 * @throws FPAdminException
	 */
	public void setGeneralInfoLink(List<GeneralInfoLink> geList) throws FPAdminException{
		try{
			// Writes the whole list in one DAO call, the counterpart of getGeneralInfoLink.
			new GeneralInfoLinkDao().saveOrUpdate(geList);
		} catch (IAgentDataAccessException e) {
			logger.error("Exception while updating General Info Link",e);
			throw new FPAdminException("Exception while updating General Info Link",e);
		}
	}
	/**
	 * Saving the dynamic form of subject
	 * @param dynamicForm
	 * @throws FPAdminException
	 */
	public void saveSubjectDynamicForm(FPDynamicForm dynamicForm)
			throws FPAdminException {
		// Declared outside the try so the catch can see whether a transaction was begun; it stays
		// null if anything fails before beginTransaction, and then no rollback is tried.
		Transaction txn = null;
		try {
			
			// Both deletes run in the transaction of the merge, so a rollback restores the old form.
			FPDynamicFormDao dynamicFormDao = new FPDynamicFormDao();
			FPDynamicFormRelationDao dynamicFormRelationDao = new FPDynamicFormRelationDao();
			// The merge below uses this same relation-DAO session, so the merge and the commit
			// belong to this transaction.
			txn = dynamicFormRelationDao.getSession().beginTransaction();
			// first delete the dynamicformId from relation table and mapping table
			dynamicFormRelationDao.deleteDynamicFormId(dynamicForm.getId());
			// getFpSubjectEmail() must not be null; if it is, the NullPointerException is caught
			// below and comes out as FPAdminException after the rollback.
			dynamicFormDao.deleteBySubjectId(dynamicForm.getFpSubjectEmail().getSubjectId());
			//now save the dynamic
			// Hibernate merge copies the form's state onto a persistent instance. The passed
			// object itself does not become attached to the session.
			dynamicFormRelationDao.getSession().merge(dynamicForm);
			txn.commit();
		} catch (Throwable e) {
			// The catch takes Throwable, not only data-access errors, so runtime exceptions and
			// Errors also trigger the rollback and come out wrapped.
			logger.error("Exception while updating Subject Dynamic Form", e);
			// The isActive check skips the rollback when the transaction is no longer open.
			if (txn != null && txn.isActive()) {
				try {
					txn.rollback();
				} catch (HibernateException t) {
					// A rollback failure is only logged, so the exception thrown is the one from
					// the save, not from the rollback.
					logger.error("Exception while doing rollback ", t);
				}
			}
			// The failed form leaves the thread's session, or its next flush fails again.
			HibernateUtil.getInstance().getSession().clear();
			// The caught Throwable stays attached as the cause, so callers still see the original
			// error.
			throw new FPAdminException(
					"Exception while updating Subject Dynamic Form", e);
		}
	}

	/**
	 * getting the dynamic form of subject
	 * @param subjectEmail
	 * @return FPDynamicForm
	 * @throws FPAdminException
	 */
	public FPDynamicForm getSubjectDynamicForm(FPSubjectEmail subjectEmail)
			throws FPAdminException {
		try {
			// Plain pass-through of the subject to the dynamic-form DAO.
			return new FPDynamicFormDao().getSubjectDynamicForm(subjectEmail);
		} catch (IAgentDataAccessException e) {
			logger.error("Exception while getting Subject Dynamic Form", e);
			throw new FPAdminException(
					"Exception while getting Subject Dynamic Form", e);
		}
	}
	
	/**
	 * Getting the back office subjects that have a dynamic form
	 * @return List<FPSubjectEmail>
	 * @throws FPAdminException
	 */
	public List<FPSubjectEmail> getBackOfficeOfflineSubjects()
			throws FPAdminException {
		try {
			// Reads through FPDynamicFormDao, whose findAll is typed here to return FPSubjectEmail
			// rows, while getBackOfficeSubjects reads through FPSubjectEmailDao.
			FPDynamicFormDao dao = new FPDynamicFormDao();
			return dao.findAll();
		} catch (IAgentDataAccessException e) {
			logger.error("Unable to retrieve back office offline subjects ", e);
			throw new FPAdminException(
					"Unable to retrieve back office offline subjects ", e);
		}
	}
	
	
	/**
	 * method to get the card masking details 
	 * @throws FPAdminException 
	 */
	public List<FPCardMaskingFunction> getCardMaskingDetail() throws FPAdminException{
		try		{
			// Returns every card masking row that findAll yields.
			return new FPCardMaskingFuctionDao().findAll();
		} catch (IAgentDataAccessException e) {
			logger.error("Exception while reading card masking table from database",e);
			throw new  FPAdminException("Exception while reading card masking table from database",e);
		}
	}
	
	/**
	 * method to get the card masking details 
	 * @throws FPAdminException 
	 */
	public FPCardMaskingFunction getSelectedCardMaskingDetail(String cardType) throws FPAdminException{
		try		{
			// cardType goes to the DAO unchanged; what an unknown or null type yields depends on
			// the DAO.
			return new FPCardMaskingFuctionDao().findSelectedCardTypeFunction(cardType);
		} catch (IAgentDataAccessException e) {
			logger.error("Exception while reading card masking table from database",e);
			throw new  FPAdminException("Exception while reading card masking table from database",e);
		}
	}
	
	/**
	 * method to update the card masking details 
	 * @throws FPAdminException 
	 */
	public void setCardMaskingDetail(FPCardMaskingFunction fpCardMaskingFunction) throws FPAdminException{
		try		{
			 // Updates the one entity given; nothing is returned, so callers keep their own
			 // instance.
			 new FPCardMaskingFuctionDao().updateCardMaskingFunction(fpCardMaskingFunction);
		} catch (IAgentDataAccessException e) {
			logger.error("Exception while updating card masking table",e);
			throw new  FPAdminException("Exception while updating card masking table",e);
		}
	}

	/**
	 * @param onMouseOverLogDetail
	 * @throws FPAdminException 
	 */
	public void saveFPonMouseOverLogDetail(
			FPonMouseOverLogDetail onMouseOverLogDetail) throws FPAdminException {
		try		{
			 // Goes through FPCardMaskingFuctionDao, so mouse-over logging shares that DAO, and
			 // its failures are reported as a mouse-over detail save.
			 new FPCardMaskingFuctionDao().saveFPonMouseOverLogDetail(onMouseOverLogDetail);
		} catch (IAgentDataAccessException e) {
			logger.error("Exception while saving card mouse over detail table",e);
			throw new  FPAdminException("Exception while saving card mouse over detail table",e);
		}
		
	}
	
}
