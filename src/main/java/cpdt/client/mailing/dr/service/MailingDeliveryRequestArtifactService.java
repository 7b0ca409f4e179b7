package cpdt.client.mailing.dr.service;

import cpdt.domain.common.DeliveryRequestId;

/**
 * Renders delivery request reports; detailed is passed through to the artifact DAO.
 */
public interface MailingDeliveryRequestArtifactService {
	
	/**
	 * Render a Distribution Plan Report
	 */
	public void renderDistributionReport(DeliveryRequestId id, boolean detailed);

}
