/*
 * Answers status queries by calling the injected remote service with the current workgroup from
 * the client state and the request id, both sent as text.
 */
package cpdt.client.dr.dao.http;

import cpdt.client.dr.dao.RemoteDeliveryRequestDao;
import cpdt.client.remote.HttpDao;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.dr.DeliveryRequestStatus;

import java.util.Objects;

public class HttpRemoteDeliveryRequestDao extends HttpDao<Object> implements RemoteDeliveryRequestDao {
	private DeliveryRequestRemoteService deliveryRequestRemoteService;

	@Override
	public DeliveryRequestStatus getStatus(DeliveryRequestId drId) {
		// Objects.toString with a null default passes null, not the text "null", when the
		// workgroup or id is missing.
		return deliveryRequestRemoteService.getStatus(Objects.toString(clientState.getWorkgroup(), null), Objects.toString(drId, null));
	}

	public void setDeliveryRequestRemoteService(DeliveryRequestRemoteService deliveryRequestRemoteService) {
		this.deliveryRequestRemoteService = deliveryRequestRemoteService;
	}
}
