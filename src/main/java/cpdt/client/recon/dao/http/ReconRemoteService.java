/*
 * JAX-RS client for the server's reconciliation sets, with no class-level path, so each method
 * carries its full path. Bodies and answers use the mail XML type, which MailXmlProvider writes
 * and reads. A set is created by beginSession, filled by one of the two PUT loads, read through
 * getHeaders, reconciled, and removed by endSession.
 */
package cpdt.client.recon.dao.http;

import cpdt.client.remote.service.BaseMailRemoteService;
import cpdt.domain.common.CustomerId;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.recon.InductionSetHeader;
import cpdt.domain.recon.ReconciliationSetId;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

public interface ReconRemoteService extends BaseMailRemoteService {

	/**
	 * The POST has no body; the id of the new set comes back in the answer.
	 */
	@POST
	@Path("/{customer}/{workgroup}/reconset")
	@Produces("application/vnd.cpc.mail-v1+xml")
	ReconciliationSetId beginSession(@PathParam("customer") String customer, @PathParam("workgroup") String workgroup);

	@DELETE
	@Path("/{workgroup}/reconset/{recsetid}")
	void endSession(@PathParam("workgroup") String workgroup, @PathParam("recsetid") String recSetId);

	/**
	 * The list parameter has no annotation, so it becomes the request body.
	 */
	@PUT
	@Path("/{workgroup}/reconset/{recsetid}/customers")
	@Consumes("application/vnd.cpc.mail-v1+xml")
	void loadByCustomers(@PathParam("workgroup") String workgroup, @PathParam("recsetid") String recSetId, List<CustomerId> customers);

	@PUT
	@Path("/{workgroup}/reconset/{recsetid}/deliveryrequest/{drid}")
	@Consumes("application/vnd.cpc.mail-v1+xml")
	void loadByDeliveryRequests(@PathParam("workgroup") String workgroup, @PathParam("recsetid") String recSetId,
			@PathParam("drid") String drId, List<DeliveryRequestId> drIds);

	@GET
	@Path("/{workgroup}/reconset/{recsetid}/headers")
	@Produces("application/vnd.cpc.mail-v1+xml")
	List<InductionSetHeader> getHeaders(@PathParam("workgroup") String workgroup, @PathParam("recsetid") String recSetId);

	/**
	 * Reads a single header by induction set id, outside any recon set.
	 */
	@GET
	@Path("/{workgroup}/inductionset/{indsetid}/header")
	@Produces("application/vnd.cpc.mail-v1+xml")
	InductionSetHeader getHeader(@PathParam("workgroup") String workgroup, @PathParam("indsetid") String indSetId);

	/**
	 * The headers to reconcile go in the body, and the count comes back as a boxed Integer read
	 * from the XML answer.
	 */
	@POST
	@Path("/{customer}/{workgroup}/reconset/{recsetid}/reconcile")
	@Consumes("application/vnd.cpc.mail-v1+xml")
	@Produces("application/vnd.cpc.mail-v1+xml")
	Integer reconcile(@PathParam("customer") String customer, @PathParam("workgroup") String workgroup,
			@PathParam("recsetid") String recSetId, List<InductionSetHeader> headers);
}
