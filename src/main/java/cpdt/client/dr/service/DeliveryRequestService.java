package cpdt.client.dr.service;

import cpdt.domain.dr.DeliveryRequest;

public interface DeliveryRequestService {
	/**
	 * A new delivery request, under a new id, copied from the request a template holds.
	 */
	DeliveryRequest newDeliveryRequestFromTemplate(DeliveryRequest templateRequest);
}
