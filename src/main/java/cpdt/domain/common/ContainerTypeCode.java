/*
 * Container type code; the shared MONO and SKID constants equal any new code built from the same
 * text.
 */
package cpdt.domain.common;

public class ContainerTypeCode extends StringValue {
	public static final ContainerTypeCode MONO = new ContainerTypeCode("MONO");
	public static final ContainerTypeCode SKID = new ContainerTypeCode("SKID");

	public ContainerTypeCode(String code) {
		super(code);
	}
}
