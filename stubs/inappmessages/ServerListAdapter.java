// Stand-in for the OneSignal SDK's IInAppMessagesManager (obfuscated, misleading name), only as returned by messaging/MessagingClient.java; no logic runs here.
package inappmessages;

public interface ServerListAdapter {
}
