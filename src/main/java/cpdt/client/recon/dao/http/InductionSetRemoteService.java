/*
 * JAX-RS client for the workgroup's preview and quote induction sets. Two body-less POSTs create a
 * set for a delivery request and return its id as mail XML, and a DELETE removes a preview set.
 */
package cpdt.client.recon.dao.http;

import cpdt.client.remote.service.BaseMailRemoteService;
import cpdt.domain.recon.InductionSetId;

import javax.ws.rs.DELETE;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

@Path("/{workgroup}")
public interface InductionSetRemoteService extends BaseMailRemoteService {

	@POST
	@Path("/deliveryrequest/{drid}/previewinductionset")
	@Produces("application/vnd.cpc.mail-v1+xml")
	InductionSetId createPreviewInductionSet(@PathParam("workgroup") String workgroup, @PathParam("drid") String drId);

	/**
	 * The boolean goes into the path as the text true or false.
	 */
	@POST
	@Path("/deliveryrequest/{drid}/quoteinductionset/{partnerdiscount}")
	@Produces("application/vnd.cpc.mail-v1+xml")
	InductionSetId createQuoteInductionSet(@PathParam("workgroup") String workgroup, @PathParam("drid") String drId,
			@PathParam("partnerdiscount") boolean partnerDiscountOn);

	/**
	 * Unlike the two creates, this path sits directly under the workgroup, not under a delivery
	 * request.
	 */
	@DELETE
	@Path("/previewinductionset/{indsetid}")
	void deletePreviewInductionSet(@PathParam("workgroup") String workgroup, @PathParam("indsetid") String indSetId);
}
