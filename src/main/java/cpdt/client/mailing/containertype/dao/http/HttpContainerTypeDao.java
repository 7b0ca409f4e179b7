/*
 * Implements the container type DAO by passing each call straight to the injected JAX-RS remote
 * service, turning the category into text first.
 */
package cpdt.client.mailing.containertype.dao.http;

import cpdt.client.mailing.containertype.dao.ContainerTypeDao;
import cpdt.domain.common.ContainerType;
import cpdt.domain.common.ProductCategory;

import java.util.Collection;
import java.util.Objects;

public class HttpContainerTypeDao implements ContainerTypeDao {

	private ContainerTypeRemoteService containerTypeRemoteService;

	@Override
	public Collection<ContainerType> getAll(ProductCategory pc) {
		// Objects.toString yields pc.toString(), or null when pc is null, and that value becomes
		// the category path segment.
		return containerTypeRemoteService.getAll(Objects.toString(pc, null));
	}

    @Override
	public Collection<ContainerType> getAll() {
		return containerTypeRemoteService.getAll();
	}

	/**
	 * This must be set before either getAll is called.
	 */
	public void setContainerTypeRemoteService(ContainerTypeRemoteService containerTypeRemoteService) {
		this.containerTypeRemoteService = containerTypeRemoteService;
	}
}
