// Stand-in for WorkManager's SystemForegroundService with its private members (f = TAG, e = mNotificationManager), only as read by foreground/ForegroundCompat.java and app/ui/sheet/DeferredAction.java (kind 2); no logic runs here.
package work;

import android.app.NotificationManager;

public class SystemForegroundService {
    public static String f = "WM-SystemFgService";

    public NotificationManager e;
}
