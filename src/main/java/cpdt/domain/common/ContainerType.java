/*
 * Immutable pair of a container type code and its description, both fixed in the constructor;
 * neither is checked for null.
 */
package cpdt.domain.common;

public class ContainerType {
	private final ContainerTypeCode code;
	private final String description;

	public ContainerType(ContainerTypeCode code, String description) {
		this.code = code;
		this.description = description;
	}

	public ContainerTypeCode getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
}
