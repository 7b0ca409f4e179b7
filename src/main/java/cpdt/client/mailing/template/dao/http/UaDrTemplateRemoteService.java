/*
 * Declares the REST call that copies a template's target area to another delivery request: a PUT
 * whose path carries the customer, workgroup, template id and new delivery request id, with no
 * request body.
 */
package cpdt.client.mailing.template.dao.http;

import cpdt.client.remote.service.BaseMailRemoteService;

import javax.ws.rs.Consumes;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

public interface UaDrTemplateRemoteService extends BaseMailRemoteService {
    
    @PUT
    @Path("/{customer}/{workgroup}/templateDrId/{templateDrId}/newDrId/{newDrId}/copyTargetArea")
    @Produces("application/vnd.cpc.mail-v1+xml")
    @Consumes("application/vnd.cpc.mail-v1+xml")
    void copyTargetArea(@PathParam("customer") String customer, @PathParam("workgroup") String workgroup,
            @PathParam("templateDrId") String templateDrId,@PathParam("newDrId") String newDrId);

}
