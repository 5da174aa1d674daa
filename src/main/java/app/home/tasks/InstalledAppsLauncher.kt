package app.home.tasks

import com.example.safevpn.ui.home.fragment.HomeFragment

/**
 * Wraps the loader so a failure in either app list cannot crash the caller.
 */
suspend fun installedAppsLauncher(fragment: HomeFragment) {
    try {
        installedAppsLoader(fragment)
    } catch (e: Exception) {
        // Failures while loading the app lists are ignored.
    }
}
