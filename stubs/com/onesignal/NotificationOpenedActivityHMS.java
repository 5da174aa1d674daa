// Stand-in for the OneSignal SDK's NotificationOpenedActivityHMS (the activity a tapped Huawei HMS notification opens), only as messaging/HmsNotificationOpenHandler.kt names it; there is no HMS here and nothing starts it.
package com.onesignal;

import android.app.Activity;

public class NotificationOpenedActivityHMS extends Activity {
}
