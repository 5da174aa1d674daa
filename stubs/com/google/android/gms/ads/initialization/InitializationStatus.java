// Stand-in for the Google Mobile Ads SDK interface
// com.google.android.gms.ads.initialization.InitializationStatus, for running under Robolectric
// without the SDK.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** The outcome of MobileAds.initialize. Here no mediation adapter is present: the map is empty. */
public interface InitializationStatus {

    Map<String, AdapterStatus> getAdapterStatusMap();
}
