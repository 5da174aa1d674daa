// Stand-in for the Google Mobile Ads SDK's AdMob adapter class (com.google.ads.mediation.admob.AdMobAdapter), only as the key of a request's network extras (e.g. a collapsible banner); no logic runs here.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public final class AdMobAdapter implements MediationExtrasReceiver {
}
