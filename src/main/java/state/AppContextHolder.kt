package state

import app.settings.AppSettings

/**
 * Whether the user is still in the first-launch onboarding (no language chosen yet).
 */
object AppContextHolder {
    @JvmStatic
    fun isActive(): Boolean = !AppSettings.isInitialized()
}
