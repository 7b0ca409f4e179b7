package cpdt.client.mailing.preview.dao.http;

import cpdt.client.remote.service.BaseMailRemoteService;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

/**
 * Contract for retrieving mailing artifacts from the remote system.
 */
public interface MailingArtifactRemoteService extends BaseMailRemoteService {
	
	/**
	 * Segments fill in order: customer, workgroup, induction set and copy number. The body uses a
	 * text media type, not XML, so the caller parses it into a Source.
	 */
	@Path("/{customer}/{workgroup}/inductionset/{indsetid}/copy/{copynumber}/depositsom")
	@GET	
	@Produces("application/vnd.cpc.mail-v1+text")
	/**
	 * A partial deposit SOM
	 * 
	 * @param customerId customer
	 * @param workgroup workgroup
	 * @param inductionSetId indsetId id
	 * @param copyNumber copynumber
	 * @return the XML of the artifact
	 */
	public String getPartialDepositArtifact(@PathParam("customer") String customerId, @PathParam("workgroup") String workgroup,
			@PathParam("indsetid") String inductionSetId,
			@PathParam("copynumber") int copyNumber);
}
