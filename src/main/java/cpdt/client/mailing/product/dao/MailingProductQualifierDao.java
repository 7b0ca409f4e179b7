/*
 * Declares lookup of a mailing product qualifier by article string.
 */
package cpdt.client.mailing.product.dao;

import cpdt.domain.mailing.product.MailingProductQualifier;

public interface MailingProductQualifierDao {

    MailingProductQualifier get(String article);
}
