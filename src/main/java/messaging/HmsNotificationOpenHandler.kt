/*
 * Handles an HMS notification-open intent. It first makes sure the messaging SDK is initialized
 * with the application context, then passes the activity and intent to the registered
 * HmsNotificationService.
 */
package messaging

import android.content.Intent
import com.onesignal.NotificationOpenedActivityHMS
import notifications.HmsNotificationService

class HmsNotificationOpenHandler(
    private val activity: NotificationOpenedActivityHMS,
    private val intent: Intent,
) {
    suspend fun handle() {
        val applicationContext = activity.applicationContext
        // If initialization fails, the intent is dropped without being handled.
        if (!ServiceLocator.initialize(applicationContext)) return

        ServiceLocator.serviceProvider.getService(HmsNotificationService::class.java)
            .handleHMSNotificationOpenIntent(activity, intent)
    }
}
