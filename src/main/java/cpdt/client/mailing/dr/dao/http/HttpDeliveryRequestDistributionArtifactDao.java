/*
 * Fetches a delivery request's distribution artifact from the remote service through an
 * AsyncHelper and returns it as an XML Source. getSource builds a helper bound to the current
 * workgroup from clientState, waits on its Future for the raw text, then parses that text with
 * XmlTransformUtils. The mapper, error decoder, async task service, clientState and
 * makeRuntimeException used here are inherited from the HttpDao superclass.
 */
package cpdt.client.mailing.dr.dao.http;

import cpdt.client.mailing.dr.dao.DeliveryRequestDistributionArtifactDao;
import cpdt.client.remote.HttpDao;
import cpdt.client.remote.async.AsyncHelper;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.common.WorkgroupId;
import cpdt.util.xml.XmlTransformUtils;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import javax.xml.transform.Source;

public class HttpDeliveryRequestDistributionArtifactDao extends
		HttpDao<Object> implements DeliveryRequestDistributionArtifactDao {

	private DeliveryRequestDistributionArtifactRemoteService distributionPlanRemoteService;

	@Override
	public Source getSource(DeliveryRequestId drId, boolean detailed) {
		DistributionPlanAsyncHelper helper = new DistributionPlanAsyncHelper(clientState.getWorkgroup(), drId, detailed, distributionPlanRemoteService);
		Future<String> f = helper.getFuture();
		try {
			String xmlSource = f.get();
			return XmlTransformUtils.stringToSource(xmlSource);
		} catch (ExecutionException e) {
			// The ExecutionException is unwrapped so that the remote call's own failure is
			// reported; this catch must come before the general one.
			throw makeRuntimeException(e.getCause());
		} catch (Exception e) {
			throw makeRuntimeException(e);
		}
	}

	private class DistributionPlanAsyncHelper extends AsyncHelper<String> {

		private final DeliveryRequestId drId;
		private final boolean detailed;
		private final WorkgroupId workgroup;
		private final DeliveryRequestDistributionArtifactRemoteService distributionPlanRemoteService;

		public DistributionPlanAsyncHelper(WorkgroupId workgroup, DeliveryRequestId drId, boolean detailed,
			DeliveryRequestDistributionArtifactRemoteService distributionPlanRemoteService)
		{
			super(javaXMLMapper, xmlErrorDecoder, asyncTaskMailRemoteService);
			// Response unmarshalling is turned off because exec returns the body as a plain
			// string, which getSource parses afterwards.
			super.setUnmarshallingResponse(false);
			this.workgroup = workgroup;
			this.drId = drId;
			this.detailed = detailed;
			this.distributionPlanRemoteService = distributionPlanRemoteService;
		}

		@Override
		protected String exec() {
			// The workgroup and id are sent as their string forms, or as null when they are
			// absent.
			return distributionPlanRemoteService.get(Objects.toString(workgroup, null), Objects.toString(drId, null), detailed);
		}

	}

	public void setDistributionPlanRemoteService(DeliveryRequestDistributionArtifactRemoteService distributionPlanRemoteService) {
		this.distributionPlanRemoteService = distributionPlanRemoteService;
	}

}
