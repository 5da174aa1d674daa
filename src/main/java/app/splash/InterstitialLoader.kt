package app.splash

import ads2.AdsConfig
import androidx.fragment.app.FragmentActivity
import app.ads.InterstitialAdManager
import com.example.safevpn.ui.splash.fragment.SplashFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class InterstitialLoader(
    private val activity: FragmentActivity,
    private val fragment: SplashFragment,
) {
    suspend fun load(scope: CoroutineScope) {
        // The two-second wait gives the interstitial time to load before it is shown.
        delay(2000)
        val currentAd = InterstitialAdManager.interstitialAd
        val adUnitId = AdsConfig.offerwallAdUnitId
        InterstitialAdManager.showAd(
            activity,
            adUnitId,
            SplashCallback(scope, fragment, activity, 0),
        )
    }
}
