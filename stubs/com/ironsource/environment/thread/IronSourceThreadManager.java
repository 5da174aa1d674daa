// Stand-in for the IronSource SDK's IronSourceThreadManager (obfuscated static b), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public class IronSourceThreadManager {
    public static void b(Runnable runnable, CountDownLatch latch) {
    }
}
