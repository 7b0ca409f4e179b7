/*
 * Keeps listeners in a list and calls each one in turn, on the caller's thread, for every
 * notification.
 */
package cpdt.client.notification.impl;

import cpdt.client.notification.ClientNotification;
import cpdt.client.notification.NotificationService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class NotificationServiceImpl implements NotificationService {
	/**
	 * Copy-on-write lets listeners be added during a delivery; each loop walks a snapshot, so a
	 * listener added mid-loop first hears the next notification.
	 */
	private final List<Consumer<ClientNotification>> listeners = new CopyOnWriteArrayList<>();

	@Override
	public void addListener(Consumer<ClientNotification> listener) {
		listeners.add(listener);
	}

	@Override
	public void notifyListeners(ClientNotification notification) {
		for (Consumer<ClientNotification> listener : listeners) {
			listener.accept(notification);
		}
	}
}
