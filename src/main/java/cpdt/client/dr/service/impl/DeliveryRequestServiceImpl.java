/*
 * Builds a delivery request from a template by giving it a fresh id from the injected generator
 * and copying only the template's status and target area.
 */
package cpdt.client.dr.service.impl;

import cpdt.client.dr.service.DeliveryRequestService;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.dr.DeliveryRequest;
import cpdt.domain.idgenerator.IDGenerator;

public class DeliveryRequestServiceImpl implements DeliveryRequestService {
	private IDGenerator idGenerator;

	@Override
	public DeliveryRequest newDeliveryRequestFromTemplate(DeliveryRequest templateRequest) {
		DeliveryRequest dr = new DeliveryRequest();
		dr.setId(new DeliveryRequestId(idGenerator.getNewId()));
		// A null template fails here with a NullPointerException, after an id has already been
		// drawn.
		dr.setStatus(templateRequest.getStatus());
		dr.setTargetArea(templateRequest.getTargetArea());
		return dr;
	}

	public void setIdGenerator(IDGenerator idGenerator) {
		this.idGenerator = idGenerator;
	}
}
