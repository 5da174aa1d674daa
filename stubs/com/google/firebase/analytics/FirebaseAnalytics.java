// Stand-in for the Firebase Analytics SDK class com.google.firebase.analytics.FirebaseAnalytics,
// for running under Robolectric without the SDK. Events are not sent anywhere: each one is written
// to Logcat (tag "FirebaseAnalytics") and kept in a per-process list that tests can read.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final List<LoggedEvent> loggedEvents = new ArrayList<>();
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Logs an event: name and a copy of its parameters (null when none were given). */
    public void logEvent(String name, Bundle params) {
        // Every name is kept as given; the real SDK drops events whose names break its rules, such
        // as reserved prefixes.
        Bundle copy = params == null ? null : new Bundle(params);
        synchronized (loggedEvents) {
            loggedEvents.add(new LoggedEvent(name, copy));
        }
        Log.d(TAG, "Logging event: " + name + (copy == null ? "" : " " + copy));
    }

    /** For tests: the events logged in this process so far, oldest first. */
    public static List<LoggedEvent> getLoggedEventsForTest() {
        synchronized (loggedEvents) {
            return new ArrayList<>(loggedEvents);
        }
    }

    /** For tests: forgets the events logged so far, so a test sees only its own. */
    public static void clearLoggedEventsForTest() {
        synchronized (loggedEvents) {
            loggedEvents.clear();
        }
    }

    /** One logged event, as kept for tests. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return params == null ? name : name + " " + params;
        }
    }
}
