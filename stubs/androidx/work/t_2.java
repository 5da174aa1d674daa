// Stand-in for WorkManager's Clock (newer than the served work-runtime 2.7.1; obfuscated name), only as held by app/scheduler/DelayedWorkTracker.java; no logic runs here.
package androidx.work;

public interface t_2 {
}
