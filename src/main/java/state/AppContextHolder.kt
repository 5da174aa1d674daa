package state

import app.settings.AppSettings

/**
 * Whether the user is still in the first-launch onboarding (no language chosen yet).
 */
object AppContextHolder {
    /** The application context, set when the app starts. */
    @JvmStatic
    var appContext: android.content.Context? = null

    /**
     * True until AppSettings is initialized; appContext plays no part.
     */
    @JvmStatic
    fun isOnboarding(): Boolean = !AppSettings.isInitialized()
}
