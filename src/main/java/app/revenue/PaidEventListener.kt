package app.revenue

import android.app.Activity
import android.os.Bundle
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs the revenue of one paid ad event; [format] says which ad it came from
 * (1 interstitial, 2 native, 3 banner, 4 rewarded).
 */
class PaidEventListener(private val activity: Activity, private val format: Int) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        val params = Bundle()
        // valueMicros is in millionths of the currency unit: 1_500_000 gives 1.5.
        params.putDouble("value", adValue.valueMicros / 1_000_000.0)
        params.putString("currency", adValue.currencyCode)
        params.putInt("precision", adValue.precisionType)
        // Index 0 and any format outside 1..4 are logged as "unknown".
        params.putString("ad_format", FORMATS.getOrElse(format) { "unknown" })
        FirebaseAnalytics.getInstance(activity).logEvent("paid_ad_impression", params)
    }

    private companion object {
        /**
         * The order matters: each format number is its index in this list.
         */
        val FORMATS = listOf("unknown", "interstitial", "native", "banner", "rewarded")
    }
}
