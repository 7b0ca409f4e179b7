/*
 * Mutable delivery request made of an id, a status and a target area, each null until set.
 * Templates embed one of these requests.
 */
package cpdt.domain.dr;

import cpdt.domain.common.DeliveryRequestId;

public class DeliveryRequest {
	private DeliveryRequestId id;
	private DeliveryRequestStatus status;
	/**
	 * The template service copies this text from a template onto another request.
	 */
	private String targetArea;

	public DeliveryRequestId getId() {
		return id;
	}

	public void setId(DeliveryRequestId id) {
		this.id = id;
	}

	public DeliveryRequestStatus getStatus() {
		return status;
	}

	public void setStatus(DeliveryRequestStatus status) {
		this.status = status;
	}

	public String getTargetArea() {
		return targetArea;
	}

	public void setTargetArea(String targetArea) {
		this.targetArea = targetArea;
	}
}
