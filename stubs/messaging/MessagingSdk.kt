// Stand-in for the OneSignal SDK's IOneSignal as Kotlin sees it (its suspend initWithContext; messaging/MessagingClient.java is the Java copy), only as used by messaging/InternalServiceFactory.kt and ServiceLocator.kt; no logic runs here.
package messaging

import android.content.Context

interface MessagingSdk {
    suspend fun initWithContext(context: Context): Boolean
}
