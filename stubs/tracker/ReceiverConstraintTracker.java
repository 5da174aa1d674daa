// Stand-in for WorkManager's BroadcastReceiverConstraintTracker (obfuscated name), only as used by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package tracker;

public class ReceiverConstraintTracker extends ConstraintTracker {
}
