/*
 * Saves the language string under "language" in the "pref" file.
 */
package app.prefs

import android.content.Context
import app.data.SharedPrefs

class SaveLanguageAction(
    private val context: Context,
    private val holder: SharedPrefs,
    private val language: String
) {
    operator suspend fun invoke() {
        // Opened via the passed context, not holder.context; any Context in the same app yields
        // the same named file.
        val sharedPreferences = context.getSharedPreferences("pref", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putString("language", language)
        edit.apply()
    }
}
