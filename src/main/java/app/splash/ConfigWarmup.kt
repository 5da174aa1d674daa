/*
 * Suspends until CurrencyRateLoader.fetchRates finishes, so a caller can await it.
 */
package app.splash

import app.revenue.CurrencyRateLoader

class ConfigWarmup {
    suspend fun warm() {
        CurrencyRateLoader.fetchRates()
    }
}
