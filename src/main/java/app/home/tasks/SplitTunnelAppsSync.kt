package app.home.tasks

import androidx.lifecycle.viewModelScope
import com.example.safevpn.domainLayer.models.InstalledAppsModel
import com.example.safevpn.domainLayer.models.SplitTunnelingAppModel
import com.example.safevpn.ui.home.fragment.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Removes every listed app whose package is no longer installed from the split tunnelling view model.
 */
class SplitTunnelAppsSync(
    private val apps: List<SplitTunnelingAppModel>,
    private val installedApps: List<InstalledAppsModel>,
    private val fragment: HomeFragment
) {

    /**
     * Each removal runs in the view model's scope, so this returns before the removals finish.
     */
    suspend fun run() {
        apps.forEach { app ->
            val installed = installedApps.any {
                it.appPkgName == app.appPkgName
            }

            // Installed apps are skipped; only apps missing from the installed list are removed.
            if (installed) return@forEach

            val vm = fragment.splitTunnelingViewModel.value
            val model = SplitTunnelingAppModel(app.appName, app.appPkgName)
            vm.viewModelScope.launch(Dispatchers.IO) {
                vm.removeTunnelingApp(model)
            }
        }
    }
}
