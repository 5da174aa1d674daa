// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdRequest,
// for running under Robolectric without the SDK.
package com.google.android.gms.ads;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

import java.util.HashMap;
import java.util.Map;

/** An ad request; it carries no targeting here, only the network extras it was given. */
public final class AdRequest {

    private final Map<Class<? extends MediationExtrasReceiver>, Bundle> networkExtras;

    private AdRequest(Map<Class<? extends MediationExtrasReceiver>, Bundle> networkExtras) {
        this.networkExtras = networkExtras;
    }

    /** The extras given for an adapter (e.g. AdMobAdapter's "collapsible"), or null. */
    public Bundle getNetworkExtrasBundle(Class<? extends MediationExtrasReceiver> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public static final class Builder {

        private final Map<Class<? extends MediationExtrasReceiver>, Bundle> networkExtras = new HashMap<>();

        public Builder() {
        }

        public Builder addNetworkExtrasBundle(Class<? extends MediationExtrasReceiver> adapterClass, Bundle networkExtras) {
            this.networkExtras.put(adapterClass, networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new HashMap<>(networkExtras));
        }
    }
}
