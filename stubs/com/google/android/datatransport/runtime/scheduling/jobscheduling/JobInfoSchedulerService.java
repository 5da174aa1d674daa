// Stand-in for Firebase datatransport's JobInfoSchedulerService, only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
}
