/*
 * Extends the task result with one delivery request, which the setter stores and the getter
 * returns as is; it stays null until set.
 */
package cpdt.client.mailing.drimport;

import cpdt.client.task.TaskResult;
import cpdt.domain.dr.DeliveryRequest;

public class ImportMailingTaskResult extends TaskResult {
	private DeliveryRequest deliveryRequest;

	public DeliveryRequest getDeliveryRequest() {
		return deliveryRequest;
	}
	
	public void setDeliveryRequest(DeliveryRequest deliveryRequest) {
		this.deliveryRequest = deliveryRequest;
	}	
}
