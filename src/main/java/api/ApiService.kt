package api

import com.example.safevpn.data.models.allServer.AllServersModelNew
import com.example.safevpn.tachi.CurrencyRate
import retrofit2.http.GET

/**
 * The app's server API.
 */
interface ApiService {
    /** The servers, grouped by country. */
    @GET("servers")
    suspend fun getAllServers(): AllServersModelNew

    /** The currency rates against the US dollar. */
    @GET("rates")
    suspend fun getCurrencyRates(): CurrencyRate
}
