/*
 * Builds mailing previews, quotes and their PDFs for a delivery request, and renders history and
 * partial deposit artifacts. For live previews and quotes, a DAO first creates an induction set on
 * the remote side, and the preview source of that set is then fetched; history previews read a
 * reprint artifact instead. XML previews run the source through an XSLT that takes a language
 * parameter from the client state, and the result is mapped to a MailingPreview. All collaborators
 * are injected through setters and must be set before the matching method runs.
 */
package cpdt.client.mailing.preview.service.impl;

import cpdt.artifact.rendering.ArtifactRenderer;
import cpdt.client.dr.dao.RemoteDeliveryRequestDao;
import cpdt.client.exception.ClientCommonException;
import cpdt.client.mailing.preview.dao.MailingArtifactDao;
import cpdt.client.mailing.preview.service.MailingPreviewClientService;
import cpdt.client.preview.service.PreviewSourceService;
import cpdt.client.recon.dao.PreviewInductionSetDao;
import cpdt.client.recon.dao.QuoteInductionSetDao;
import cpdt.client.recon.service.ArtifactClientService;
import cpdt.client.state.ClientState;
import cpdt.domain.common.CustomerId;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.dr.DeliveryRequestStatus;
import cpdt.domain.mailing.preview.MailingPreview;
import cpdt.domain.mapper.JavaXMLMapper;
import cpdt.domain.recon.InductionSetId;
import cpdt.rule.util.ApplicationMessages;
import cpdt.util.LocaleUtil;
import cpdt.util.xml.XsltXmlTransformer;

import java.io.StringWriter;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamResult;

import org.springframework.dao.DataIntegrityViolationException;

public class MailingPreviewClientServiceImpl implements MailingPreviewClientService {
	private PreviewInductionSetDao previewInductionSetDao;
	private QuoteInductionSetDao quoteInductionSetDao;
	private PreviewSourceService previewSourceService;
	/**
	 * Stylesheet that turns a preview source into the XML that the mapper reads back as a
	 * MailingPreview.
	 */
	private XsltXmlTransformer mailingPreviewTransformer;
	
	private MailingArtifactDao mailingArtifactDao;
	private ArtifactClientService artifactService;
	private ArtifactRenderer artifactRenderer;
	
	private JavaXMLMapper javaXmlMapper;
	private RemoteDeliveryRequestDao remoteDeliveryRequestDao;
	/**
	 * Supplies the locale for the XSLT language parameter.
	 */
	private ClientState clientState;
	
	@Override
	public MailingPreview getMailingPreview(DeliveryRequestId drId) {
		DeliveryRequestStatus drStatus = this.remoteDeliveryRequestDao.getStatus(drId);
		
		// Only the live XML preview checks the status first, and it rejects a request outside the
		// previewable set before any induction set is created; the PDF and quote paths skip this
		// check.
		if(!DeliveryRequestStatus.MAILING_PREVIEWABLE_STATUS.contains(drStatus)){
			throw new ClientCommonException(ApplicationMessages.WRONG_STATE_FOR_PREVIEW);
		}
		
		//preview for mailing
		InductionSetId inductionSetId = this.previewInductionSetDao.createMailingInductionSet(drId);
		// Uses the id that creation just returned, so this fetch depends on that remote set
		// already existing.
		Source source = this.previewSourceService.getPreviewSource(inductionSetId);
		String mailingPreviewXml = transform(source);
		// The cast expects the mapper to build a MailingPreview from this XML; any other object
		// fails with a ClassCastException.
		MailingPreview mailingPreview = (MailingPreview)javaXmlMapper.getObject(mailingPreviewXml);
		// The id is attached after mapping, which lets a caller later pass it to
		// deletePreviewInductionSet.
		mailingPreview.setInductionSetId(inductionSetId);
		
		return mailingPreview;
	}
	
	@Override
	public URL getMailingPreviewPdf(DeliveryRequestId drId) {
		
		//preview for mailing
		InductionSetId inductionSetId = this.previewInductionSetDao.createMailingInductionSet(drId);
		Source source = this.previewSourceService.getPreviewSource(inductionSetId);
		
		// Unlike the XML preview, the PDF is built straight from the untransformed source, and the
		// induction set created here is not returned to the caller.
		return this.previewSourceService.createPreviewPdf(source);				
	}
	
