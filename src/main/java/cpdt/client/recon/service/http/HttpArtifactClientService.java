/*
 * Fetches an induction set's stored artifact as text from the server and parses it into a Source.
 * For a reprint, it hands that Source to the injected renderer.
 */
package cpdt.client.recon.service.http;

import cpdt.artifact.rendering.ArtifactRenderer;
import cpdt.client.recon.service.ArtifactClientService;
import cpdt.client.remote.HttpDao;
import cpdt.domain.recon.InductionSetId;
import cpdt.util.xml.XmlTransformUtils;

import java.util.Objects;

import javax.xml.transform.Source;

public class HttpArtifactClientService extends HttpDao<Object> implements ArtifactClientService {
	private ArtifactRemoteService artifactRemoteService;
	private ArtifactRenderer artifactRenderer;

	@Override
	public Source getReprintArtifactSource(InductionSetId indSetId) {
		// Workgroup and id go as text, or null when missing.
		return XmlTransformUtils.stringToSource(artifactRemoteService.getReprintArtifact(
				Objects.toString(clientState.getWorkgroup(), null), Objects.toString(indSetId, null)));
	}

	@Override
	public void reprintArtifact(InductionSetId indSetId) {
		// Each reprint fetches again; a failure in the fetch or the parse surfaces before the
		// renderer is called.
		artifactRenderer.render(getReprintArtifactSource(indSetId));
	}

	public void setArtifactRemoteService(ArtifactRemoteService artifactRemoteService) {
		this.artifactRemoteService = artifactRemoteService;
	}

	public void setArtifactRenderer(ArtifactRenderer artifactRenderer) {
		this.artifactRenderer = artifactRenderer;
	}
}
