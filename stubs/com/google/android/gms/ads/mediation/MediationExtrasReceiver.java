// Stand-in for the Google Mobile Ads SDK interface com.google.android.gms.ads.mediation.MediationExtrasReceiver (an adapter that takes network extras), as AdRequest.Builder.addNetworkExtrasBundle names it.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
