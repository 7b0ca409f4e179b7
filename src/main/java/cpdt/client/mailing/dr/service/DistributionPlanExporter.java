/*
 * Defines how to build a task that writes a delivery request's distribution plan to a file.
 */
package cpdt.client.mailing.dr.service;

import cpdt.client.exception.ClientCommonException;
import cpdt.client.task.Task;
import cpdt.client.task.TaskResult;
import cpdt.domain.common.DeliveryRequestId;

import java.io.File;

public interface DistributionPlanExporter {
	
	public Task<TaskResult> exportDistributionPlan(File file, DeliveryRequestId id)
	throws ClientCommonException;

}
