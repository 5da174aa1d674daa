package app.scheduler;

import androidx.work.Logger;
import androidx.work.t_2;

import app.adapters.CallbackAdapter;

import java.util.HashMap;

/**
 * Holds the scheduler, clock and logger given at construction, plus a runnable map that starts
 * empty.
 */
public final class DelayedWorkTracker {
    public static final String TAG;
    public final Scheduler mScheduler;
    public final CallbackAdapter mClock;
    public final t_2 mLogger;
    public final HashMap mRunnables;

    static {
        // Computed once when the class loads.
        TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    }

    public DelayedWorkTracker(Scheduler scheduler, CallbackAdapter clock, t_2 Logger) {
        this.mScheduler = scheduler;
        this.mClock = clock;
        this.mLogger = Logger;
        this.mRunnables = new HashMap();
    }
}
