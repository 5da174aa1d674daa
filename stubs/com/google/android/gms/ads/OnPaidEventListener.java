// Stand-in for the Google Mobile Ads SDK interface com.google.android.gms.ads.OnPaidEventListener,
// for running under Robolectric without the SDK.
package com.google.android.gms.ads;

/** Told the revenue of an ad after its impression. */
public interface OnPaidEventListener {

    void onPaidEvent(AdValue adValue);
}
