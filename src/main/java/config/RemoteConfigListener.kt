package config

/**
 * Told when the remote config values have been applied to AdsConfig.
 */
interface RemoteConfigListener {
    /**
     * Called after the values are applied, so AdsConfig already holds them.
     */
    fun onConfigUpdated()
}
