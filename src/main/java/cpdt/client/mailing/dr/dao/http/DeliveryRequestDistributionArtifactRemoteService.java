/*
 * JAX-RS client interface with one GET that fetches a delivery request's distribution report
 * artifact for a workgroup and returns the vendor text body as a raw string.
 */
package cpdt.client.mailing.dr.dao.http;

import cpdt.client.remote.service.BaseMailRemoteService;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

@Path("/{workgroup}/deliveryrequest/{drid}/detailed/{detailed}/distreportartifact")
public interface DeliveryRequestDistributionArtifactRemoteService extends BaseMailRemoteService {

	@GET
	@Produces({ "application/vnd.cpc.mail-v1+text" })
	public String get( @PathParam("workgroup") String workgroup,
						@PathParam("drid") String drid,
						@PathParam("detailed") boolean detailed);
	
}
