/*
 * Serves qualifier requests by forwarding the article to the injected DAO and returning its result
 * unchanged. The DAO must be set through the setter before the first call.
 */
package cpdt.client.mailing.product.service.impl;

import cpdt.client.mailing.product.dao.MailingProductQualifierDao;
import cpdt.client.mailing.product.service.MailingProductQualifierService;
import cpdt.domain.mailing.product.MailingProductQualifier;

public class MailingProductQualifierServiceImpl implements MailingProductQualifierService {

    private MailingProductQualifierDao mailingProductQualifierDao;

    public void setMailingProductQualifierDao(MailingProductQualifierDao productQualifierDao) {
        this.mailingProductQualifierDao = productQualifierDao;
    }

    @Override
    public MailingProductQualifier getMailingProductQualifier(String article) {
        return mailingProductQualifierDao.get(article);
    }

}
