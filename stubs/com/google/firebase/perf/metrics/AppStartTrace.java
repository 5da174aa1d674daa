// Stand-in for Firebase Performance's AppStartTrace (obfuscated members: b = its transport, b.c = log), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package com.google.firebase.perf.metrics;

import metrics.ApplicationProcessState;
import metrics.PerfMetric;

public class AppStartTrace {
    public Transport b;

    public static class Transport {
        public void c(PerfMetric metric, ApplicationProcessState state) {
        }
    }
}
