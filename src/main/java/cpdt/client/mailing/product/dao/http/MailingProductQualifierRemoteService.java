/*
 * Binds a qualifier lookup to a GET on the mailing product path, with the article as the path
 * segment and the reply in mail v1 XML.
 */
package cpdt.client.mailing.product.dao.http;

import cpdt.client.remote.service.BaseMailRemoteService;
import cpdt.domain.mailing.product.MailingProductQualifier;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

@Path("/mailingproduct/{article}")
public interface MailingProductQualifierRemoteService extends BaseMailRemoteService {

    @GET
    @Produces("application/vnd.cpc.mail-v1+xml")
    MailingProductQualifier get(@PathParam(value = "article") String productArticle);
}
