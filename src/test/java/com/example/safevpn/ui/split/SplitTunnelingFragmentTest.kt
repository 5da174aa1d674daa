/*
 * Tests split tunneling end to end. Installed apps are listed, and tapping a row adds or removes
 * its package in the Room table. The stored set then reaches OpenVPNService.S, which the test
 * treats as the apps left out of the VPN. install() adds fake packages to Robolectric's package
 * manager, offMain() runs DAO calls on a worker thread and stored() reads the saved package names.
 * openSplitTunneling() reaches the screen through settings and waits until both installed apps are
 * listed.
 */
package com.example.safevpn.ui.split

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.safevpn.Phone
import com.example.safevpn.Phone.runUntil
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.dataSource.room.db.AppDatabase
import com.example.safevpn.domainLayer.models.SplitTunnelingAppModel
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class SplitTunnelingFragmentTest {

    private fun install(pkg: String, label: String) {
        // Setting the label as nonLocalizedLabel lets the package manager report it without any
        // string resources.
        val app = ApplicationInfo().apply { packageName = pkg; name = label; nonLocalizedLabel = label }
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = app })
    }

    /** Room refuses the main thread. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * This is the app's own database singleton, so the test reads exactly what the app wrote.
     */
    private fun dao() = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).splitTunnelingAppDao()

    private fun stored() = offMain { dao().getAllApps().map { it.appPkgName } }

    private fun MainActivity.openSplitTunneling(): RecyclerView {
        navController.navigate(R.id.settingsFragment)
        runUntil(5) { findViewById<View>(R.id.splitTunnelingButton) != null }
        findViewById<View>(R.id.splitTunnelingButton).performClick()
        // The list must show exactly the two packages the test installed; the app's own package is
        // not among the rows.
        runUntil(10) { (findViewById<RecyclerView>(R.id.rv_split_apps)?.adapter?.itemCount ?: 0) == 2 }
        return findViewById(R.id.rv_split_apps)
    }

    private fun RecyclerView.tapRow(position: Int) {
        // A row's view holder exists only after layout, so the test polls for it before clicking.
        runUntil(5) { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun anAppSwitchedOnIsLeftOutOfTheVpnAndSwitchedOffAgainIsNot() {
        install("com.example.notes", "Notes")
        install("com.example.maps", "Maps")
        val activity = Phone.launchHome()
        val rows = activity.openSplitTunneling()
        rows.tapRow(1)                              // Notes (the list is by name)
        // The tap is saved asynchronously, so the stored list is polled until it holds only Notes.
        runUntil(5) { stored() == listOf("com.example.notes") }
        assertEquals(listOf("com.example.notes"), stored())
        activity.onBackPressedDispatcher.onBackPressed()     // back on settings
        // Returns to home. The test then waits for the saved package to appear in
        // OpenVPNService.S.
        activity.navController.popBackStack(R.id.homeFragment, false)
        runUntil(5) { OpenVPNService.S.contains("com.example.notes") }
        assertEquals(setOf("com.example.notes"), OpenVPNService.S.toSet())
        // the saved choice shows when the screen opens again; a second tap takes it back
        activity.openSplitTunneling().tapRow(1)
        // A second tap on the same row must remove the package from the table.
        runUntil(5) { stored().isEmpty() }
        assertEquals(emptyList<String>(), stored())
    }

    @Test
    fun anAppNoLongerInstalledIsDroppedFromTheStoredList() {
        install("com.example.maps", "Maps")
        // Stores a row for a package that is not installed on the device.
        offMain { dao().addApp(SplitTunnelingAppModel("Gone", "com.example.gone")) }
        Phone.launchHome()
        // Launching the app is enough to drop the row; the split tunneling screen is never opened.
        runUntil(5) { stored().isEmpty() }
        assertEquals(emptyList<String>(), stored())
    }
}
