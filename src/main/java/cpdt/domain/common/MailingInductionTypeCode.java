/*
 * Induction type code, a plain text value compared by class and text.
 */
package cpdt.domain.common;

public class MailingInductionTypeCode extends StringValue {
	public MailingInductionTypeCode(String value) {
		super(value);
	}
}
