package app.revenue

import android.util.Log
import api.ApiService
import app.services.ServiceFactory
import com.example.safevpn.tachi.CurrencyRate

/**
 * The currency rates from the app's API, fetched once at start and kept.
 */
object CurrencyRateLoader {
    /**
     * Stays null until a fetch succeeds; a failed fetch only logs and leaves the earlier value.
     */
    var rates: CurrencyRate? = null

    suspend fun fetchRates() {
        try {
            rates = (ServiceFactory(1).invoke() as ApiService).getCurrencyRates()
        } catch (e: Exception) {
            Log.w("CurrencyRateLoader", "rates not fetched", e)
        }
    }
}
