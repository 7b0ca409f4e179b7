package cpdt.domain.recon;

import cpdt.domain.common.CustomerId;
import cpdt.domain.common.DeliveryRequestId;

public class InductionSetHeader {
	private final InductionSetId inductionSetId;
	private final CustomerId customerId;
	private final DeliveryRequestId deliveryRequestId;

	public InductionSetHeader(InductionSetId inductionSetId, CustomerId customerId, DeliveryRequestId deliveryRequestId) {
		this.inductionSetId = inductionSetId;
		this.customerId = customerId;
		this.deliveryRequestId = deliveryRequestId;
	}

	public InductionSetId getInductionSetId() {
		return inductionSetId;
	}

	public CustomerId getCustomerId() {
		return customerId;
	}

	public DeliveryRequestId getDeliveryRequestId() {
		return deliveryRequestId;
	}
}
