/*
 * Writes the given count to sessionForOneSignal in the app_data preferences, the key InitOneSignal
 * reads before its first login; apply saves asynchronously, and a null count throws before
 * anything is written.
 */
package app.main

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import app.data.SharedPrefs as SessionStore

class SaveSessionCount(
    private val context: SessionStore,
    private val sessionCount: Int?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sharedPreferences: SharedPreferences =
            context.context.getSharedPreferences("app_data", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt("sessionForOneSignal", sessionCount!!.toInt())
        editor.apply()
    }


}
