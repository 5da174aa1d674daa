// Stand-in for WorkManager's ConstraintController as a merged copy uses it (obfuscated name), only as used by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package controller;

import androidx.work.impl.model.WorkSpec;

import tracker.ConstraintTracker;

public abstract class ConstraintController {
    public ConstraintTracker tracker;

    public boolean hasConstraint(WorkSpec spec) {
        return false;
    }

    public boolean isConstrained(Object value) {
        return false;
    }
}
