package cpdt.domain.dr;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public enum DeliveryRequestStatus {
	NEW, PRICED, DEPOSITED;

	/** The states in which a mailing preview may be made. */
	public static final Set<DeliveryRequestStatus> MAILING_PREVIEWABLE_STATUS = Collections.unmodifiableSet(EnumSet.of(NEW, PRICED));
}
