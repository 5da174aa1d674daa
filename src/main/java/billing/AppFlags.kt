package billing

import app.settings.AppSettings

/**
 * The premium flag under the name the ad and splash code read; it is [AppSettings.isPremium].
 * A premium user sees no ads ([isRestricted] is the same flag).
 */
object AppFlags {
    @JvmStatic
    var isPremium: Boolean
        get() = AppSettings.isPremium
        set(value) {
            AppSettings.isPremium = value
        }

    @JvmStatic
    val isRestricted: Boolean
        get() = isPremium

    /** Whether the server list is shown as it arrives, without marking the free part. */
    @JvmStatic
    var useLegacyList = false
}
