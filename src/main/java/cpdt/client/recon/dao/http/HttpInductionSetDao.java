/*
 * Turns each induction-set request into a call on the injected remote service, adding the current
 * workgroup and sending ids as text. The two create methods share a name: the one-argument
 * overload serves PreviewInductionSetDao and posts a preview set, and the two-argument one serves
 * QuoteInductionSetDao and posts a quote set.
 */
package cpdt.client.recon.dao.http;

import cpdt.client.recon.dao.PreviewInductionSetDao;
import cpdt.client.recon.dao.QuoteInductionSetDao;
import cpdt.client.remote.HttpDao;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.recon.InductionSetId;

import java.util.Objects;

/**
 * Creates and deletes the preview and quote induction sets of the client's workgroup.
 */
public class HttpInductionSetDao extends HttpDao<Object> implements PreviewInductionSetDao, QuoteInductionSetDao {
	private InductionSetRemoteService inductionSetRemoteService;

	@Override
	public InductionSetId createMailingInductionSet(DeliveryRequestId drId) {
		return inductionSetRemoteService.createPreviewInductionSet(workgroup(), Objects.toString(drId, null));
	}

	@Override
	public InductionSetId createMailingInductionSet(DeliveryRequestId drId, boolean partnerDiscountOn) {
		return inductionSetRemoteService.createQuoteInductionSet(workgroup(), Objects.toString(drId, null), partnerDiscountOn);
	}

	@Override
	public void deleteMailingPreviewInductionSet(InductionSetId indSetId) {
		inductionSetRemoteService.deletePreviewInductionSet(workgroup(), Objects.toString(indSetId, null));
	}

	private String workgroup() {
		// Read on each call, so a workgroup change in the client state applies to the next
		// request; a null workgroup stays null instead of becoming "null".
		return Objects.toString(clientState.getWorkgroup(), null);
	}

	public void setInductionSetRemoteService(InductionSetRemoteService inductionSetRemoteService) {
		this.inductionSetRemoteService = inductionSetRemoteService;
	}
}
