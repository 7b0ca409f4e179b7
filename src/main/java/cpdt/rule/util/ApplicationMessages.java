/*
 * Holds shared Message constants; the private constructor stops the class from being instantiated.
 */
package cpdt.rule.util;

import cpdt.domain.common.Message;

public final class ApplicationMessages {
	public static final Message WRONG_STATE_FOR_PREVIEW = new Message("WRONG_STATE_FOR_PREVIEW",
			"The delivery request is not in a state that can be previewed");

	private ApplicationMessages() {
	}
}
