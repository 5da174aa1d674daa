// Stand-in for Firebase Performance's Timer (Firebase Performance is not in the build; its (epoch, uptime) constructor), only as built by app/dispatch/MultiParcelCreator.kt (kind 3); no logic runs here.
package com.google.firebase.perf.util;

public class Timer {
    public Timer(long epochMicros, long elapsedRealtimeMicros) {
    }
}
