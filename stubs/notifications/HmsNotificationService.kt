// Stand-in for the OneSignal SDK's INotificationOpenedProcessorHMS (obfuscated name), only as called by messaging/HmsNotificationOpenHandler.kt; no logic runs here.
package notifications

import android.app.Activity
import android.content.Intent

interface HmsNotificationService {
    suspend fun handleHMSNotificationOpenIntent(activity: Activity, data: Intent?)
}
