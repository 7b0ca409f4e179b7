/*
 * Adds mailing lookups to the inherited recon client service. Each overload fills the given recon
 * set through the inherited DAO, wrapping its single key in a one-element list.
 */
package cpdt.client.mailing.recon.impl;

import cpdt.client.mailing.recon.MailingReconClientService;
import cpdt.client.recon.service.impl.ReconClientServiceImpl;
import cpdt.domain.common.CustomerId;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.recon.ReconciliationSetId;

import java.util.Arrays;

import org.springframework.dao.DataIntegrityViolationException;

public class MailingReconClientServiceImpl extends ReconClientServiceImpl implements MailingReconClientService {

    @Override
    public void loadReconSet(ReconciliationSetId recSetId, CustomerId selectedMoboId) throws DataIntegrityViolationException{
        reconClientDao.loadReconSetByCustomerId(recSetId, Arrays.asList(selectedMoboId));
    }

    @Override
    public void loadReconSet(ReconciliationSetId recSetId, DeliveryRequestId drId) {
        // The delivery request id is passed both on its own and as the only element of the id
        // list.
        reconClientDao.loadReconSetByDrId(recSetId, drId, Arrays.asList(drId));
    }

}
