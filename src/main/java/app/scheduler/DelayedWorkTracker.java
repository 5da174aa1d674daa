/*
 * Holds a work scheduler, a RunnableScheduler and a t_2 logger, all fixed at construction, plus a
 * raw HashMap that starts empty; no behavior is defined on them here.
 */
package app.scheduler;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.Scheduler;
import androidx.work.t_2;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG;
    public final Scheduler mScheduler;
    public final RunnableScheduler mClock;
    public final t_2 mLogger;
    public final HashMap mRunnables;

    static {
        // Built once, when the class loads.
        TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    }

    public DelayedWorkTracker(Scheduler scheduler, RunnableScheduler clock, t_2 logger) {
        this.mScheduler = scheduler;
        this.mClock = clock;
        this.mLogger = logger;
        this.mRunnables = new HashMap();
    }
}
