// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.nativead.MediaView,
// for running under Robolectric without the SDK.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The media area of a native ad; NativeAdView.setNativeAd gives it a grey background. */
public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
