/*
 * Prepares a distribution plan export. It opens the target file for writing, then wires the
 * writer, the delivery request id, the artifact DAO and the stylesheet source into a
 * DistributionPlanExporterTask. The task is returned without being called. From then on the task
 * owns the writer and closes it when it runs.
 */
package cpdt.client.mailing.dr.service.impl;

import cpdt.client.exception.ClientCommonException;
import cpdt.client.exception.ClientCommonExceptionId;
import cpdt.client.mailing.dr.dao.DeliveryRequestDistributionArtifactDao;
import cpdt.client.mailing.dr.service.DistributionPlanExporter;
import cpdt.client.state.ClientState;
import cpdt.client.task.Task;
import cpdt.client.task.TaskResult;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.util.xml.StylesheetSource;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class DistributionPlanExporterImpl implements DistributionPlanExporter {
	
	private ClientState clientState;
	private DeliveryRequestDistributionArtifactDao distributionPlanExporterDao;
	private StylesheetSource stylesheetSource;

	@Override
	public Task<TaskResult> exportDistributionPlan(File file, DeliveryRequestId deliveryRequestId) throws ClientCommonException {
		try {
			// Opening the writer here creates or truncates the file at once, in the caller's
			// thread, using the platform default charset, so file access errors appear before any
			// task is returned.
			FileWriter stream = new FileWriter(file);
			DistributionPlanExporterTask distributionPlanExporterTask = new DistributionPlanExporterTask(clientState);
			distributionPlanExporterTask.setStream(stream);
			distributionPlanExporterTask.setDeliveryRequestId(deliveryRequestId);
			distributionPlanExporterTask.setDistributionPlanExporterDao(distributionPlanExporterDao);
			distributionPlanExporterTask.setStylesheetSource(stylesheetSource);
			return distributionPlanExporterTask;
			
		} catch (IOException io) {
			// Only a failure to open the file reaches this catch, and the error carries the file's
			// absolute path.
			throw new ClientCommonException(ClientCommonExceptionId.FILE_ACCESS_ERROR, new Object[]{file.getAbsolutePath()});
		}
	}

	public void setClientState(ClientState clientState) {
		this.clientState = clientState;
	}

	public void setDistributionPlanExporterDao(
			DeliveryRequestDistributionArtifactDao distributionPlanExporterDao) {
		this.distributionPlanExporterDao = distributionPlanExporterDao;
	}

	public void setStylesheetSource(StylesheetSource stylesheetSource) {
		this.stylesheetSource = stylesheetSource;
	}

}
