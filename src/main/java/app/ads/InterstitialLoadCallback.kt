/*
 * Receives the result of a request sent by InterstitialAdManager.loadAd and writes it back into
 * the manager's shared state. Success stores the ad and clears isLoading, while failure clears
 * both; each outcome then calls the caller's Boolean callback and posts 2 to adState.
 */
package app.ads

import android.app.Activity
import android.util.Log
import app.vpn2.UiHelpers
import com.example.safevpn.common.activities.MainActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(
    private val callback: (Boolean) -> Unit,
    private val isSplashScreen: Boolean,
    private val activity: Activity
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // The splash-loaded event is logged only for splash requests made from MainActivity.
        if (isSplashScreen && activity is MainActivity) {
            UiHelpers.logAdEvent(this, "ob_splash_interstitial_loaded")
        }

        Log.d("Interstitial_ad_log", "Ad was loaded.")
        InterstitialAdManager.interstitialAd = interstitialAd
        InterstitialAdManager.isLoading = false
        // The callback runs after the ad is stored, so it can show the ad right away.
        callback.invoke(true)

        // postValue delivers on the main thread later, after the callback has already run.
        InterstitialAdManager.adState.postValue(2)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d("Interstitial_ad_log", adError.message)
        // On failure the callback runs before interstitialAd and isLoading are reset, so during
        // the callback isLoading still reads true.
        callback.invoke(false)
        InterstitialAdManager.interstitialAd = null
        InterstitialAdManager.isLoading = false

        // Failure posts the same 2 as success, so observers must check interstitialAd to tell the
        // two apart.
        InterstitialAdManager.adState.postValue(2)
        Log.d("Interstitial_ad_log", "ad failed. $adError")
    }

}
