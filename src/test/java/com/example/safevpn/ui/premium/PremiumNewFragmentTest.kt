/*
 * Drives the premium screen with Robolectric and checks what reaches the billing client and the
 * stored premium state. Every test first calls premium(), which connects from home, opens the
 * premium card and waits for priced plans. Each test then reads BillingClient's test hooks,
 * AppSettings.isPremium or the purchase table. AppSettings.isPremium and the timer are static, so
 * done() resets them after every test.
 */
package com.example.safevpn.ui.premium

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.settings.AppSettings
import com.android.billingclient.api.BillingClient
import com.example.safevpn.Phone
import com.example.safevpn.Phone.runUntil
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import com.obbetor.iap.billing.helper.billingPrefernces.PurchaseDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class PremiumNewFragmentTest {

    @After
    fun done() {
        // A purchase test sets this static flag to true, so it is switched off here or the next
        // test would start as a premium user.
        AppSettings.isPremium = false
        // Stopped after each test so that no running timer carries over into the next one.
        app.timer.TimerManager.stopTimer()
    }

    /** Home, connect, and the connection screen's premium card. */
    private fun premium(): MainActivity {
        val activity = Phone.launchHome()
        // A null prepare result makes VpnService.prepare report that permission is already
        // granted, so the connect click proceeds without a permission dialog.
        ShadowVpnService.setPrepareResult(null)
        activity.findViewById<View>(R.id.connectButton).performClick()
        runUntil(5) { activity.findViewById<View>(R.id.premiumCard) != null }
        activity.findViewById<View>(R.id.premiumCard).performClick()
        // A "$" in the first plan shows that product prices have loaded, so no test reads or buys
        // a plan before then.
        runUntil(5) { activity.findViewById<TextView>(R.id.firstPlan)?.text?.contains("$") == true }
        return activity
    }

    @Test
    fun aPurchaseTheStoreDoesNotCompleteLeavesTheUserFree() {
        val activity = premium()
        assertEquals("Weekly: $2.99 / week", activity.findViewById<TextView>(R.id.firstPlan).text.toString())
        activity.findViewById<View>(R.id.continueButton).performClick()
        // The condition is never met, so the app just runs the full two seconds and any late store
        // callback gets its chance before the checks.
        runUntil(2) { false }
        // The recorded token has the form product:offer, so "weekly:null" means the weekly product
        // with no offer chosen.
        assertEquals("weekly:null", BillingClient.lastOfferTokenForTest)
        assertFalse(AppSettings.isPremium)
    }

    @Test
    fun theTrialSwitchBuysTheTrialOffer() {
        val activity = premium()
        activity.findViewById<SwitchCompat>(R.id.trialSwitch).performClick()
        // With the switch on, the second plan shows the trial wording, and the purchase goes to
        // the weekly-trial offer of the same weekly product.
        assertEquals("Free trial: Free, then $2.99 / week", activity.findViewById<TextView>(R.id.secondPlan).text.toString())
        activity.findViewById<View>(R.id.continueButton).performClick()
        assertEquals("weekly:weekly-trial", BillingClient.lastOfferTokenForTest)
    }

    @Test
    fun aPaidPurchaseTurnsPremiumOnAndIsStored() {
        val activity = premium()
        // Simulates the store reporting a finished purchase with this order id and product.
        BillingClient.recordPurchaseForTest("GPA.1234", "weekly_premium")
        val dao = PurchaseDatabase.get(activity).getPurchaseDao()
        // The purchase is stored asynchronously, so the test polls for the row; single() then also
        // fails if more than one purchase was saved.
        runUntil(5) { dao.getAll().isNotEmpty() }
        assertTrue(AppSettings.isPremium)
        assertEquals("GPA.1234", dao.getAll().single().orderId)
    }
}
