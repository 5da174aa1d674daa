/*
 * Starts a service in the foreground with an explicit service type. A
 * ForegroundServiceStartNotAllowedException is not rethrown, and that exception type needs API 31
 * or higher.
 */
package foreground;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import work.SystemForegroundService;
import androidx.work.s_2;

public abstract class ForegroundCompat {

    public static void startForegroundCompat(Service svc, int id, Notification
            notification, int foregroundServiceType) {
        try {
            svc.startForeground(id, notification, foregroundServiceType);
        } catch (ForegroundServiceStartNotAllowedException e) {
            s_2 logger = s_2.d();
            String tag = SystemForegroundService.f;
            // A warning is logged only when the logger's level a is at most Log.WARN.
            if (logger.a <= Log.WARN) {
                Log.w(tag, "Unable to start foreground service", e);
            }
        }
    }
}
