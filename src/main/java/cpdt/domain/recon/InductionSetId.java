/*
 * Induction set id, carried by MailingPreview and InductionSetHeader.
 */
package cpdt.domain.recon;

import cpdt.domain.common.StringValue;

public class InductionSetId extends StringValue {
	public InductionSetId(String value) {
		super(value);
	}
}
