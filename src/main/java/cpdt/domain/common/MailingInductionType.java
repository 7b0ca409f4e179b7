/*
 * Immutable code and description of one induction type; a lookup by code returns this, and the
 * tests read its description from it.
 */
package cpdt.domain.common;

public class MailingInductionType {
	private final MailingInductionTypeCode code;
	private final String description;

	public MailingInductionType(MailingInductionTypeCode code, String description) {
		this.code = code;
		this.description = description;
	}

	public MailingInductionTypeCode getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
}
