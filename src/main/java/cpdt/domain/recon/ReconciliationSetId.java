/*
 * Reconciliation set id, a text value compared by class and content.
 */
package cpdt.domain.recon;

import cpdt.domain.common.StringValue;

public class ReconciliationSetId extends StringValue {
	public ReconciliationSetId(String value) {
		super(value);
	}
}
