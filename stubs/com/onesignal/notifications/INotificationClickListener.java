// Stand-in for the OneSignal SDK's notification click listener type.
package com.onesignal.notifications;

public interface INotificationClickListener {
    void onClick(INotificationClickEvent event);
}
