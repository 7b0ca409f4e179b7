/*
 * Defines how to fetch container types, either all of them or only those valid for one product
 * category.
 */
package cpdt.client.mailing.containertype.dao;

import cpdt.domain.common.ContainerType;
import cpdt.domain.common.ProductCategory;

import java.util.Collection;

public interface ContainerTypeDao {

	 public Collection<ContainerType> getAll( ProductCategory productCategory );
	 
	 public Collection<ContainerType> getAll( );
}
