package cpdt.client.mailing.inductiontype.service;

import cpdt.domain.common.MailingInductionType;
import cpdt.domain.common.MailingInductionTypeCode;
import cpdt.domain.common.ProductCategory;

import java.util.Collection;

/**
 * Abstraction layer for getting mailing induction types
 */
public interface MailingInductionTypeService {
	/**
	 * Retrieves all inductiontype in the system
	 * 
	 * @return
	 */
	@Deprecated
	public Collection<MailingInductionType> getMailingInductionTypes();
		
	/**
	 * gets the available induction types for the given product
	 * 
	 * @param pc
	 * @return
	 */
	@Deprecated
	public Collection<MailingInductionType> getMailingInductionTypes(ProductCategory pc);

	/**
	 * gets the available induction type codes for the given product
	 * 
	 * @param pc
	 * @return
	 */
	public Collection<MailingInductionTypeCode> getMailingInductionTypeCodes(
			ProductCategory pc);
	
	/**
	 * Looks up one induction type by its code. MailingInductionTypeServiceImpl searches the
	 * unfiltered list across all categories and returns null when no code matches.
	 */
	MailingInductionType getMailingInductionType(
			MailingInductionTypeCode mailingInductionTypeCode);
}
