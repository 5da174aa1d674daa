// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.rewarded.RewardedAd,
// for running under Robolectric without the SDK.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * A placeholder rewarded ad. load fetches nothing and hands one over on the main looper. show
 * opens no screen: it posts, on the main looper, the full-screen callbacks shown, impression, the
 * paid event (to the listener set by then), the reward (amount 1, type "reward") and dismissed.
 */
public final class RewardedAd {

    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (MobileAds.failLoadsForTest) {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill", "com.google.android.gms.ads"));
            } else {
                loadCallback.onAdLoaded(new RewardedAd());
            }
        }, MobileAds.LOAD_MILLIS);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        // Always grants the reward, just before dismissal; the real SDK grants it only when the
        // user watches long enough.
        MobileAds.playFullScreen(fullScreenContentCallback, onPaidEventListener, () -> {
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem() {
                    @Override
                    public int getAmount() {
                        return 1;
                    }

                    @Override
                    public String getType() {
                        return "reward";
                    }
                });
            }
        });
    }
}
