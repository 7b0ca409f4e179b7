/*
 * Task that fetches the detailed distribution artifact for one delivery request and transforms it
 * through an XSLT template into CSV written to a supplied FileWriter. All four setters must be
 * called before call(), and DistributionPlanExporterImpl does this. call() owns the writer: it
 * closes it when the fetch throws a runtime exception, and in a finally block around the
 * transform.
 */
package cpdt.client.mailing.dr.service.impl;

import cpdt.client.exception.ClientCommonException;
import cpdt.client.exception.ClientCommonExceptionId;
import cpdt.client.mailing.dr.dao.DeliveryRequestDistributionArtifactDao;
import cpdt.client.state.ClientState;
import cpdt.client.task.SimpleThreadedTask;
import cpdt.client.task.TaskResult;
import cpdt.client.task.TaskStatus;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.util.xml.StylesheetSource;

import java.io.FileWriter;
import java.io.IOException;

import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DistributionPlanExporterTask extends SimpleThreadedTask<TaskResult> {

	/** The name of the XSLT template used to export the DPR CSV file */
	private final String CSV_DISTRO_PLAN_TEMPLATE = "CTN_UADP_DM_PP_CSV";

	private final Logger logger = LoggerFactory.getLogger(getClass());

	private DeliveryRequestDistributionArtifactDao distributionPlanExporterDao;
	private StylesheetSource stylesheetSource;
	private FileWriter stream;
	private DeliveryRequestId deliveryRequestId;

	public DistributionPlanExporterTask(ClientState clientState) {
		super(clientState);
	}
	@Override
	public TaskResult call() throws ClientCommonException {
		TaskResult taskResult = new TaskResult();

		Source response;
		try {
			response = distributionPlanExporterDao.getSource(deliveryRequestId, true);
		} catch (RuntimeException e) {
			// the fetch failed: still release the writer this task owns
			IOUtils.closeQuietly(stream);
			throw e;
		}

		try {
			// Any failure while getting the transformer or transforming is reported as
			// FILE_ACCESS_ERROR, with the original exception as the cause.
			Transformer transformer = stylesheetSource.getTransformer(CSV_DISTRO_PLAN_TEMPLATE);

			logger.debug("writing CSV Distribution Plan to file.");
			transformer.transform(response, new StreamResult(stream));

			// The status is set only after the whole transform has been written into the stream,
			// which is not yet flushed at this point.
			taskResult.setStatus(TaskStatus.SUCCESSFUL.toString());

		} catch (Exception e) {
			throw new ClientCommonException(
					ClientCommonExceptionId.FILE_ACCESS_ERROR, e, new Object[] {});
		} finally {
			try {
				// Flushing before closing makes buffered CSV text reach the file; a failure here
				// is reported as FILE_ACCESS_ERROR without a cause.
				stream.flush();
				stream.close();
			} catch (IOException e) {
				throw new ClientCommonException(ClientCommonExceptionId.FILE_ACCESS_ERROR);
			}
		}
		return taskResult;
	}
	public void setStream(FileWriter stream) {
		this.stream = stream;
	}
	public void setDeliveryRequestId(DeliveryRequestId deliveryRequestId) {
		this.deliveryRequestId = deliveryRequestId;
	}
	public void setDistributionPlanExporterDao(
			DeliveryRequestDistributionArtifactDao distributionPlanExporterDao) {
		this.distributionPlanExporterDao = distributionPlanExporterDao;
	}
	public void setStylesheetSource(StylesheetSource stylesheetSource) {
		this.stylesheetSource = stylesheetSource;
	}


}
