/*
 * Immutable qualifier text of a mailing product, such as the tests' ADMAIL.
 */
package cpdt.domain.mailing.product;

public class MailingProductQualifier {
	private final String qualifier;

	public MailingProductQualifier(String qualifier) {
		this.qualifier = qualifier;
	}

	public String getQualifier() {
		return qualifier;
	}
}
