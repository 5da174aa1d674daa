package api

import com.example.safevpn.data.models.allServer.AllServersModelNew
import retrofit2.http.GET

/**
 * The app's server API.
 */
interface ApiService {
    /** The servers, grouped by country. */
    @GET("servers")
    suspend fun getAllServers(): AllServersModelNew
}
