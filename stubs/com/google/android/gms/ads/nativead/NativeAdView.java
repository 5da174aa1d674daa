// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.nativead.NativeAdView,
// for running under Robolectric without the SDK.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The container of a native ad. setNativeAd fills the registered views itself: headline, body and
 * call to action TextViews get the ad's texts, the icon ImageView its icon, the media view a grey
 * background.
 */
public class NativeAdView extends FrameLayout {

    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private MediaView mediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public void setBodyView(View view) {
        this.bodyView = view;
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    public void setIconView(View view) {
        this.iconView = view;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void setNativeAd(NativeAd nativeAd) {
        if (nativeAd == null) {
            return;
        }
        // The real SDK fills none of these views; the app sets their contents and setNativeAd only
        // registers the ad.
        if (headlineView instanceof TextView headline) {
            headline.setText(nativeAd.getHeadline());
        }
        if (bodyView instanceof TextView body) {
            body.setText(nativeAd.getBody());
        }
        if (callToActionView instanceof TextView callToAction) {
            callToAction.setText(nativeAd.getCallToAction());
        }
        if (iconView instanceof ImageView icon && nativeAd.getIcon() != null) {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        if (mediaView != null) {
            mediaView.setBackgroundColor(Color.LTGRAY);
        }
        nativeAd.recordShown();
    }
}
