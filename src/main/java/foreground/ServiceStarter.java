/*
 * Holds one deferred call in shared fields: the constructor used sets kind, and run dispatches on
 * it. Kind 0 puts SystemForegroundService in the foreground, choosing the API by platform level.
 * Kind 1 passes a height, a width and a Bundle to the TabCallback inside a TabCallbackStub.
 */
package foreground;

import android.app.Notification;
import android.app.Service;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.work.impl.foreground.SystemForegroundService;

import tabs.TabCallback;
import tabs.TabCallbackStub;

// Kind 0 starts a foreground service; any other kind forwards an activity resize to a callback.
public final class ServiceStarter
        implements Runnable {

    /**
     * The notification is kept in payload, which holds it because Notification is Parcelable.
     */
    public ServiceStarter(SystemForegroundService service, int notificationId, Notification notification, int foregroundServiceType) {
        kind = 0;
        target = service;
        this.notificationId = notificationId;
        payload = notification;
        this.foregroundType = foregroundServiceType;
    }

    /**
     * Kind-1 task reuses the int and payload fields: height is kept in notificationId,
     * width in foregroundType and the bundle in payload.
     */
    public ServiceStarter(TabCallbackStub listener, int height, int width, Bundle payload) {
        kind = 1;
        target = listener;
        this.notificationId = height;
        foregroundType = width;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // API 31 and up goes through ForegroundCompat, which catches the exception added
                // in that level. API 29 and 30 use ForegroundCompatApi29 with the typed call.
                // Below 29 the type is dropped, since startForeground takes no type parameter
                // there.
                int sdkInt = Build.VERSION.SDK_INT;
                Notification notification = (Notification) payload;
                Service service = (SystemForegroundService) target;
                if (sdkInt >= 31) {
                    ForegroundCompat.startForegroundCompat(service, notificationId, notification, foregroundType);
                } else if (sdkInt >= 29) {
                    ForegroundCompatApi29.startForegroundCompat(service, notificationId, notification, foregroundType);
                } else {
                    service.startForeground(notificationId, notification);
                }
                return;
            }
            default: {
                TabCallback callback = ((TabCallbackStub) target).callback;
                Bundle bundle = (Bundle) this.payload;
                // For example, a task built with height 800 and width 600 calls
                // onActivityResized(800, 600, bundle).
                callback.onActivityResized(notificationId, foregroundType, bundle);
                return;
            }
        }
    }

    /**
     * The constructors set 0 or 1, and run treats any value other than 0 as the tab callback case.
     */
    public final int kind;
    public final Object target;
    public final Parcelable payload;
    public final int notificationId;
    public final int foregroundType;
}
