/*
 * Exercises the settings screen's buttons and bottom sheets with Robolectric: rate, share,
 * privacy, themes, feedback and exit. settings() opens the screen from home, and tap() clicks a
 * button and then lets the app run for a second. sheet() looks up views in the most recently shown
 * dialog. opened() removes and returns the next intent the activity started, so calls to it in a
 * row see the launches in order.
 */
package com.example.safevpn.ui.settings

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.RatingBar
import com.example.safevpn.Phone
import com.example.safevpn.Phone.runUntil
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    private fun settings(): MainActivity {
        val activity = Phone.launchHome()
        activity.findViewById<View>(R.id.settingsButton).performClick()   // home's Settings
        // The rate button's presence shows that the settings layout has been inflated.
        runUntil(2) { activity.findViewById<View>(R.id.rateUsButton) != null }
        return activity
    }

    private fun tap(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        // The condition is never met, so the app simply runs for one second and any sheet or
        // screen the click opened can appear.
        runUntil(1) { false }
    }

    /**
     * Only the latest dialog is searched, so once a second sheet opens, the first sheet's views
     * can no longer be reached here.
     */
    private fun <T : View> sheet(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)

    /**
     * Robolectric returns null when nothing was started, and each call consumes the intent it
     * returns.
     */
    private fun opened(activity: MainActivity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun rateShareAndPrivacyOpenTheStoreTheShareSheetAndThePolicy() {
        val activity = settings()
        tap(activity, R.id.rateUsButton)
        sheet<View>(R.id.rateButton).performClick()
        // Rate opens the store's details page for the app's own package.
        assertEquals("market://details?id=com.example.safevpn", opened(activity).dataString)
        tap(activity, R.id.shareButton)
        // Share goes through a chooser, so the text is read from the intent wrapped in
        // EXTRA_INTENT.
        val shared = opened(activity).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("com.example.safevpn"))
        tap(activity, R.id.privacyButton)
        assertEquals("https://policy.example/terms-conditions", opened(activity).dataString)
    }

    @Test
    fun aThemePickedIsTheAccentColourOfSettingsAndTheServerList() {
        val activity = settings()
        tap(activity, R.id.themesButton)
        val purple = android.graphics.Color.parseColor("#6a1b9a")
        try {
            // The test expects Purple at child index 3 of the theme list, and the label check
            // confirms that order before the click.
            val purpleRow = activity.findViewById<android.view.ViewGroup>(R.id.themeList).getChildAt(3) as android.widget.TextView
            assertEquals("Purple", purpleRow.text.toString())
            purpleRow.performClick()
            runUntil(1) { false }
            // Picking a theme returns to settings. The new colour then tints the settings theme
            // icon and the radio buttons of the server list.
            assertEquals(R.id.settingsFragment, activity.navController.currentDestination!!.id)
            assertEquals(purple, activity.findViewById<View>(R.id.themeIcon).backgroundTintList!!.defaultColor)
            activity.navController.navigate(R.id.multiViewServerFragment)
            runUntil(1) { false }
            assertEquals(purple, activity.findViewById<android.widget.RadioButton>(R.id.radioButton).buttonTintList!!.defaultColor)
        } finally {
            // The accent colour is static, so it is put back even when an assertion fails;
            // otherwise later tests would run with purple.
            ads2.AdsConfig.accentColor = android.graphics.Color.parseColor("#3fbaed")
        }
    }

    @Test
    fun aRatingWithNoStarsOpensFeedbackWhichSendsTheReasonsByEmail() {
        val activity = settings()
        tap(activity, R.id.rateUsButton)
        // With zero stars, the rate button leads to the feedback sheet instead of the store.
        sheet<RatingBar>(R.id.ratingBar).rating = 0f
        sheet<View>(R.id.rateButton).performClick()
        runUntil(1) { false }
        sheet<CheckBox>(R.id.reasonSpeed).isChecked = true
        sheet<View>(R.id.submitButton).performClick()
        val mail = opened(activity)
        // Feedback leaves the app as an ACTION_SENDTO mail whose body names the ticked reasons;
        // the speed box shows up as "Slow speed".
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Slow speed"))
    }

    @Test
    fun feedbackWithNothingChosenOrWrittenStaysOpen() {
        val activity = settings()
        tap(activity, R.id.feedbackButton)
        sheet<View>(R.id.submitButton).performClick()
        // An empty submit only shows the feedback_empty toast: no intent is started and the sheet
        // stays open.
        assertEquals(activity.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun exitAsksFirstThenClosesTheApp() {
        val activity = settings()
        tap(activity, R.id.exitButton)
        // The confirm button inside the exit sheet uses the same id as the settings button.
        // Clicking it finishes the activity.
        sheet<View>(R.id.exitButton).performClick()
        assertTrue(activity.isFinishing)
    }
}
