/*
 * Task outcome names; SUCCESSFUL is the only value defined.
 */
package cpdt.client.task;

public enum TaskStatus {
	SUCCESSFUL
}
