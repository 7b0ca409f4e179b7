/*
 * Fulfils qualifier lookups by handing the article straight to the remote service, with no
 * checking or conversion here. The remote service must be set through the setter before get is
 * called.
 */
package cpdt.client.mailing.product.dao.http;

import cpdt.client.mailing.product.dao.MailingProductQualifierDao;
import cpdt.domain.mailing.product.MailingProductQualifier;

public class HttpMailingProductQualifierDao implements MailingProductQualifierDao {

    private MailingProductQualifierRemoteService mailingProductQualifierRemoteService;

    @Override
    public MailingProductQualifier get(String article) {
        return mailingProductQualifierRemoteService.get(article);
    }

    public void setMailingProductQualifierRemoteService(
            MailingProductQualifierRemoteService mailingProductQualifierRemoteService) {
        this.mailingProductQualifierRemoteService = mailingProductQualifierRemoteService;
    }
}
