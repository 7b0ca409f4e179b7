/*
 * JAX-RS client for reading one delivery request's status from the mail server, with the workgroup
 * and request id as path segments.
 */
package cpdt.client.dr.dao.http;

import cpdt.client.remote.service.BaseMailRemoteService;
import cpdt.domain.dr.DeliveryRequestStatus;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

@Path("/{workgroup}/deliveryrequest/{drid}")
public interface DeliveryRequestRemoteService extends BaseMailRemoteService {

	/**
	 * The body comes back in the mail XML type, which MailXmlProvider reads into the status
	 * object.
	 */
	@GET
	@Path("/status")
	@Produces("application/vnd.cpc.mail-v1+xml")
	DeliveryRequestStatus getStatus(@PathParam("workgroup") String workgroup, @PathParam("drid") String drId);
}
