/*
 * Declares the REST search call for templates: a GET on /{workgroup}/drtemplatequery with the
 * search text as the searchQuery query parameter, returning the matching ids as Item entries.
 */
package cpdt.client.mailing.template.dao.http;

import cpdt.client.remote.service.BaseMailRemoteService;
import cpdt.domain.common.Item;

import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

public interface QueryDrTemplateRemoteService extends BaseMailRemoteService {

    @Path("/{workgroup}/drtemplatequery")
    @GET
    @Produces("application/vnd.cpc.mail-v1+xml")
    List<Item> queryDrTemplates(@PathParam("workgroup") String workgroup, @QueryParam("searchQuery") String searchQuery);

}
