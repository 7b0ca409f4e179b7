/*
 * Passes header lookups straight to the injected reconciliation DAO, with no logic of its own.
 */
package cpdt.client.recon.service.impl;

import cpdt.client.recon.dao.ReconClientDao;
import cpdt.client.recon.service.ReconClientService;
import cpdt.domain.recon.InductionSetHeader;
import cpdt.domain.recon.InductionSetId;
import cpdt.domain.recon.ReconciliationSetId;

import java.util.Collection;

public class ReconClientServiceImpl implements ReconClientService {
	/**
	 * Protected so subclasses share the same DAO; the setter injects it, and calls made before
	 * that throw NullPointerException.
	 */
	protected ReconClientDao reconClientDao;

	@Override
	public Collection<InductionSetHeader> getInductionSetHeaders(ReconciliationSetId recSetId) {
		return reconClientDao.getInductionSetHeaders(recSetId);
	}

	@Override
	public InductionSetHeader getInductionSetHeader(InductionSetId indSetId) {
		return reconClientDao.getInductionSetHeader(indSetId);
	}

	public void setReconClientDao(ReconClientDao reconClientDao) {
		this.reconClientDao = reconClientDao;
	}
}
