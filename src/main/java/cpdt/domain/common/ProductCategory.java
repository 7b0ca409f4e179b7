/*
 * Category key; the tests use AA and BB to choose the container and induction lists.
 */
package cpdt.domain.common;

public class ProductCategory extends StringValue {
	public ProductCategory(String value) {
		super(value);
	}
}
