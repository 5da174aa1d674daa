// Stand-in for the OneSignal SDK's in-app messages manager type, only as returned by messaging/MessagingClient.java; no logic runs here.
package com.onesignal.inAppMessages;

public interface IInAppMessagesManager {
}
