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
}
