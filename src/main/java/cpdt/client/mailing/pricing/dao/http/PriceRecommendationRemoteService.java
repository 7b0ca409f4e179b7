/*
 * Maps recommendation reads and updates onto one JAX-RS resource path built from customer,
 * workgroup, registration id and delivery request id. GET returns the recommendation in the mail
 * v1 XML media type, and PUT sends a body in that same type.
 */
package cpdt.client.mailing.pricing.dao.http;

import cpdt.client.remote.service.BaseMailRemoteService;
import cpdt.domain.pricing.PriceRecommendation;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

@Path("/{customer}/{workgroup}/{regid}/dr/{drid}/pricerecommendation")
public interface PriceRecommendationRemoteService extends BaseMailRemoteService{

    @GET
    @Produces("application/vnd.cpc.mail-v1+xml")
    public PriceRecommendation getRecommendation(@PathParam(value = "customer") String customer, @PathParam(value = "workgroup") String workgroup,
            @PathParam(value = "regid") String regId, @PathParam(value = "drid") String drId);
    
    @PUT
    @Consumes("application/vnd.cpc.mail-v1+xml")    
    public void applyRecommendation(@PathParam(value = "customer") String customerId, @PathParam(value = "workgroup") String workgroup,
            @PathParam(value = "regid") String registrationId, @PathParam("drid") String drId, String body);
}
