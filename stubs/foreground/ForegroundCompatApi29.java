// Stand-in for WorkManager's SystemForegroundService.Api29Impl (package-private), only as called by foreground/ServiceStarter.java (kind 0).
package foreground;

import android.app.Notification;
import android.app.Service;

public final class ForegroundCompatApi29 {
    private ForegroundCompatApi29() {
    }

    public static void startForegroundCompat(Service service, int id, Notification notification, int foregroundServiceType) {
        // Ignores the argument; the library uses it to cancel the call when this future is
        // cancelled.
        service.startForeground(id, notification, foregroundServiceType);
    }
}
