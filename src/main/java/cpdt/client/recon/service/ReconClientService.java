package cpdt.client.recon.service;

import cpdt.domain.recon.InductionSetHeader;
import cpdt.domain.recon.InductionSetId;
import cpdt.domain.recon.ReconciliationSetId;

import java.util.Collection;

public interface ReconClientService {
	/**
	 * The headers of the induction sets last loaded into the recon set.
	 */
	Collection<InductionSetHeader> getInductionSetHeaders(ReconciliationSetId recSetId);

	InductionSetHeader getInductionSetHeader(InductionSetId indSetId);
}
