package cpdt.client.recon.dao;

import cpdt.domain.common.CustomerId;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.recon.InductionSetHeader;
import cpdt.domain.recon.InductionSetId;
import cpdt.domain.recon.ReconciliationSetId;

import java.util.Collection;
import java.util.List;

/**
 * The server's reconciliation sets: a session's set is loaded with the deposited induction sets
 * of some customers or delivery requests, whose headers are then read and reconciled.
 */
public interface ReconClientDao {
	ReconciliationSetId beginSession(CustomerId customerId);

	void endSession(ReconciliationSetId recSetId);

	void loadReconSetByCustomerId(ReconciliationSetId recSetId, List<CustomerId> customerIds);

	void loadReconSetByDrId(ReconciliationSetId recSetId, DeliveryRequestId drId, List<DeliveryRequestId> drIds);

	Collection<InductionSetHeader> getInductionSetHeaders(ReconciliationSetId recSetId);

	InductionSetHeader getInductionSetHeader(InductionSetId indSetId);

	int reconcile(ReconciliationSetId recSetId, CustomerId customerId, Collection<InductionSetHeader> headers);
}
