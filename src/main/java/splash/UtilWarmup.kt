package splash

import app.splash.ConfigWarmup

/**
 * Loads what the app's helpers need before the screens use them (the currency rates).
 */
object UtilWarmup {
    /**
     * Builds a new ConfigWarmup on every call and suspends until warm() returns.
     */
    suspend fun ensureUtilsLoaded() = ConfigWarmup().warm()
}
