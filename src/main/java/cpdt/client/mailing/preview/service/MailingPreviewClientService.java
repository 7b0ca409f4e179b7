package cpdt.client.mailing.preview.service;

import cpdt.client.exception.ClientCommonException;
import cpdt.domain.common.CustomerId;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.mailing.preview.MailingPreview;
import cpdt.domain.recon.InductionSetId;

import java.net.URL;

/**
 * Provides a list of all Mailing methods
 */
public interface MailingPreviewClientService {
	/**
	 * the MailingPreview of the given delivery request
	 * @param drId
	 * @return
	 * @throws ClientCommonException
	 */
    MailingPreview getMailingPreview(DeliveryRequestId drId) throws ClientCommonException;

	/**
	 * the MailingPreview pdf of the given delivery request
	 * @param drId
	 * @return
	 * @throws ClientCommonException
	 */
    URL getMailingPreviewPdf(DeliveryRequestId drId) throws ClientCommonException;
    
    /**
     * the quote pdf of the given delivery request
     * 
     * @param drId
     * @param partnerDiscountOn
     * @return
     * @throws ClientCommonException
     */
    URL getMailingQuotePdf(DeliveryRequestId drId, boolean partnerDiscountOn) throws ClientCommonException;
    
	/**
	 * the MailingPreview of the given historical induction set
	 * @param indSetId
	 * @return
	 * @throws ClientCommonException
	 */
    MailingPreview getHistoryMailingPreview(InductionSetId indSetId)  throws ClientCommonException;

	/**
	 * the MailingPreview pdf of the given historical induction set
	 * @param indSetId
	 * @return
	 * @throws ClientCommonException
	 */
	URL getHistoryMailingPreviewPdf(InductionSetId indSetId) throws ClientCommonException;

	/**
	 * partial somDeposit renders a som before it's deposited ...
	 * 
	 * @param moboId
	 * @param indSetId
	 * @param depositCopyNumber
	 */
	void renderPartialDepositSom(CustomerId moboId, InductionSetId indSetId, int depositCopyNumber);

	/**
	 * Removes a preview induction set by id. getMailingPreview creates a new set on every call and
	 * puts its id on the returned preview, which is the id expected here. The implementation
	 * declares DataIntegrityViolationException.
	 */
	void deletePreviewInductionSet(InductionSetId indSetId);
}
