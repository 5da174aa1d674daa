/*
 * Saves the given date string under "currentDate" in the "pref" file, stored exactly as passed,
 * with no parsing.
 */
package app.prefs

import android.content.Context
import app.data.SharedPrefs

class SaveCurrentDateAction(private val holder: SharedPrefs, private val currentDate: String) {
    operator suspend fun invoke() {
        val sharedPreferences = holder.context.getSharedPreferences("pref", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putString("currentDate", currentDate)
        edit.apply()
    }
}
