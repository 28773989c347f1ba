package com.privevel.iagent.outbound.dao;

import com.privevel.iagent.common.db.dao.IAgentBaseDao;
import com.privevel.iagent.outbound.pojo.OutboundResult;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class OutboundDao  extends IAgentBaseDao
{
	private static final Logger log = Logger.getLogger(OutboundDao.class); 

	/**
	 * Saves the outbound result, reusing the id of an existing record with the
	 * same customer number, contact number and campaign name.
	 * 
	 * @param 	outboundResult   	object of OutboundResult
	 * 
	 * @throws 	Throwable			if the result could not be saved
	 */
	public void saveOutboundResult(OutboundResult outboundResult) throws Throwable 
	{
		List <OutboundResult> list = new ArrayList<OutboundResult>();

		Session hSession= null;
		Transaction txn=null;

		try
		{
			hSession = getSession();
			list = retrieve(outboundResult,hSession);

			// The call time is always set to the current time here, replacing any value the caller
			// gave.
			Timestamp tStamp=new Timestamp(System.currentTimeMillis());
			outboundResult.setCallTime(tStamp);
			txn=hSession.beginTransaction();
			
			log.debug("Another Record is find or not" + list.size());
			
			if(list != null && list.size()>0)
			{
				// If several records match, the id of the last one wins, and merge then overwrites
				// that row.
				for(OutboundResult outbound : list)
				{
					log.debug("Another Record id is = " + outbound.getId());
					
					outboundResult.setId(outbound.getId());
				}
				hSession.merge(outboundResult);
			}
			else
			{
				// An id of zero counts as unsaved; setting it to null makes saveOrUpdate insert a
				// new row.
				if (outboundResult.getId() == 0){
					outboundResult.setId(null);
				}
				hSession.saveOrUpdate(outboundResult);
				
				log.debug("going to save Result in DB");
			}
					
			txn.commit();
			log.debug("Result saved Successfully in DB");
		}
		catch (HibernateException e) 
		{
			// A failed rollback is ignored, so the original HibernateException stays the cause
			// that is thrown.
			try
				{
				if(txn != null && txn.isActive())
					txn.rollback();
				}
				catch(HibernateException ex)
				{}
			throw new Throwable("unable to Save Outbound Result ", e);
		}
		finally
		{
			// The session is closed whether the save succeeds or fails.
			if (hSession != null)
				hSession.close();
		}
	}
	
	/**
	 * get the stored OutboundResult records with the same customer number,
	 * contact number and campaign name
	 * 
	 * @param 	outboundResult	object of OutboundResult
	 * @param 	session	   	object of Session
	 * @return	List		object of List<OutboundResult>
	 * @throws 	Throwable	if the query fails
	 */
	private List<OutboundResult> retrieve(OutboundResult outboundResult, Session session)throws Throwable {
		List<OutboundResult> list = new ArrayList<OutboundResult>();
		
		log.debug("Retrieving other Record ");

		try {
			// This transaction is committed before the caller begins its save transaction on the
			// same session.
			Transaction tx = session.beginTransaction();
			Query query = session.createQuery("from OutboundResult as model where model.customerNo = :customerNo " + 
							"and model.contactNo = :contactNo " + 
							"and model.campaignName = :campaignName"
							);
			// All three fields must be non-null, and matching uses their trimmed values.
			query.setString("customerNo", outboundResult.getCustomerNo().trim());
			query.setString("contactNo", outboundResult.getContactNo().trim());
			query.setString("campaignName", outboundResult.getCampaignName().trim());
			System.out.println("==========" + query );
			list = query.list();

			log.debug("Retrieving other Records total = " + list.size() );		
			tx.commit();
			return list;
		} catch (Throwable throwable) {
			if (session != null)
				this.cleanSession(session);

			log.error("Reterive OutboundResult Exception : ", throwable);
			throw throwable;
		}
	}
}
