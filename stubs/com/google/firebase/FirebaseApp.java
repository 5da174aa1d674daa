// Stand-in for the Firebase SDK class com.google.firebase.FirebaseApp, for running under
// Robolectric without the SDK. It only records the application context that the other Firebase
// stand-ins (remote config) need. Call FirebaseApp.initializeApp(context) once at start-up (the
// real SDK does this itself through a content provider; this stand-in does not).
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Records the application context and returns the default app. Calling it again with the same
     * application returns the same app; a different application (a new Robolectric test) replaces
     * it, so state kept per app starts afresh.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.applicationContext != appContext) {
            instance = new FirebaseApp(appContext);
        }
        return instance;
    }

    /** The default app; throws if initializeApp has not been called in this process. */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException(
                    "Default FirebaseApp is not initialized in this process. "
                            + "Call FirebaseApp.initializeApp(Context) first.");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
