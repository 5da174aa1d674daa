// Stand-in for the OneSignal SDK's notifications manager type, only as returned by messaging/MessagingClient.java; no logic runs here.
package com.onesignal.notifications;

public interface INotificationsManager {
}
