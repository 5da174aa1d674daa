// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdRequest,
// for running under Robolectric without the SDK.
package com.google.android.gms.ads;

/** An ad request; it carries no targeting here. */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
