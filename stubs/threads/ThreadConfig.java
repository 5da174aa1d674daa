// Stand-in for firebase-common's custom thread factory (obfuscated name), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package threads;

import android.os.StrictMode;

public class ThreadConfig {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
