/*
 * Declares the REST contract for induction types under one resource path; both calls are GETs that
 * return a collection in the mail v1 XML media type.
 */
package cpdt.client.mailing.inductiontype.dao.http;

import cpdt.client.remote.service.BaseMailRemoteService;
import cpdt.domain.common.MailingInductionType;

import java.util.Collection;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

/**
 * Contract for connecting to remote system in order to get 
 * mailing induction type
 */
@Path("/mailinginductiontype")
public interface MailingInductionTypeRemoteService extends BaseMailRemoteService {
	@GET	
	@Produces("application/vnd.cpc.mail-v1+xml")
	public Collection<MailingInductionType> getAll();
	
	/**
	 * The category code fills the final path segment, so each category is requested at its own
	 * sub-path.
	 */
	@Path("/{category}")
	@GET	
	@Produces("application/vnd.cpc.mail-v1+xml")
	public Collection<MailingInductionType> getAll(@PathParam("category")String productCategoryCode);
}
