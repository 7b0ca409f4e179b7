/*
 * Contract for types that can give one description string.
 */
package cpdt.domain.util;

public interface InternationalizedDescriptionInterface {
	String getDescription();
}
