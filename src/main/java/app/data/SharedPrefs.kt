package app.data

import android.content.Context
import app.prefs.SaveAppOpenCountAction
import app.prefs.SaveRecommendedServerItemAction
import com.example.safevpn.data.models.allServer.VpnServer
import com.google.firebase.FirebaseApp
import com.google.gson.Gson

/**
 * Holds the Context passed in; nothing here changes or replaces it. It reads and writes the
 * app's "pref" file.
 */
class SharedPrefs constructor(
    val context:Context
) {
    /**
     * Looked up on each access; Android returns the same cached instance for a name, so the file
     * is not reread.
     */
    private val prefs get() = context.getSharedPreferences("pref", Context.MODE_PRIVATE)

    fun setServer(server: VpnServer) {
        // apply writes to disk in the background; a read right after already sees the new value.
        prefs.edit().putString("serverItem", Gson().toJson(server)).apply()
    }

    /**
     * Same as setServer.
     */
    fun saveServer(server: VpnServer) = setServer(server)

    /** The server the user picked, if any. */
    fun getSelectedItem(): VpnServer? = prefs.getString("serverItem", null)?.let { Gson().fromJson(it, VpnServer::class.java) }

    /** The country code of the server in use; the connection screen shows its flag. */
    fun saveFlag(flag: String) {
        prefs.edit().putString("flag", flag).apply()
    }

    /** "auto" when the app picks the server. */
    fun saveMode(mode: String) {
        prefs.edit().putString("serverMode", mode).apply()
    }

    /** The recommended server, as ServersObserver saved it. */
    fun getAutoServer(): VpnServer? = prefs.getString("recommendedServerItem", null)?.let { Gson().fromJson(it, VpnServer::class.java) }

    /**
     * Null when no mode has been saved.
     */
    fun getServerMode(): String? = prefs.getString("serverMode", null)

    fun setAutoSelect(auto: Boolean) {
        prefs.edit().putBoolean("autoSelect", auto).apply()
    }

    /**
     * Suspends until SaveRecommendedServerItemAction has run.
     */
    suspend fun saveRecommendedServer(server: VpnServer) = SaveRecommendedServerItemAction(this, server)()

    /** Keeps [language] as the app's language; [context]'s screens take it when they are next created. */
    fun saveLanguage(context: Context, language: String) {
        // Writes through the context passed in, not the held one; both reach the same "pref" file.
        context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString("language", language).apply()
    }

    fun setServerTag(tag: String) {
        prefs.edit().putString("serverTag", tag).apply()
    }

    /** A free user's remaining VPN time, in ms. */
    fun setTime(remainingMillis: Long) {
        // Stored under the key savedDuration reads.
        prefs.edit().putLong("remaining_time", remainingMillis).apply()
    }

    /** The remaining time saved by [setTime], 0 when none. */
    fun savedDuration(): Long = prefs.getLong("remaining_time", 0L)

    /**
     * Suspends until SaveAppOpenCountAction has run.
     */
    suspend fun saveAppOpenCount(appOpenCount: Int) = SaveAppOpenCountAction(this, appOpenCount)()

    fun ensureFirebaseInitialized() {
        FirebaseApp.initializeApp(context)
    }
}
