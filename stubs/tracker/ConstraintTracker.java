// Stand-in for WorkManager's ConstraintTracker as a merged copy uses it (obfuscated name), only as used by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package tracker;

public class ConstraintTracker {
    public Object currentState() {
        return null;
    }
}