	@Override
	public URL getMailingQuotePdf(DeliveryRequestId drId, boolean partnerDiscountOn) {
		//quote for mailing
		InductionSetId inductionSetId = this.quoteInductionSetDao.createMailingInductionSet(drId, partnerDiscountOn);
		// The quote set is created with the partner discount flag, then goes through the same
		// source fetch and PDF step as a preview.
		Source source = this.previewSourceService.getPreviewSource(inductionSetId);
		
		return this.previewSourceService.createPreviewPdf(source);
	}	
	 
	@Override
	public MailingPreview getHistoryMailingPreview(InductionSetId indSetId)  {
		// History previews reuse the reprint artifact of an existing induction set, so no set is
		// created and no status is checked.
		Source source = this.artifactService.getReprintArtifactSource(indSetId);
		String mailingPreviewXml = transform(source);
		
		// No induction set id is attached here, unlike in the live preview.
		return (MailingPreview)javaXmlMapper.getObject(mailingPreviewXml);
	}
	
	@Override
	public URL getHistoryMailingPreviewPdf(InductionSetId indSetId) {
		Source source = this.artifactService.getReprintArtifactSource(indSetId);
		
		return this.previewSourceService.createPreviewPdf(source);
	}
	
	@Override
	public void renderPartialDepositSom(CustomerId moboId, InductionSetId indSetId, int depositCopyNumber) {
		// The artifact is fetched and rendered in one step and nothing is returned, so any output
		// comes from the renderer.
		Source source = this.mailingArtifactDao.getPartialDepositArtifact(moboId, indSetId, depositCopyNumber);
		this.artifactRenderer.render(source);			
	}	
	
	@Override
	public void deletePreviewInductionSet(InductionSetId indSetId)
			throws DataIntegrityViolationException {
		// Declares DataIntegrityViolationException, an unchecked Spring exception, so callers are
		// not forced to catch it.
		this.previewInductionSetDao.deleteMailingPreviewInductionSet(indSetId);
	}
	
	/**
	 * Runs the preview XSLT into an in-memory string, passing the stylesheet one parameter,
	 * "Lang", derived from the client's current locale.
	 */
	private String transform(Source source) {
		StringWriter sw = new StringWriter();
        StreamResult sr = new StreamResult(sw);
        
        Map<String, Object> params = new HashMap<String, Object>();
        // The locale is read on each call, so a locale change in the client state applies to the
        // next preview without rebuilding this service.
        params.put("Lang", LocaleUtil.getWebserviceLocaleFilter(this.clientState.getLocale()));
        
        this.mailingPreviewTransformer.transform(source, sr, params);
        
        // The whole transformed document is buffered in memory before it is returned for mapping.
        return sw.toString();
	}
	
	public void setPreviewInductionSetDao(
			PreviewInductionSetDao previewInductionSetDao) {
		this.previewInductionSetDao = previewInductionSetDao;
	}

	public void setPreviewSourceService(PreviewSourceService previewSourceService) {
		this.previewSourceService = previewSourceService;
	}
	
	public void setArtifactService(
			ArtifactClientService artifactService) {
		this.artifactService = artifactService;
	}

	public void setArtifactRenderer(ArtifactRenderer artifactRenderer) {
		this.artifactRenderer = artifactRenderer;
	}
	
	public void setJavaXmlMapper(JavaXMLMapper javaXmlMapper) {
		this.javaXmlMapper = javaXmlMapper;
	}
	
	public void setMailingArtifactDao(
			MailingArtifactDao mailingArtifactDao) {
		this.mailingArtifactDao = mailingArtifactDao;
	}	
	
	public void setMailingPreviewTransformer(
			XsltXmlTransformer mailingPreviewTransformer) {
		this.mailingPreviewTransformer = mailingPreviewTransformer;
	}	
	
	public void setRemoteDeliveryRequestDao(
			RemoteDeliveryRequestDao remoteDeliveryRequestDao) {
		this.remoteDeliveryRequestDao = remoteDeliveryRequestDao;
	}
	
	public void setClientState(ClientState clientState) {
		this.clientState = clientState;
	}
	
	public void setQuoteInductionSetDao(QuoteInductionSetDao quoteInductionSetDao) {
		this.quoteInductionSetDao = quoteInductionSetDao;
	}
}
