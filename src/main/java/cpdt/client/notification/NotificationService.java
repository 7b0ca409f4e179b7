package cpdt.client.notification;

import java.util.function.Consumer;

/**
 * Passes notifications of background work on to the listeners that registered for them.
 */
public interface NotificationService {
	void addListener(Consumer<ClientNotification> listener);

	void notifyListeners(ClientNotification notification);
}
