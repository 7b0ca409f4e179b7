/*
 * Mutable tally of one task run: a status string, plus total, failed and successful counts. The
 * counts start at zero and the status at null, and the class never checks that the counts add up.
 */
package cpdt.client.task;

public class TaskResult {
	private String status;
	private int totalCount;
	private int failCount;
	private int successCount;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getFailCount() {
		return failCount;
	}

	public void setFailCount(int failCount) {
		this.failCount = failCount;
	}

	public int getSuccessCount() {
		return successCount;
	}

	public void setSuccessCount(int successCount) {
		this.successCount = successCount;
	}
}
