/*
 * Immutable pair of an induction set id and a delivery request id, both fixed at construction and
 * compared by value through StringValue.
 */
package cpdt.domain.recon;

import cpdt.domain.common.DeliveryRequestId;

public class InductionSetHeader {
	private final InductionSetId inductionSetId;
	private final DeliveryRequestId deliveryRequestId;

	public InductionSetHeader(InductionSetId inductionSetId, DeliveryRequestId deliveryRequestId) {
		this.inductionSetId = inductionSetId;
		this.deliveryRequestId = deliveryRequestId;
	}

	public InductionSetId getInductionSetId() {
		return inductionSetId;
	}

	public DeliveryRequestId getDeliveryRequestId() {
		return deliveryRequestId;
	}
}
