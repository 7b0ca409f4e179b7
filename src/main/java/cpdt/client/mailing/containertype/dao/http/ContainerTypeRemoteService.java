/*
 * JAX-RS client interface that maps the container type lookups to HTTP GETs under /containertype,
 * each answered in the vendor mail XML media type.
 */
package cpdt.client.mailing.containertype.dao.http;

import cpdt.client.remote.service.BaseMailRemoteService;
import cpdt.domain.common.ContainerType;

import java.util.Collection;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

@Path("/containertype")
public interface ContainerTypeRemoteService extends BaseMailRemoteService {
	@GET
	@Produces({"application/vnd.cpc.mail-v1+xml"})
	public Collection<ContainerType> getAll( );
	
	/**
	 * The category is sent as its string form in the URL path, giving /containertype/{category}.
	 */
	@Path("/{category}")
	@GET
	@Produces({"application/vnd.cpc.mail-v1+xml"})
	public Collection<ContainerType> getAll( @PathParam("category") String pc );
}
