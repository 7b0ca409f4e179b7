package cpdt.client.mailing.containertype.service;

import cpdt.domain.common.ContainerTypeCode;
import cpdt.domain.common.ProductCategory;

import java.util.Collection;

public interface ContainerTypeService {
    /**
	 * Returns a list of ContainerTypeCode that are valid for the specified
	 * Product category
	 * 
	 * @param pc the product category for which container type codes are to be
	 *     returned.
	 * @return list of ContainerTypeCode that valid for the product category
	 *     specified
	 */
	public abstract Collection<ContainerTypeCode> getContainerTypeCodes(ProductCategory pc);

	/**
	 * Returns a list of ContainerTypeCode that are considered parent
	 * container types for the specified Product category
	 * 
	 * @param pc the product category for which container type codes are to be
	 *     returned.
	 * @return list of ContainerTypeCode that considered parent container types
	 *     for the product category specified
	 */
	public abstract Collection<ContainerTypeCode> getParentTypeCodes(ProductCategory pc);

	/**
	 * Returns a list of ContainerTypeCode that are considered child
	 * container types for the specified Product category
	 * 
	 * @param pc the product category for which container type codes are to be
	 *     returned.
	 * @return list of ContainerTypeCode that considered child container types
	 *     for the product category specified
	 */
	public abstract Collection<ContainerTypeCode> getChildTypeCodes(ProductCategory pc);
	
	/**
	 * Returns the display description for a single container type code.
	 */
	public abstract String getDecription(ContainerTypeCode code); 
 
}
