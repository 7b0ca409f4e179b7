package cpdt.client.recon.service;

import cpdt.client.recon.dao.ReconClientDao;
import cpdt.domain.common.CustomerId;
import cpdt.domain.recon.InductionSetHeader;
import cpdt.domain.recon.ReconciliationSetId;

import java.util.Collection;

/**
 * Holds the server's reconciliation session: beginSession opens a recon set, which endSession
 * closes and reconcile works in.
 */
public class BaseReconciler {
	private ReconClientDao reconClientDao;
	private ReconciliationSetId recSetId;

	public ReconciliationSetId beginSession(CustomerId customerId) {
		recSetId = reconClientDao.beginSession(customerId);
		return recSetId;
	}

	public void endSession() {
		reconClientDao.endSession(recSetId);
	}

	/**
	 * Returns how many of the induction sets the server reconciled.
	 */
	public int reconcile(CustomerId customerId, Collection<InductionSetHeader> headers) {
		return reconClientDao.reconcile(recSetId, customerId, headers);
	}

	public void setReconClientDao(ReconClientDao reconClientDao) {
		this.reconClientDao = reconClientDao;
	}
}
