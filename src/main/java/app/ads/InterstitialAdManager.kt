/*
 * Keeps one cached interstitial ad in shared state and gates loading on network and restriction
 * checks. loadAd sends a request only when nothing is cached, and InterstitialLoadCallback fills
 * interstitialAd and clears isLoading when the request finishes. showAd enforces a minimum
 * interval since lastShownTime, which FullScreenAdCallback stamps on dismissal, while
 * showAdFragment skips that check. When an ad is cached, both show paths open the loading dialog
 * and start a one-second delayed show from an IO coroutine; otherwise they may preload and report
 * inter_ad_not_available.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import ads2.AdsConfig
import billing.AppFlags
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Loads and shows interstitial ads.
 */
object InterstitialAdManager {

    /**
     * Single shared slot, set by the load callback and cleared at impression; while it is
     * non-null, loadAd sends no request.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Swallows every exception from the coroutines it is added to, so a failed delayed show ends
     * silently.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
    /**
     * Stays zero until the first dismissal, so the first showAd measures decades since epoch zero
     * and passes the interval check.
     */
    var lastShownTime: Long = 0L
    /**
     * Set true when a request starts and false on either load outcome; loadAd itself never reads
     * it, only the show paths do.
     */
    var isLoading = false

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, counts as offline.
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        // Only Wi-Fi, cellular or Ethernet transport counts as online; a network with none of
        // these returns false.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    /**
     * Starts at 0, becomes 1 after a failed show and 2 after any load result, success or failure.
     */
    val adState = MutableLiveData(0)

    fun loadAd(activity: Activity, adUnitId: String, isSplashScreen: Boolean, callback: (Boolean) -> Unit) {

        // A request goes out only when no ad is cached, analytics is enabled, the restriction flag
        // is off and a network is up; the callback then fires later from InterstitialLoadCallback.
        if (interstitialAd == null && AdsConfig.analyticsEnabled && !AppFlags.isRestricted && isNetworkAvailable(activity)) {
            isLoading = true
            Log.d("Interstitial_ad_log", "Ad load called with $adUnitId")
            val adRequest = AdRequest.Builder().build()

            InterstitialAd.load(activity, adUnitId, adRequest, InterstitialLoadCallback(callback, isSplashScreen, activity))
        } else if (interstitialAd != null) {
            val status = true
            callback.invoke(status)
            Log.i("Interstitial_ad_log", "loadInterstitialAd: Ad Already Loaded.")
        } else {
            // Any other case, such as offline or restricted with nothing cached, reports false
            // synchronously.
            val status = false
            callback.invoke(status)

        }
    }

    // ── Preload ───────────────────────────────────────────────────────────────

    fun preloadAd(activity: Activity, adUnitId: String) {
        // The Boolean result is ignored; the outcome shows up only through interstitialAd and
        // adState.
        loadAd(activity, adUnitId, false) { result ->

        }
    }

    /**
     * Shows an interstitial once the interval since the last dismissal has passed;
     * otherwise reports "inter_capping_not_completed".
     */
    fun showAd(activity: Activity, adUnitId: String, callback: (String) -> Unit) {
        if (isNetworkAvailable(activity)) {
            // Counts whole seconds since the last dismissal; with retryDelaySeconds of 30, 31 s
            // passes and exactly 30 s does not, because the test is strictly greater.
            val sinceLastShown = TimeUnit.MILLISECONDS.toSeconds(
                Calendar.getInstance().timeInMillis - lastShownTime
            )
            // A restricted flag or a finishing or destroyed activity falls through to the same
            // inter_capping_not_completed result as a short interval or no network.
            if (sinceLastShown.toInt() > AdsConfig.retryDelaySeconds && !AppFlags.isRestricted && !activity.isFinishing && !activity.isDestroyed) {
                LoadingDialog.showLoadingDialog(activity)
                // The showing flag is raised before the one-second delay, so it already reads true
                // during the wait.
                FullScreenAdState.isFullScreenAdShowing = true
                if (interstitialAd != null) {
                    // The wait runs off the main thread; delayedShowInterstitialAd switches back
                    // to Main for the show itself.
                    CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                        delayedShowInterstitialAd(activity, callback, adUnitId)
                    }
                    return
                }
                // With no cached ad, the flag is lowered again and the dialog is hidden before the
                // result is reported.
                FullScreenAdState.isFullScreenAdShowing = false
                if (!isLoading) {
                    val elapsedTime = TimeUnit.MILLISECONDS.toSeconds(
                        Calendar.getInstance().timeInMillis - lastShownTime
                    )
                    // A preload starts only when no request is in flight and at least
                    // retryDelaySeconds - 5 seconds have passed, for example 25 s with a setting
                    // of 30.
                    if (elapsedTime.toInt() >= AdsConfig.retryDelaySeconds - 5) {
                        preloadAd(activity, adUnitId)
                    }
                }
                LoadingDialog.hideLoadingDialog()
                Log.d("inttttteeee", " dddddddddd")
                callback.invoke("inter_ad_not_available")
                return
            }
        }
        // The dismissal is launched on the main dispatcher, so this path can run from any thread.
        CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }).launch {
            dismissLoadingDialog()
        }
        Log.d("inttttteeee", " eeeeeeeeeeee")
        callback.invoke("inter_capping_not_completed")
    }

    /**
     * Fragment variant — shows without checking the interval since the last dismissal.
     */
    fun showAdFragment(activity: FragmentActivity, adUnitId: String, callback: (String) -> Unit) {
        // Any failed check reports inter_capping_not_completed, although this path checks no
        // interval.
        if (!isNetworkAvailable(activity) || AppFlags.isRestricted || activity.isFinishing || activity.isDestroyed) {
            CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }).launch {
                dismissLoadingDialog()
            }
            Log.d("inttttteeee", " eeeeeeeeeeee")
            callback.invoke("inter_capping_not_completed")
            return
        }
        LoadingDialog.showLoadingDialog(activity)
        FullScreenAdState.isFullScreenAdShowing = true
        if (interstitialAd != null) {
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                delayedShowInterstitialAdFragment(activity, callback, adUnitId)
            }
        } else {
            FullScreenAdState.isFullScreenAdShowing = false
            if (!isLoading) {
                // Unlike showAd, this preload has no elapsed-time condition, only the guard
                // against a request already in flight.
                preloadAd(activity, adUnitId)
            }
            LoadingDialog.hideLoadingDialog()
            Log.d("inttttteeee", " dddddddddd")
            callback.invoke("inter_ad_not_available")
        }
    }
}
