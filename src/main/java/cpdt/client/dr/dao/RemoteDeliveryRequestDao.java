package cpdt.client.dr.dao;

import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.dr.DeliveryRequestStatus;

/**
 * Reads delivery request facts that only the mail server knows.
 */
public interface RemoteDeliveryRequestDao {
	DeliveryRequestStatus getStatus(DeliveryRequestId drId);
}
