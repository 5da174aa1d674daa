/*
 * Waits one second, like the Activity path, then runs the FragmentActivity show on the main
 * thread; showAdFragment launches it from an IO coroutine after opening the loading dialog.
 */
package app.ads

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun delayedShowInterstitialAdFragment(
    fragmentActivity: FragmentActivity,
    callback: (String) -> Unit,
    adUnitId: String
) {
    delay(1000)
    withContext(Dispatchers.Main) {
        showInterstitialFromFragment(fragmentActivity, callback, adUnitId)
    }
}
