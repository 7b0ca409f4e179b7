/*
 * Renders a delivery request's distribution report by fetching its artifact Source from the DAO
 * and passing it to the ArtifactRenderer. A printer configuration failure is not thrown to the
 * caller. Instead it is published through the NotificationService under the DRPRINT category,
 * carrying the printer name. Runtime failures from the DAO or the renderer propagate unchanged.
 */
package cpdt.client.mailing.dr.service.impl;

import cpdt.artifact.print.PrintConfigException;
import cpdt.artifact.rendering.ArtifactRenderer;
import cpdt.client.exception.ClientCommonException;
import cpdt.client.exception.ClientCommonExceptionId;
import cpdt.client.mailing.dr.dao.DeliveryRequestDistributionArtifactDao;
import cpdt.client.mailing.dr.service.MailingDeliveryRequestArtifactService;
import cpdt.client.notification.ClientNotification;
import cpdt.client.notification.NotificationCategory;
import cpdt.client.notification.NotificationService;
import cpdt.domain.common.DeliveryRequestId;

import javax.xml.transform.Source;

public class MailingDeliveryRequestArtifactServiceImpl implements MailingDeliveryRequestArtifactService {

	private DeliveryRequestDistributionArtifactDao drDistributionArtifactDao;
	private ArtifactRenderer artifactRenderer;
	private NotificationService notificationService;

	public void setDeliveryRequestDistributionArtifactDao(
			DeliveryRequestDistributionArtifactDao drDistributionArtifactDao) {
		this.drDistributionArtifactDao = drDistributionArtifactDao;
	}

	public void setArtifactRenderer(ArtifactRenderer artifactRenderer) {
		this.artifactRenderer = artifactRenderer;
	}

	@Override
	public void renderDistributionReport(DeliveryRequestId id, boolean detailed) {
		// The fetch happens outside the try, so its failures are never turned into print
		// notifications.
		Source source = drDistributionArtifactDao.getSource(id, detailed);
		try {
			artifactRenderer.render(source);
		} catch (PrintConfigException pce) {
			// The method then returns normally, so callers learn of the printer error only through
			// registered listeners.
			notificationService.notifyListeners(new ClientNotification(NotificationCategory.DRPRINT, new ClientCommonException(ClientCommonExceptionId.PRINTER_CONFIG_ERROR,
 new Object[] {pce.getPrinterName()})));
		}

	}

	public void setNotificationService(NotificationService notificationService) {
		this.notificationService = notificationService;
	}

}
