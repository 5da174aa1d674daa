// Stand-in for Google's UMP consent SDK class com.google.android.ump.ConsentDebugSettings,
// for running under Robolectric without the SDK.
package com.google.android.ump;

import android.content.Context;

/** Debug settings of a consent request; they change nothing here. */
public final class ConsentDebugSettings {

    private ConsentDebugSettings() {
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
