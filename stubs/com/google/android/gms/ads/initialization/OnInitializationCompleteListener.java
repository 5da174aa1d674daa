// Stand-in for the Google Mobile Ads SDK interface
// com.google.android.gms.ads.initialization.OnInitializationCompleteListener, for running under
// Robolectric without the SDK.
package com.google.android.gms.ads.initialization;

/** Told when MobileAds.initialize has finished. */
public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
