// Stand-in for WorkManager's BatteryNotLowTracker (its private TAG, as work-runtime 2.7.1 builds it), only as called by app/vpn/ConnectionEventReceiver.kt (type 2); no logic runs here.
package app.constraints;

public final class BatteryNotLowTracker {
    public static final String TAG = "WM-BatteryNotLowTracker";

    private BatteryNotLowTracker() {
    }
}
