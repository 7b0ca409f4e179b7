package cpdt.client.recon.dao;

import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.recon.InductionSetId;

/**
 * Induction sets the server makes only to preview a delivery request.
 */
public interface PreviewInductionSetDao {
	InductionSetId createMailingInductionSet(DeliveryRequestId drId);

	void deleteMailingPreviewInductionSet(InductionSetId indSetId);
}
