// Stand-in for the OneSignal SDK's notification type: the data the message carries.
package com.onesignal.notifications;

import org.json.JSONObject;

public interface INotification {
    JSONObject getAdditionalData();
}
