/*
 * JAX-RS client that fetches the stored reprint artifact of an induction set in the workgroup,
 * returned as text for the caller to turn into XML.
 */
package cpdt.client.recon.service.http;

import cpdt.client.remote.service.BaseMailRemoteService;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

@Path("/{workgroup}/inductionset/{indsetid}/reprintartifact")
public interface ArtifactRemoteService extends BaseMailRemoteService {

	@GET
	@Produces("application/vnd.cpc.mail-v1+text")
	String getReprintArtifact(@PathParam("workgroup") String workgroup, @PathParam("indsetid") String indSetId);
}
