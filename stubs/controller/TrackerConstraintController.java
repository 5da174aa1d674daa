// Stand-in for WorkManager's battery, storage and network constraint controllers (R8-merged, the int is the kind; obfuscated name), only as built by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package controller;

import tracker.ConstraintTracker;

public class TrackerConstraintController extends ConstraintController {
    public TrackerConstraintController(ConstraintTracker tracker, int kind) {
    }

    public TrackerConstraintController(ConstraintTracker tracker) {
    }
}
