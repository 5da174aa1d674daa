package billing

import app.settings.AppSettings

/**
 * The premium flag under the name the ad and splash code read; it is [AppSettings.isPremium].
 * A premium user sees no ads ([isRestricted] is the same flag).
 */
object AppFlags {
    /**
     * There is no field of its own: every read and write goes to AppSettings.isPremium, so the two
     * names never disagree.
     */
    @JvmStatic
    var isPremium: Boolean
        get() = AppSettings.isPremium
        set(value) {
            AppSettings.isPremium = value
        }

    @JvmStatic
    val isRestricted: Boolean
        get() = isPremium

    /** The billing client whose purchases are saved when premium is bought. */
    @JvmStatic
    var repository: helpers.BillingHelper? = null

    /** Tells the screens that premium was bought. */
    @JvmField
    val premiumLiveData = androidx.lifecycle.MutableLiveData<Boolean>()

    /** Whether the server list is shown as it arrives, without marking the free part. */
    @JvmStatic
    var useLegacyList = false
}
