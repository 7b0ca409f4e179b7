package cpdt.client.mailing.dr.dao;

import cpdt.domain.common.DeliveryRequestId;

import javax.xml.transform.Source;

/**
 * Supplies the distribution report as an XML Source; detailed is passed through to the server.
 */
public interface DeliveryRequestDistributionArtifactDao {

	/**
	 * Get the Source of the Distribution Artifact
	 */
	public Source getSource(DeliveryRequestId id, boolean detailed);

}
