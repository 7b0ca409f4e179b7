package cpdt.domain.idgenerator;

import java.util.UUID;

/**
 * Hands out ids that are unique across calls and runs.
 */
public class IDGenerator {
	public String getNewId() {
		return UUID.randomUUID().toString();
	}
}
