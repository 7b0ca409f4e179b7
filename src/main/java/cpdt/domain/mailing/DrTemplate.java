/*
 * Named, mutable template that wraps a whole delivery request. The template service creates it,
 * finds it by name prefix and builds new requests from the request inside it.
 */
package cpdt.domain.mailing;

import cpdt.domain.dr.DeliveryRequest;

public class DrTemplate {
	private DrTemplateId id;
	private String name;
	private DeliveryRequest deliveryRequest;

	public DrTemplateId getId() {
		return id;
	}

	public void setId(DrTemplateId id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public DeliveryRequest getDeliveryRequest() {
		return deliveryRequest;
	}

	public void setDeliveryRequest(DeliveryRequest deliveryRequest) {
		this.deliveryRequest = deliveryRequest;
	}
}
