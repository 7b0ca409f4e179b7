/*
 * Template id; getInstance builds a new instance on every call.
 */
package cpdt.domain.mailing;

import cpdt.domain.common.StringValue;

public class DrTemplateId extends StringValue {
	public DrTemplateId(String id) {
		super(id);
	}

	public static DrTemplateId getInstance(String id) {
		return new DrTemplateId(id);
	}
}
