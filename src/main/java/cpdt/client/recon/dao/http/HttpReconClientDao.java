/*
 * Implements the reconciliation DAO by forwarding each call to the injected remote service, with
 * the workgroup read from the client state on every call and each id sent as text. The calls
 * follow a session order: beginSession gets a recon set id, the load calls fill that set, its
 * headers are read and reconciled, and endSession deletes it.
 */
package cpdt.client.recon.dao.http;

import cpdt.client.recon.dao.ReconClientDao;
import cpdt.client.remote.HttpDao;
import cpdt.domain.common.CustomerId;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.recon.InductionSetHeader;
import cpdt.domain.recon.InductionSetId;
import cpdt.domain.recon.ReconciliationSetId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class HttpReconClientDao extends HttpDao<Object> implements ReconClientDao {
	private ReconRemoteService reconRemoteService;

	@Override
	public ReconciliationSetId beginSession(CustomerId customerId) {
		// beginSession and reconcile take the customer before the workgroup, matching their
		// /{customer}/{workgroup} paths, unlike the other calls.
		return reconRemoteService.beginSession(Objects.toString(customerId, null), workgroup());
	}

	@Override
	public void endSession(ReconciliationSetId recSetId) {
		reconRemoteService.endSession(workgroup(), Objects.toString(recSetId, null));
	}

	@Override
	public void loadReconSetByCustomerId(ReconciliationSetId recSetId, List<CustomerId> customerIds) {
		// The list is copied into an ArrayList before sending, so the body is a plain list
		// whatever List type the caller passed; a null list throws NullPointerException here.
		reconRemoteService.loadByCustomers(workgroup(), Objects.toString(recSetId, null), new ArrayList<>(customerIds));
	}

	@Override
	public void loadReconSetByDrId(ReconciliationSetId recSetId, DeliveryRequestId drId, List<DeliveryRequestId> drIds) {
		// The single drId fills the path segment, while drIds goes in the body.
		reconRemoteService.loadByDeliveryRequests(workgroup(), Objects.toString(recSetId, null), Objects.toString(drId, null),
				new ArrayList<>(drIds));
	}

	@Override
	public Collection<InductionSetHeader> getInductionSetHeaders(ReconciliationSetId recSetId) {
		return reconRemoteService.getHeaders(workgroup(), Objects.toString(recSetId, null));
	}

	@Override
	public InductionSetHeader getInductionSetHeader(InductionSetId indSetId) {
		return reconRemoteService.getHeader(workgroup(), Objects.toString(indSetId, null));
	}

	@Override
	public int reconcile(ReconciliationSetId recSetId, CustomerId customerId, Collection<InductionSetHeader> headers) {
		// The server's Integer is unboxed on return, so a null answer throws NullPointerException.
		return reconRemoteService.reconcile(Objects.toString(customerId, null), workgroup(), Objects.toString(recSetId, null),
				new ArrayList<>(headers));
	}

	private String workgroup() {
		return Objects.toString(clientState.getWorkgroup(), null);
	}

	public void setReconRemoteService(ReconRemoteService reconRemoteService) {
		this.reconRemoteService = reconRemoteService;
	}
}
