// Stand-in for Firebase Messaging's RemoteMessage (Firebase Messaging is not in the build), only as built by app/dispatch/MultiParcelCreator.kt (else kind); no logic runs here.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    /**
     * Drops the bundle; the real RemoteMessage keeps it as its message data.
     */
    public RemoteMessage(Bundle bundle) {
    }
}
