/*
 * Looks up container types: one by its code and a locale, or all types of a product category, with
 * or without a locale.
 */
package cpdt.domain.common;

import java.util.Collection;
import java.util.Locale;

public interface ContainerTypeSource {
	ContainerType getContainerType(ContainerTypeCode containerTypeCode, Locale locale);

	Collection<ContainerType> getContainerTypes(ProductCategory category);

	Collection<ContainerType> getContainerTypes(ProductCategory category, Locale locale);
}
