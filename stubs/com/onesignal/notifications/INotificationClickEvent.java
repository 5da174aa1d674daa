// Stand-in for the OneSignal SDK's notification click event type.
package com.onesignal.notifications;

public interface INotificationClickEvent {
    INotification getNotification();
}
