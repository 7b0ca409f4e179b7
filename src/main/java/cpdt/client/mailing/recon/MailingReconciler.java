package cpdt.client.mailing.recon;

import cpdt.client.exception.ClientCommonException;
import cpdt.domain.common.CustomerId;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.recon.InductionSetHeader;
import cpdt.domain.recon.InductionSetId;

import java.util.Collection;

/**
 * The implementation requires beginSession before any header query or reconcile call;
 * reprintArtifact needs no session.
 */
public interface MailingReconciler {

    /**
     * Begins a reconciliation session.
     */
    void beginSession(CustomerId currentMoboId);

    /**
     * Ends a reconciliation session.
     */
    void endSession();

    /**
     * Returns the Collection of InductionSetHeader objects for the given customer.
     * @param moboCustomerId
     * @return the Collection of InductionSetHeader objects for the given customer.
     */
    Collection<InductionSetHeader> getInductionSetHeaders(CustomerId moboCustomerId);

    /**
     * Returns the Inductionset Header for a given delivery request
     * @param drId
     * @return the InductionSetHeader for the given DR, or null if there is none.
     */
    InductionSetHeader getInductionSetHeader(DeliveryRequestId drId);

    /**
     * Returns the InductionSetHeader by InductionSetId
     * @param indSetId
     * @return the InductionSetHeader for the given InductionSetId.
     */
    InductionSetHeader getInductionSetHeader(InductionSetId indSetId);

    /**
     * Reconciles the given InductionSetHeader.
     * @param moboCustomerId
     * @param indSetHeader
     */
    int reconcile(CustomerId moboCustomerId, InductionSetHeader indSetHeader) throws ClientCommonException;
    
    /**
     * Reprints the artifact for the given induction set.
     */
    void reprintArtifact(InductionSetId indSetId);
}
