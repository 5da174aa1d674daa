package adtools

import android.app.Activity
import android.content.pm.ApplicationInfo
import com.example.safevpn.domainLayer.models.InstalledAppsModel

/**
 * The installed-apps lookup for split tunnelling.
 */
object InstalledApps {

    /**
     * The apps the user installed (no system apps, not this app), by name, none yet marked as left
     * out of the VPN.
     */
    @JvmStatic
    fun forActivity(activity: Activity): List<InstalledAppsModel> {
        val pm = activity.packageManager
        // FLAG_SYSTEM drops system apps. Sorting on the lowercased name orders names regardless of
        // case.
        return pm.getInstalledApplications(0)
            .filter { (it.flags and ApplicationInfo.FLAG_SYSTEM) == 0 && it.packageName != activity.packageName }
            .map { InstalledAppsModel(it.loadIcon(pm), it.loadLabel(pm).toString(), it.packageName, false) }
            .sortedBy { it.appName.lowercase() }
    }
}
