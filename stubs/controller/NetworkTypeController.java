// Stand-in for one of WorkManager's network constraint controllers (obfuscated name), only as built by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package controller;

import tracker.ConstraintTracker;

public class NetworkTypeController extends ConstraintController {
    public NetworkTypeController(ConstraintTracker tracker) {
    }
}
