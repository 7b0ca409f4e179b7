/*
 * Fetches a partial deposit artifact as text from the remote service and hands it back as an XML
 * Source. The workgroup comes from the client state inherited from the base DAO. The same
 * arguments can therefore produce different requests, depending on the current workgroup.
 */
package cpdt.client.mailing.preview.dao.http;

import cpdt.artifact.rendering.ArtifactRenderException;
import cpdt.client.mailing.preview.dao.MailingArtifactDao;
import cpdt.client.remote.HttpDao;
import cpdt.domain.common.CustomerId;
import cpdt.domain.recon.InductionSetId;
import cpdt.util.xml.XmlTransformUtils;

import java.util.Objects;

import javax.xml.transform.Source;

import org.springframework.dao.DataRetrievalFailureException;

public class HttpMailingArtifactDao extends HttpDao<Object> implements MailingArtifactDao {
	private MailingArtifactRemoteService mailingArtifactRemoteService;
	
	@Override
	public Source getPartialDepositArtifact(CustomerId moboId, InductionSetId indSetId, int depositCopyNumber) throws DataRetrievalFailureException, ArtifactRenderException {
		// Each identifier is converted with a null default, so a missing customer, workgroup or
		// set id is sent as null rather than the text "null"; the copy number goes into the path
		// as is.
		return XmlTransformUtils.stringToSource(this.mailingArtifactRemoteService.getPartialDepositArtifact(
				Objects.toString(moboId, null), Objects.toString(this.clientState.getWorkgroup(), null), Objects.toString(indSetId, null), depositCopyNumber));
	}
	
	public void setMailingArtifactRemoteService(MailingArtifactRemoteService mailingArtifactRemoteService) {
		this.mailingArtifactRemoteService = mailingArtifactRemoteService;
	}
}
