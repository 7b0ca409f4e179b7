/*
 * Product id; it equals another ProductId only when the texts match.
 */
package cpdt.domain.common;

public class ProductId extends StringValue {
	public ProductId(String value) {
		super(value);
	}
}
