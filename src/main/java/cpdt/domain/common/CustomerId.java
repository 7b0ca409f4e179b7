/*
 * Customer id; it equals another CustomerId only when the texts match.
 */
package cpdt.domain.common;

public class CustomerId extends StringValue {
	public CustomerId(String value) {
		super(value);
	}
}
