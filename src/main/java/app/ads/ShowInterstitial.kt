package app.ads

import android.app.Activity
import androidx.fragment.app.FragmentActivity

/**
 * Shows the cached interstitial from an activity (FullScreenAdCallback mode 0), closing the
 * loading dialog first; without an ad the callback hears "inter_ad_not_available".
 */
suspend fun showInterstitialFromActivity(activity: Activity, callback: (String) -> Unit, adUnitId: String) =
    showInterstitial(activity, FullScreenAdCallback(activity, callback, adUnitId, 0), callback)

/** The same from a fragment's activity (mode 1, which reloads at once after dismissal). */
suspend fun showInterstitialFromFragment(activity: FragmentActivity, callback: (String) -> Unit, adUnitId: String) =
    showInterstitial(activity, FullScreenAdCallback(activity, callback, adUnitId, 1), callback)

private suspend fun showInterstitial(activity: Activity, adCallback: FullScreenAdCallback, callback: (String) -> Unit) {
    // The loading dialog closes first, whether an ad is shown or not.
    dismissLoadingDialog()
    val ad = InterstitialAdManager.interstitialAd
    if (ad == null) {
        // Reset so the flag is not left true when nothing is shown.
        FullScreenAdState.isFullScreenAdShowing = false
        callback("inter_ad_not_available")
        return
    }
    // The callback is set before show, so no event from the shown ad is missed.
    ad.setFullScreenContentCallback(adCallback)
    ad.show(activity)
}
