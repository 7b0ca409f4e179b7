/*
 * Service contract returning the mailing product qualifier for a product article.
 */
package cpdt.client.mailing.product.service;

import cpdt.domain.mailing.product.MailingProductQualifier;

public interface MailingProductQualifierService {

    MailingProductQualifier getMailingProductQualifier(String productArticle);
}
