// Stand-in for Google's UMP consent SDK class com.google.android.ump.ConsentRequestParameters,
// for running under Robolectric without the SDK.
package com.google.android.ump;

/** Parameters of a consent info update; they change nothing here. */
public final class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static final class Builder {

        public Builder() {
        }

        /**
         * The debug settings are dropped here, while the real builder keeps them for the request.
         */
        public Builder setConsentDebugSettings(ConsentDebugSettings debugSettings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
