package cpdt.client.mailing.recon;

import cpdt.client.recon.service.ReconClientService;
import cpdt.domain.common.CustomerId;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.recon.ReconciliationSetId;

import org.springframework.dao.DataIntegrityViolationException;

/**
 * Both overloads fill the recon set named by recSetId. The inherited header queries then read from
 * that same set.
 */
public interface MailingReconClientService extends ReconClientService {

    /**
     * Loads the recon set for the given customer.
     */
    void loadReconSet(ReconciliationSetId recSetId, CustomerId selectedMoboId) throws DataIntegrityViolationException;

    /**
     * Loads the recon set for the given delivery request.
     */
    void loadReconSet(ReconciliationSetId recSetId, DeliveryRequestId drId);
}
