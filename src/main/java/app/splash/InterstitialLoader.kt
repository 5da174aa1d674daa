package app.splash

import ads2.AdsConfig
import androidx.fragment.app.FragmentActivity
import app.ads.InterstitialAdManager
import app.data.SharedPrefs
import com.example.safevpn.ui.splash.fragment.SplashFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class InterstitialLoader(
    private val activity: FragmentActivity,
    private val fragment: SplashFragment,
) {
    suspend fun load(scope: CoroutineScope) {
        // The two-second wait gives the interstitial time to load before it is shown.
        delay(2000)
        val adUnitId = AdsConfig.offerwallAdUnitId
        InterstitialAdManager.showAd(
            activity,
            adUnitId,
            { SplashCallback(scope, fragment, activity, 0)(it) },
        )
    }

    companion object {
        /** Counts this launch's day for analytics; the splash calls it when online. */
        suspend fun countLaunchDay(activity: FragmentActivity) = DateCheck(SharedPrefs(activity)).check()

        /** Offline the splash interstitial was skipped: the offerwall one is tried, then the splash moves on. */
        suspend fun showOfferwallInterstitial(activity: FragmentActivity, fragment: SplashFragment) =
            coroutineScope { InterstitialLoader(activity, fragment).load(this) }
    }
}
