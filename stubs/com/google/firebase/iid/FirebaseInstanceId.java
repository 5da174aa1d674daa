// Stand-in for Firebase Instance ID's FirebaseInstanceId (c = enqueueTaskWithDelaySeconds(SyncTask, delay)), only as called by app/vpn/ConnectionEventReceiver.kt (type 4); no logic runs here.
package com.google.firebase.iid;

import app.context.ContextHolder;

public final class FirebaseInstanceId {
    private FirebaseInstanceId() {
    }

    public static void c(ContextHolder task, long delaySeconds) {
    }
}
