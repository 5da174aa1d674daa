/*
 * Logs a notification click with the ID from its additional data; AppSettings.APP_ID is logged
 * when that key is missing, and null when there is no data.
 */
package app.main

import android.util.Log
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import org.json.JSONObject
import app.settings.AppSettings

class NotificationClickListener : INotificationClickListener {

    override fun onClick(event: INotificationClickEvent) {
        val data: JSONObject? = event.notification.additionalData
        Log.i("ONE_SIGNAL_TAG", "onClick: Notification ${data?.optString("ID", AppSettings.APP_ID)}")
    }
}
