package cpdt.client.mailing.inductiontype.dao;

import cpdt.domain.common.MailingInductionType;
import cpdt.domain.common.MailingInductionTypeCode;
import cpdt.domain.common.ProductCategory;

import java.util.Collection;

/**
 * Abstraction on retrieving Mailing Induction Types.
 */
public interface MailingInductionTypeDao {
	/**
	 * gets all inductoin types available
	 * @return
	 */
	public Collection<MailingInductionType> getAll();
	
	/**
	 * gets all induction types for the given product category
	 * 
	 * @param productCategory
	 * @return
	 */
	public Collection<MailingInductionType> getAll(ProductCategory productCategory);

	/**
	 * gets all induction types codes for the given product category
	 * 
	 * @param pc
	 * @return
	 */
	public Collection<MailingInductionTypeCode> getAllCodes(ProductCategory pc);
}
