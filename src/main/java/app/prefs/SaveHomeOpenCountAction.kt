/*
 * Stores the home-open counter under "homeOpenCount" in the "pref" preferences file.
 */
package app.prefs

import android.content.Context
import app.data.SharedPrefs

class SaveHomeOpenCountAction(private val holder: SharedPrefs, private val homeOpenCount: Int) {
    operator suspend fun invoke() {
        val sharedPreferences = holder.context.getSharedPreferences("pref", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putInt("homeOpenCount", homeOpenCount)
        // apply() updates memory at once and writes to disk in the background.
        edit.apply()
    }
}
