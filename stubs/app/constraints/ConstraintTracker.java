// Stand-in for WorkManager's BroadcastReceiverConstraintTracker (R8-merged: kind 0 battery charging, 1 battery not low, else storage not low; setState = ConstraintTracker.setState), only as called by app/vpn/ConnectionEventReceiver.kt (type 2); no logic runs here.
package app.constraints;

public class ConstraintTracker {
    public int kind;

    /**
     * Stores nothing and tells no listener; WorkManager's tracker notifies its listeners when the
     * state changes.
     */
    public void setState(Boolean state) {
    }
}
