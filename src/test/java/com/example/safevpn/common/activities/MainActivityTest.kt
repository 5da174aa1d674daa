/*
 * Checks behaviour owned by MainActivity itself: the ad banner's visibility and revenue event, a
 * tapped push notification choosing the screen, and an update prompt that comes back after the
 * user declines it. Every test starts from Phone.launchHome, so the app is on home with a server
 * already picked. The main looper is then driven by hand or through runUntil. AppFlags.isPremium
 * is process-wide, so it is reset after each test.
 */
package com.example.safevpn.common.activities

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import billing.AppFlags
import com.example.safevpn.Phone
import com.example.safevpn.Phone.runUntil
import com.example.safevpn.R
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun free() {
        // The banner test turns premium on; without this reset, later tests in the same process
        // would run as premium.
        AppFlags.isPremium = false
    }

    private fun MainActivity.banner(): ViewGroup = findViewById(R.id.adsView)

    @Test
    fun theBannerShowsOnSettingsAndHidesOnHomeAndForPremium() {
        val activity = Phone.launchHome()
        assertEquals(View.GONE, activity.banner().visibility)
        // Cleared so that the lookup below can only find a paid event logged after reaching
        // settings.
        FirebaseAnalytics.clearLoggedEventsForTest()
        activity.navController.navigate(R.id.settingsFragment)
        // The banner counts as shown only once an ad view exists and has been attached to a
        // parent.
        runUntil(5) { activity.adView?.parent != null }
        assertEquals(View.VISIBLE, activity.banner().visibility)
        // the banner's paid event is logged as ad revenue
        val bannerPaid = { FirebaseAnalytics.getLoggedEventsForTest().lastOrNull { it.name == "paid_ad_impression" && it.params.getString("ad_format") == "banner" } }
        runUntil(2) { bannerPaid() != null }
        // The tolerance of 1e-9 means the logged value must equal 0.001 to nine places.
        assertEquals(0.001, bannerPaid()!!.params.getDouble("value"), 1e-9)
        activity.navController.popBackStack()
        // popBackStack posts its work, so the looper is idled before visibility is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.banner().visibility)
        AppFlags.isPremium = true
        activity.navController.navigate(R.id.settingsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.banner().visibility)
    }

    @Test
    fun aTappedNotificationOpensTheScreenItNames() {
        val activity = Phone.launchHome()
        Phone.tapNotification("settingsFragment")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.settingsFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun anUpdateIsOfferedAndAskedForAgainWhenTheUserLeavesIt() {
        val activity = Phone.launchHome()
        val play = FakeAppUpdateManager(activity).apply { setUpdateAvailable(2) }
        activity.appUpdateManager = play
        activity.checkForAppUpdate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(play.isImmediateFlowVisible)
        play.userRejectsUpdate()
        // Request code 1000 with RESULT_CANCELED is the declined-update case; the assertions below
        // expect an AlertDialog asking again.
        activity.onActivityResult(1000, Activity.RESULT_CANCELED, null)   // Play's flow comes back without the update
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The positive button must start the immediate flow again on the same manager.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(play.isImmediateFlowVisible)
    }
}
