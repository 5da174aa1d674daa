package splash

import ads2.AdsConfig
import app.settings.AppSettings

/**
 * Loads the app's static settings (the language table, the ad config colours) off the main
 * thread, before the screens read them.
 */
object UtilWarmup {
    fun ensureUtilsLoaded() {
        AppSettings.languages.size
        AdsConfig.primaryColor
    }
}
