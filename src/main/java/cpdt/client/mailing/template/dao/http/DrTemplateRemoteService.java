/*
 * Describes, as a JAX-RS client interface, the REST resource under /{workgroup}/drtemplate/ that
 * lists, fetches, creates and deletes templates, each exchanged in the vendor XML media type;
 * HttpDrTemplateDao turns its ids into strings before calling it.
 */
package cpdt.client.mailing.template.dao.http;

import cpdt.client.remote.service.BaseMailRemoteService;
import cpdt.domain.common.Item;
import cpdt.domain.mailing.DrTemplate;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

/**
 * Delivery Request Template Resource
 *
 */
@Path("/{workgroup}/drtemplate/")
public interface DrTemplateRemoteService extends BaseMailRemoteService {

    /**
     * Returns the ids as Item entries, which HttpDrTemplateDao converts back into DrTemplateId
     * values.
     */
    @GET
    @Produces("application/vnd.cpc.mail-v1+xml")
    List<Item> getAllIds(@PathParam("workgroup") String workgroup);

    @GET
    @Path("{drTemplateId}")
    @Produces("application/vnd.cpc.mail-v1+xml")
    public DrTemplate get(@PathParam("workgroup") String workgroup, @PathParam("drTemplateId") String drTemplateId);

    /**
     * The id travels in the path and the template travels as the XML body.
     */
    @POST
    @Path("{drTemplateId}")
    @Produces("application/vnd.cpc.mail-v1+xml")
    @Consumes("application/vnd.cpc.mail-v1+xml")
    void create(@PathParam("workgroup") String workgroup, @PathParam("drTemplateId") String drTemplateId, DrTemplate template);

    @DELETE
    @Path("{drTemplateId}")
    @Produces("application/vnd.cpc.mail-v1+xml")
    void delete(@PathParam("workgroup") String workgroup, @PathParam("drTemplateId") String drTemplateId);
}
