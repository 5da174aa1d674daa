package app.services

import retrofit2.Retrofit

/**
 * The app's one Retrofit client, built on first use.
 */
object ApiClientProvider {
    /**
     * lazy is synchronized by default, so concurrent first uses build only one client.
     */
    val restClient: Lazy<Retrofit> = lazy { ServiceFactory(0).invoke() as Retrofit }
}
