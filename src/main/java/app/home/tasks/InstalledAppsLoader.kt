/*
 * Runs two lookups in parallel on the IO dispatcher: one is cast to a list of InstalledAppsModel
 * and the other gives SplitTunnelingAppModel entries. After both finish, it clears
 * OpenVPNService.S and refills it with the split-tunnelling package names. It then runs
 * SplitTunnelAppsSync on IO to drop saved entries whose package is not installed. Both lookups
 * share one coroutineScope, so a failure in either cancels the other and reaches
 * installedAppsLauncher, which swallows it.
 */
package app.home.tasks

import com.example.safevpn.domainLayer.models.InstalledAppsModel
import com.example.safevpn.domainLayer.models.SplitTunnelingAppModel
import com.example.safevpn.ui.home.fragment.HomeFragment
import de.blinkt.openvpn.core.OpenVPNService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun installedAppsLoader(fragment: HomeFragment) {
    coroutineScope {
        val installedAppsDeferred   = async(Dispatchers.IO, block = ActivityLookupCoroutine(fragment, null) as suspend CoroutineScope.() -> Any?)
        val splitTunnelDeferred     = async(Dispatchers.IO, block = ViewModelFetchCoroutine(fragment, null) as suspend CoroutineScope.() -> List<SplitTunnelingAppModel>)

        // Both awaits complete before S is touched, so S is never refilled from only one of the
        // two results.
        val installedApps   = installedAppsDeferred.await() as List<InstalledAppsModel>
        val splitTunnelApps = splitTunnelDeferred.await()

        OpenVPNService.S.apply {
            clear()
            val splitPkgs = ArrayList<String>(splitTunnelApps.size)
            splitTunnelApps.forEach {
                splitPkgs.add(it.appPkgName)
            }
            addAll(splitPkgs)
        }

        withContext(Dispatchers.IO) {
            SplitTunnelAppsSync(splitTunnelApps, installedApps, fragment).run()
        }

    }
}
