/*
 * Categories a ClientNotification can carry; DRPRINT is the only one.
 */
package cpdt.client.notification;

public enum NotificationCategory {
	DRPRINT
}
