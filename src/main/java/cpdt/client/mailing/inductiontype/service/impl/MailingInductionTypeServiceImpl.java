/*
 * Implements induction type lookups as thin pass-throughs to an injected DAO, which must be set
 * before use. The lookup without arguments falls back to one fixed category and logs that choice
 * at error level. The lookup by code fetches every type and scans for the first one whose code
 * equals the given one.
 */
package cpdt.client.mailing.inductiontype.service.impl;

import cpdt.client.mailing.inductiontype.dao.MailingInductionTypeDao;
import cpdt.client.mailing.inductiontype.service.MailingInductionTypeService;
import cpdt.domain.common.MailingInductionType;
import cpdt.domain.common.MailingInductionTypeCode;
import cpdt.domain.common.ProductCategory;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MailingInductionTypeServiceImpl implements MailingInductionTypeService {
	private final Logger logger = LoggerFactory.getLogger(MailingInductionTypeServiceImpl.class);
	
	private MailingInductionTypeDao mailingInductionTypeDao;	

	@Override
	@Deprecated
	public Collection<MailingInductionType> getMailingInductionTypes() {
		// Queries the fixed category "AA" instead of calling the DAO's unfiltered getAll.
		logger.error("No product category provided - assuming AA");
		return this.mailingInductionTypeDao.getAll(new ProductCategory("AA"));
	}
	
	@Override
	@Deprecated
	public Collection<MailingInductionType> getMailingInductionTypes(ProductCategory pc) {
		return this.mailingInductionTypeDao.getAll(pc);
	}

	@Override
	public Collection<MailingInductionTypeCode> getMailingInductionTypeCodes(
			ProductCategory pc) {
		return this.mailingInductionTypeDao.getAllCodes(pc);
	}
	
	@Override
	public MailingInductionType getMailingInductionType(MailingInductionTypeCode code) {
		Collection<MailingInductionType> inductionTypes = this.mailingInductionTypeDao.getAll();
		for(MailingInductionType inductionType: inductionTypes) {
			// A null code never matches, since equals returns false for null by contract.
			if(inductionType.getCode().equals(code)) return inductionType;
		}
		// Returns null, not an exception, when no type carries the code or the remote list is
		// empty.
		return null;
	}
	
	public void setMailingInductionTypeDao(MailingInductionTypeDao mailingInductionTypeDao) {
		this.mailingInductionTypeDao = mailingInductionTypeDao;
	}	
}
