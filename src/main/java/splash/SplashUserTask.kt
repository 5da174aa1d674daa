package splash

import androidx.fragment.app.FragmentActivity
import app.splash.MobileAdsInitCoroutine
import com.example.safevpn.ui.splash.fragment.SplashFragment
import kotlinx.coroutines.coroutineScope

/**
 * Starts the Mobile Ads SDK for a user who will see ads.
 */
class SplashUserTask {
    /**
     * The cast lets the MobileAdsInitCoroutine run as a suspend block. Inside coroutineScope, this
     * returns only after it and any children finish.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun startMobileAds(activity: FragmentActivity, fragment: SplashFragment) = coroutineScope {
        (MobileAdsInitCoroutine(activity, fragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this)
    }
}
