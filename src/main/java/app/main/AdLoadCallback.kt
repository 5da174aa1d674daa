package app.main

import android.content.IntentSender
import app.vpn2.UiHelpers as BannerHelper
import com.example.safevpn.common.activities.MainActivity
import com.google.android.play.core.appupdate.AppUpdateInfo as UpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager as UpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Mode 0 handles an app update check result, and any other mode reacts to a banner load failure by
 * hiding the banner container.
 */
class AdLoadCallback(private val activity: MainActivity, private val mode: Int) : (Any) -> Unit {

    /** The update manager that checked, used by mode 0 to start its update flow. */
    private var manager: UpdateManager? = null

    /**
     * This constructor always selects mode 0.
     */
    constructor(manager: UpdateManager, activity: MainActivity) : this(activity, 0) {
        this.manager = manager
    }

    override fun invoke(p1: Any) {
        when (mode) {
            // App update check: start the update flow when an update is available
            0 -> {
                // In mode 0 the argument must be an UpdateInfo, or this cast throws.
                val appUpdateInfo = p1 as UpdateInfo
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    try {
                        // The manager starts Play's immediate update flow once per UpdateInfo,
                        // when that type is allowed; request code 1000 identifies its result in
                        // the activity.
                        manager?.startUpdateFlowForResult(
                            appUpdateInfo,
                            activity,
                            AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
                            1000
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }

            // Banner failed to load: hide its container
            else -> {
                activity.binding?.let { BannerHelper.hide(it.adsView) }
            }
        }
    }
}
