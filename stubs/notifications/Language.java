// Stand-in for the OneSignal SDK's INotificationsManager (obfuscated, misleading name), only as returned by messaging/MessagingClient.java; no logic runs here.
package notifications;

public interface Language {
}
