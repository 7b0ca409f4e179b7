/*
 * Size class code held as text; two instances with equal text are equal.
 */
package cpdt.domain.common;

public class SizeClassCode extends StringValue {
	public SizeClassCode(String value) {
		super(value);
	}
}
