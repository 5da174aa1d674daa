// Stand-in for the Google Mobile Ads SDK interface
// com.google.android.gms.ads.initialization.AdapterStatus, for running under Robolectric without
// the SDK.
package com.google.android.gms.ads.initialization;

/** The state of one mediation adapter; only the value type of InitializationStatus's map here. */
public interface AdapterStatus {
}
