// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdSize,
// for running under Robolectric without the SDK.
package com.google.android.gms.ads;

import android.content.Context;

/** The size of a banner. The placeholder banner fills its width and takes this height. */
public final class AdSize {

    /** Height in dp. */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }

    /** An anchored adaptive banner of the given width (dp); here always 50 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(50);
    }

    /** An inline adaptive banner of the given width (dp); here always 250 dp high. */
    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(250);
    }
}
