package app.tasks

import android.app.Activity
import app.ads.InterstitialAdManager

/**
 * Loads the next interstitial some time after one was dismissed ([kind] 16).
 */
class AdRetryTask(private val kind: Int, private val activity: Activity?, private val adUnitId: String) : Runnable {
    override fun run() {
        // Throws if the task was built with a null activity. kind is not read.
        InterstitialAdManager.preloadAd(activity!!, adUnitId)
    }
}
