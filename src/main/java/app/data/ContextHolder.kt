package app.data

import android.content.Context
import app.prefs.SaveAppOpenCountAction
import com.example.safevpn.data.models.allServer.Item8
import com.google.firebase.FirebaseApp
import com.google.gson.Gson

/**
 * Holds the Context passed in; nothing here changes or replaces it. It reads and writes the
 * app's "pref" file.
 */
class ContextHolder constructor(
    val context:Context
) {
    private val prefs get() = context.getSharedPreferences("pref", Context.MODE_PRIVATE)

    fun setServer(server: Item8) {
        prefs.edit().putString("serverItem", Gson().toJson(server)).apply()
    }

    fun setServerTag(tag: String) {
        prefs.edit().putString("serverTag", tag).apply()
    }

    /** A free user's remaining VPN time, in ms. */
    fun setTime(remainingMillis: Long) {
        prefs.edit().putLong("remaining_time", remainingMillis).apply()
    }

    suspend fun saveAppOpenCount(appOpenCount: Int) = SaveAppOpenCountAction(this, appOpenCount)()

    fun ensureFirebaseInitialized() {
        FirebaseApp.initializeApp(context)
    }
}
