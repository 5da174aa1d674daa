// Stand-in for WorkManager's WorkConstraintsTracker (its private TAG; obfuscated name), only as read by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package constraints;

public final class ConstraintsTracker {
    public static final String TAG = "WM-WorkConstraintsTrack";

    private ConstraintsTracker() {
    }
}
