package cpdt.domain.common;

import java.io.Serializable;
import java.util.Objects;

/**
 * Base of the id and code values: one String, equal by class and value. toString gives the String
 * back, which is the form the DAOs put into request paths.
 */
public abstract class StringValue implements Serializable {
	private final String value;

	protected StringValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}

	@Override
	public boolean equals(Object obj) {
		return obj != null && obj.getClass() == getClass() && Objects.equals(value, ((StringValue) obj).value);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(value);
	}
}
