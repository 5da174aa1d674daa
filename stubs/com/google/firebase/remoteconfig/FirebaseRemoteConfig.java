// Stand-in for the Firebase Remote Config SDK class
// com.google.firebase.remoteconfig.FirebaseRemoteConfig, for running under Robolectric without the
// SDK. There is no server: the values served are the defaults the app sets from its own defaults
// XML (setDefaultsAsync, from the map the app reads out of it), and fetchAndActivate makes those defaults the active values.
// Needs FirebaseApp.initializeApp(Context) to have been called.
package com.google.firebase.remoteconfig;

import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    /** The instance of the default FirebaseApp (a new one when the app was initialized anew). */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp current = FirebaseApp.getInstance();
        if (instance == null || instance.app != current) {
            instance = new FirebaseRemoteConfig(current);
        }
        return instance;
    }

    /** No server to throttle here, so the settings are only logged. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        Log.d(TAG, "Settings: minimum fetch interval "
                + settings.getMinimumFetchIntervalInSeconds() + " s");
        return Tasks.forResult(null);
    }

    /** Sets the defaults (they replace any set before); values are kept as text. */
    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        synchronized (this) {
            defaults.clear();
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Log.d(TAG, "Defaults set: " + values.size() + " entries");
        return Tasks.forResult(null);
    }

    /** No server here: "fetches" nothing and activates the defaults. Completes with true. */
    public Task<Boolean> fetchAndActivate() {
        int count;
        synchronized (this) {
            active.clear();
            active.putAll(defaults);
            count = active.size();
        }
        Log.d(TAG, "Activated " + count + " values (defaults; no server)");
        // Always true here, even when nothing changed; the SDK completes with false when no newer
        // values were activated.
        return Tasks.forResult(Boolean.TRUE);
    }

    public String getString(String key) {
        String value = valueOf(key);
        return value == null ? "" : value;
    }

    /** True for "true", "1", "yes", "on" (any case); false otherwise, and for a missing key. */
    public boolean getBoolean(String key) {
        String value = valueOf(key);
        if (value == null) {
            return false;
        }
        String v = value.trim().toLowerCase(java.util.Locale.ROOT);
        // The SDK also reads "t" and "y" as true; here they give false.
        if (v.equals("true") || v.equals("1") || v.equals("yes") || v.equals("on")) {
            return true;
        }
        if (!(v.equals("false") || v.equals("0") || v.equals("no") || v.equals("off") || v.isEmpty())) {
            Log.w(TAG, "Value \"" + value + "\" of key " + key + " is not a boolean; using false");
        }
        return false;
    }

    /** The value as a long; 0 for a missing key or a value that is not a whole number. */
    public long getLong(String key) {
        String value = valueOf(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            Log.w(TAG, "Value \"" + value + "\" of key " + key + " is not a long; using 0");
            return 0L;
        }
    }

    /** The value as a double; 0 for a missing key or a value that is not a number. */
    public double getDouble(String key) {
        String value = valueOf(key);
        if (value == null) {
            return 0.0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            Log.w(TAG, "Value \"" + value + "\" of key " + key + " is not a double; using 0");
            return 0.0;
        }
    }

    /** The active value, else the default, else null. */
    private synchronized String valueOf(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }
}
