package app.main

import android.content.IntentSender
import android.widget.FrameLayout
import com.example.safevpn.common.activities.MainActivity
import update.UpdateInfo
import update.UpdateManager
import update.UpdateOptions
import views.BannerHelper

/**
 * Mode 0 handles an app update check result, and any other mode reacts to a banner load failure by
 * hiding the banner container.
 */
class AdLoadCallback(private val activity: MainActivity, private val mode: Int) : (Any) -> Unit {

    /**
     * The manager argument is not stored, and this constructor always selects mode 0.
     */
    constructor(manager: UpdateManager, activity: MainActivity) : this(activity, 0)

    override fun invoke(p1: Any) {
        when (mode) {
            // App update check: start the update flow when an update is available
            0 -> {
                // In mode 0 the argument must be an UpdateInfo, or this cast throws.
                val appUpdateInfo = p1 as UpdateInfo
                if (appUpdateInfo.availability == 2) {
                    UpdateOptions.defaults()
                    val updateIntent = appUpdateInfo.updateIntent
                    if (updateIntent != null) {
                        try {
                            UpdateOptions.defaults()
                            // The isUsed flag makes sure each UpdateInfo starts the update flow at
                            // most once.
                            if (!appUpdateInfo.isUsed) {
                                appUpdateInfo.isUsed = true
                                // Request code 1000 identifies this flow's result in the activity.
                                activity.startIntentSenderForResult(
                                    updateIntent.intentSender,
                                    1000,
                                    null,
                                    0,
                                    0,
                                    0,
                                    null
                                )
                            }
                        } catch (e: IntentSender.SendIntentException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // Banner failed to load: hide its container
            else -> {
                activity.binding?.let { BannerHelper.hide(it.adsView as FrameLayout) }
            }
        }
    }
}
