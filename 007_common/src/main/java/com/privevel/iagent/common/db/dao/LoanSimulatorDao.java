/*
 * Reads the LoanSimulationFieldDetails rows whose loanType equals a given id with an HQL query and
 * no transaction. A HibernateException is logged and rethrown as IAgentDataAccessException. In
 * finally the session is cleaned with cleanSession rather than closed.
 */
package com.privevel.iagent.common.db.dao;

import com.privevel.iagent.common.db.exception.IAgentDataAccessException;
import com.privevel.iagent.common.db.pojo.LoanSimulationFieldDetails;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

/**
 * This class reads loan simulation field details
 * 
 *
 */
public class LoanSimulatorDao extends IAgentBaseDao{

	private static final Logger logger = Logger.getLogger(LoanSimulatorDao.class);

	/***
	 * This method returns field details corresponding to the loan types
	 * @param id
	 * @return
	 * @throws IAgentDataAccessException
	 */
	public List<LoanSimulationFieldDetails> findLoanType(int id)throws IAgentDataAccessException {
		Session session = null;
		
		try{
			session = getSession();
			// The positional ? is bound at index 0 to id, so findLoanType(3) returns the field
			// details whose loanType is 3.
			String queryString = "from LoanSimulationFieldDetails as model where model.loanType = ?";
			Query queryObject = session.createQuery(queryString);
			queryObject.setParameter(0, id);
			return queryObject.list();
		}catch (HibernateException e) {
			logger.error("Exception caught while retrieving field details: ", e);
			throw new IAgentDataAccessException("Exception caught while retrieving field details: ",e);
		}finally{
			// Clearing here evicts the returned entities from the session, so callers get detached
			// objects and the session is left empty.
			cleanSession(session);
		}
	}
}
