/*
 * Pairs a notification category with the client exception it reports; both are set once in the
 * constructor and handed to listeners.
 */
package cpdt.client.notification;

import cpdt.client.exception.ClientCommonException;

public class ClientNotification {
	private final NotificationCategory category;
	private final ClientCommonException exception;

	public ClientNotification(NotificationCategory category, ClientCommonException exception) {
		this.category = category;
		this.exception = exception;
	}

	public NotificationCategory getCategory() {
		return category;
	}

	public ClientCommonException getException() {
		return exception;
	}
}
