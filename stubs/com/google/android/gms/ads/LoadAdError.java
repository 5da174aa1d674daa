// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.LoadAdError,
// for running under Robolectric without the SDK.
package com.google.android.gms.ads;

/** The error a failed ad load reports (here only when MobileAds.failLoadsForTest is set). */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
