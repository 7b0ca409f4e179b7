/*
 * Workgroup id held in ClientState; its equality and hash come from the text.
 */
package cpdt.domain.common;

public class WorkgroupId extends StringValue {
	public WorkgroupId(String value) {
		super(value);
	}
}
