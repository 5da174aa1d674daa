/*
 * Covers the language screen that a plain launch reaches after the splash. It checks picking a
 * language with a double tap, saving the pick and going home, reading the saved choice back on the
 * next launch, and a banner that gives way to the native ad slot when loads fail. languageScreen()
 * uses Phone.launch, not launchHome, so no language is written beforehand, and it waits for the
 * list to have rows. The cached interstitial, its last-shown time and the premium flag are reset
 * before each test, and the load-failure switch after, because all of them persist between tests.
 */
package com.example.safevpn.ui.language

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.InterstitialAdManager
import app.settings.AppSettings
import com.example.safevpn.Phone
import com.example.safevpn.Phone.runUntil
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import com.google.android.gms.ads.MobileAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LanguageFragmentTest {

    @Before
    fun reset() {
        InterstitialAdManager.interstitialAd = null
        // Zeroed along with the cached ad, so interstitial timing left by an earlier test does not
        // carry over.
        InterstitialAdManager.lastShownTime = 0L
        AppSettings.isPremium = false
    }

    @After
    fun restore() {
        MobileAds.failLoadsForTest = false
    }


    /** First launch: the splash leads to the language screen. */
    private fun languageScreen(): MainActivity {
        val activity = Phone.launch()
        runUntil { activity.navController.currentDestination!!.id == R.id.languageFragment }
        // The list's adapter fills after the screen appears; rows must exist before pick can find
        // a view holder.
        runUntil(5) { (activity.findViewById<RecyclerView>(R.id.rvLanguages).adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    private fun pick(activity: MainActivity, name: String) {
        val list = activity.findViewById<RecyclerView>(R.id.rvLanguages)
        // The row position is taken from AppSettings.languages, so the list must show the
        // languages in that same order.
        val position = AppSettings.languages.indexOfFirst { it.name == name }
        // scrollToPosition only asks for a layout; idling the looper performs it, so the holder at
        // that position exists.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        // a double tap: the second lands as the list rebinds for the pick, and is dropped
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        row.performClick()
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPickedLanguageIsSavedAndTheUserGoesHome() {
        val activity = languageScreen()
        pick(activity, "German")
        assertEquals("German", activity.findViewById<TextView>(R.id.tvSelectedLanguage).text.toString())
        activity.findViewById<View>(R.id.btnDone).performClick()
        runUntil(2) { false }
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
        val prefs = activity.getSharedPreferences("pref", Context.MODE_PRIVATE)
        // Both the code de and the display name German are saved.
        assertEquals("de", prefs.getString("language", null))
        assertEquals("German", prefs.getString("languageName", null))

        // read back on the next start: the header shows the saved choice
        val later = Phone.launch()
        // A new launch applies the saved code to the activity's configuration locale.
        assertEquals("de", later.resources.configuration.locales[0].language)
        later.navController.navigate(R.id.languageFragment)
        // The header text is set only after the screen binds, so the wait is for non-empty text.
        runUntil(2) { later.findViewById<TextView>(R.id.tvSelectedLanguage)?.text?.isNotEmpty() == true }
        assertEquals("German", later.findViewById<TextView>(R.id.tvSelectedLanguage).text.toString())
    }

    @Test
    fun aFailedBannerGivesWayToTheNativeAdSlot() {
        val activity = languageScreen()
        // On the first showing loads succeed, so the banner container is visible.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bannerContainer).visibility)
        MobileAds.failLoadsForTest = true
        // Navigating to the screen again makes a new banner load, which now fails.
        activity.navController.navigate(R.id.languageFragment)
        runUntil(5) { activity.findViewById<View>(R.id.bannerContainer)?.visibility == View.GONE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bannerContainer).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nativeAdContainer).visibility)
    }
}
