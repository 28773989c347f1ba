/*
 * Stores records of sent back office documents, including the document bytes, through a Hibernate
 * session. saveSentDocDetails does the insert in one transaction. main builds one such record from
 * a local file and passes it to that method.
 */
package com.privevel.iagent.common.db.dao;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.FPBackOfficeDocStore;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Timestamp;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class FPBackOfficeDocStoreDao extends IAgentBaseDao {

	private static final Logger logger = Logger.getLogger(FPBackOfficeDocStoreDao.class);
	
	/**
	 * Uses save rather than saveOrUpdate, so each call inserts a new row for the given object. A
	 * Hibernate failure is logged, rolled back if the transaction is active, and rethrown wrapped.
	 */
	public void saveSentDocDetails(FPBackOfficeDocStore fpBackOfficeDocStore) throws IAgentDataAccessException{
		Session session = null;
		Transaction txn = null;
		try {
			session = getSession();
			txn = session.beginTransaction();
			session.save(fpBackOfficeDocStore);
			txn.commit();
		} catch (HibernateException e) {
			logger.error("unable to save back office pdf in database, ",e);
			try {
                if (txn != null && txn.isActive()) {
                    txn.rollback();
                }
            } catch (HibernateException ex) {
                logger.error("unable to rollback ",ex);
            }
            throw new IAgentDataAccessException("unable to save back office pdf in database, ", e);
		}finally{
			session.close();
		}
	}
	
	public static void main(String[] args) {
		try {
			FPBackOfficeDocStore pojo = new FPBackOfficeDocStore();
			File file = new File("C:/Documents and Settings/sampleuser/Desktop/1.19583956-20100711.pdf");
			byte[] fileInByte;
			try (FileInputStream fileInputStream=new FileInputStream(file)) {
			long len=file.length();
		    // The byte array is indexed by int, so a file longer than Integer.MAX_VALUE bytes
		    // cannot be held and is rejected before allocation.
		    if (len>Integer.MAX_VALUE)
		      throw new IllegalStateException("file is too large in size:\n file name "+file.getName()+", size "+len);
		    fileInByte=new byte[(int)len];
		    fileInputStream.read(fileInByte,0,(int)len);
			}
		    // The remaining fields are fixed sample values, and the sent time is the current
		    // clock.
		    pojo.setImage(fileInByte);
		    pojo.setAgent_id("agentId");
		    pojo.setCallId("callId");
		    pojo.setDocName(file.getName());
		    pojo.setSentAt(new Timestamp(System.currentTimeMillis()));
		    pojo.setSentTo("sampleuser@mail.example");
			FPBackOfficeDocStoreDao dao = new FPBackOfficeDocStoreDao();
			dao.saveSentDocDetails(pojo);
		} catch (IAgentDataAccessException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
