package cpdt.client.recon.service;

import cpdt.domain.recon.InductionSetId;

import javax.xml.transform.Source;

public interface ArtifactClientService {
	/**
	 * The artifact stored for a deposited induction set.
	 */
	Source getReprintArtifactSource(InductionSetId indSetId);

	/**
	 * Renders the stored artifact of a deposited induction set again.
	 */
	void reprintArtifact(InductionSetId indSetId);
}
