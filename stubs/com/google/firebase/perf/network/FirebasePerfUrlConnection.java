// Stand-in for the Firebase Performance SDK class com.google.firebase.perf.network.FirebasePerfUrlConnection, only as called by app/billing/BillingHelper.kt: the connection is returned as it is, not measured.
package com.google.firebase.perf.network;

import java.io.IOException;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
