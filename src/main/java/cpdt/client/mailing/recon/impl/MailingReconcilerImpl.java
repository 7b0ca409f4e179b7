/*
 * Runs reconciliation in sessions. beginSession keeps the recon set id returned by the base
 * reconciler, and the header lookups and reconcile refuse to run until it is set. Lookups by
 * customer or by delivery request first load matching data into that recon set through the mailing
 * recon service, then read its headers back. Data integrity failures are logged and rethrown as a
 * manifest refresh ClientCommonException. Reconciling and ending sessions go to the base
 * reconciler, and reprinting goes to the artifact service. All three collaborators are set by
 * setters.
 */
package cpdt.client.mailing.recon.impl;

import cpdt.client.exception.ClientCommonException;
import cpdt.client.exception.ClientCommonExceptionId;
import cpdt.client.mailing.recon.MailingReconClientService;
import cpdt.client.mailing.recon.MailingReconciler;
import cpdt.client.recon.service.ArtifactClientService;
import cpdt.client.recon.service.BaseReconciler;
import cpdt.domain.common.CustomerId;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.recon.InductionSetHeader;
import cpdt.domain.recon.InductionSetId;
import cpdt.domain.recon.ReconciliationSetId;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DataIntegrityViolationException;

public class MailingReconcilerImpl implements MailingReconciler {

    private BaseReconciler baseReconciler;
    private MailingReconClientService mailingReconService;
    private ArtifactClientService artifactService;

    /**
     * Set by beginSession and shared by every lookup as the recon set to load into and read from.
     * Null means no session has begun.
     */
    private ReconciliationSetId recSetId; // session id

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public void beginSession(CustomerId currentMoboId) {
        recSetId = baseReconciler.beginSession(currentMoboId);
    }

    @Override
    public void endSession() {
        baseReconciler.endSession();
    }

    @Override
    public Collection<InductionSetHeader> getInductionSetHeaders(CustomerId selectedMoboId)
            throws ClientCommonException {
        validateSession();

        // The load must come before the read, because the headers returned are whatever the recon
        // set holds after loading.
        try {
            // Load the recon set for the customer.
            mailingReconService.loadReconSet(recSetId, selectedMoboId);

            // Return the InductionSetHeaders of the loaded recon set.
            return mailingReconService.getInductionSetHeaders(recSetId);

        } catch (DataIntegrityViolationException e) {
            logger.error("getInductionSetHeaders() - ReconciliationSetId = {}, selectedMoboId = {}", recSetId, selectedMoboId);
            throw new ClientCommonException(ClientCommonExceptionId.MANIFEST_REFRESH_ERROR, e);
        }
    }

    @Override
    public InductionSetHeader getInductionSetHeader(DeliveryRequestId drId) {
        validateSession();

        try {
            // Load the recon set for the delivery request.
            mailingReconService.loadReconSet(recSetId, drId);

            Collection<InductionSetHeader> indSetHeaders = mailingReconService.getInductionSetHeaders(recSetId);
            // An empty recon set yields null rather than an exception, so callers must check the
            // result.
            if (indSetHeaders.isEmpty()) {
                return null;
            }

            // Return the first InductionSetHeader of the loaded recon set.
            return indSetHeaders.iterator().next();

        } catch (DataIntegrityViolationException e) {
            logger.error("getInductionSetHeaders() - ReconciliationSetId = {}, DrId = {}", recSetId, drId);
            throw new ClientCommonException(ClientCommonExceptionId.MANIFEST_REFRESH_ERROR, e);
        }
    }

    @Override
    public InductionSetHeader getInductionSetHeader(InductionSetId indSetId) {
        validateSession();

        // This lookup goes by induction set id and does not use the session's recon set, though it
        // still requires a session to have begun.
        try {
            return mailingReconService.getInductionSetHeader(indSetId);
        } catch (DataIntegrityViolationException e) {
            logger.error("getInductionSetHeaders() - InductionSetId = {}", indSetId);
            throw new ClientCommonException(ClientCommonExceptionId.MANIFEST_REFRESH_ERROR, e);
        }
    }

    @Override
    public int reconcile(CustomerId moboId, InductionSetHeader indSetHeader) throws ClientCommonException {
        validateSession();

        // The single header is wrapped in a one-element list because the base reconciler takes a
        // collection. The returned int passes through unchanged.
        Collection<InductionSetHeader> indSetHeaders = new ArrayList<InductionSetHeader>(1);
        indSetHeaders.add(indSetHeader);

        return baseReconciler.reconcile(moboId, indSetHeaders);
    }

    /**
     * Guards the session-dependent calls with an unchecked RuntimeException, so a lookup or
     * reconcile called before beginSession fails at once, without touching any service.
     */
    private void validateSession() throws RuntimeException {
        if (recSetId == null) {
            throw new RuntimeException("recSetId is null; beginSession has not been called");
        }
    }

    @Override
    public void reprintArtifact(InductionSetId indSetId) {
        // Reprinting does not check the session, so it works even before beginSession.
        artifactService.reprintArtifact(indSetId);
    }

    public void setBaseReconciler(BaseReconciler baseReconciler) {
        this.baseReconciler = baseReconciler;
    }

    public void setMailingReconService(MailingReconClientService mailingReconService) {
        this.mailingReconService = mailingReconService;
    }

    public void setArtifactService(ArtifactClientService artifactService) {
        this.artifactService = artifactService;
    }
}
