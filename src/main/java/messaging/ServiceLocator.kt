/*
 * Holds one lazily created MessagingSdk and exposes it both directly and as a service provider.
 * Callers must run initialize before they look up services.
 */
package messaging

import android.content.Context
import com.onesignal.common.services.IServiceProvider

object ServiceLocator {
    val services = kotlin.lazy(InternalServiceFactory)

    val instance: MessagingSdk
        get() = services.value

    val serviceProvider: IServiceProvider
        get() = instance as IServiceProvider

    suspend fun initialize(context: Context): Boolean {
        return instance.initWithContext(context)
    }
}
