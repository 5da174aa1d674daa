// Stand-in for WorkManager's StorageNotLowTracker (its private TAG, as work-runtime 2.7.1 builds it), only as called by app/vpn/ConnectionEventReceiver.kt (type 2); no logic runs here.
package app.constraints;

public final class StorageNotLowTracker {
    public static final String TAG = "WM-StorageNotLowTracker";

    private StorageNotLowTracker() {
    }
}
