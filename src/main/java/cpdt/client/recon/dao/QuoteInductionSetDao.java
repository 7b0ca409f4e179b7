package cpdt.client.recon.dao;

import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.recon.InductionSetId;

/**
 * Induction sets the server makes to quote a delivery request.
 */
public interface QuoteInductionSetDao {
	InductionSetId createMailingInductionSet(DeliveryRequestId drId, boolean partnerDiscountOn);
}
