// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.ResponseInfo,
// for running under Robolectric without the SDK.
package com.google.android.gms.ads;

import java.util.UUID;

/** Which network served an ad, and the id of the response. Here always AdMob itself. */
public final class ResponseInfo {

    private final String responseId = UUID.randomUUID().toString();

    /** Built by the stand-in ads for each loaded ad. */
    public ResponseInfo() {
    }

    /**
     * Fixed here, while the real SDK names the adapter that served the ad.
     */
    public String getMediationAdapterClassName() {
        return "com.google.ads.mediation.admob.AdMobAdapter";
    }

    public String getResponseId() {
        return responseId;
    }
}
