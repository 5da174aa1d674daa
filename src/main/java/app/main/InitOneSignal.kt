/*
 * Runs the OneSignal setup for the main activity: it reads a stored session flag, logs in once
 * with a random external id, and registers the notification and in-app message click listeners.
 */
package app.main

import android.content.Context
import android.util.Log
import com.example.safevpn.common.activities.MainActivity
import com.onesignal.OneSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.data.SharedPrefs as SessionStore
import java.util.UUID

class InitOneSignal(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val session: Int
            val context: SessionStore = SessionStore(activity)
            // Defaults to 1 when the key is absent, so a fresh install takes the login path;
            // SaveSessionCount then writes 2 on the IO dispatcher.
            session = context.context.getSharedPreferences("app_data", Context.MODE_PRIVATE)
                .getInt("sessionForOneSignal", 1)
            // First session: log in with a fresh external id and remember it was done
            if (session == 1) {
                val externalId = UUID.randomUUID().toString()
                OneSignal.login(externalId)
                CoroutineScope(Dispatchers.IO).launch(
                    block = SaveSessionCount(context, 2)
                )
            }
            OneSignal.Notifications.addClickListener(NotificationClickListener())
            OneSignal.InAppMessages.addClickListener(InAppMessageClickListener())
        } catch (e: Throwable) {
            e.localizedMessage?.let { Log.d("TryCatch", it) }
        }
    }
}
