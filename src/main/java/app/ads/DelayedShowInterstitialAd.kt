/*
 * Waits one second in the caller's coroutine context, then switches to the main thread to show the
 * interstitial for an Activity.
 */
package app.ads

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun delayedShowInterstitialAd(
    activity: Activity,
    callback: (String) -> Unit,
    adUnitId: String
) {
    delay(1000)
    withContext(Dispatchers.Main) {
        showInterstitialFromActivity(activity, callback, adUnitId)
    }
}
