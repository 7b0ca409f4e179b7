/*
 * Prep type code, held as text and compared by class and value.
 */
package cpdt.domain.common;

public class PrepTypeCode extends StringValue {
	public PrepTypeCode(String value) {
		super(value);
	}
}
