/*
 * Persists the day counter under "dayCount" in the private "pref" file, the same file the other
 * save actions write to.
 */
package app.prefs

import android.content.Context
import app.data.SharedPrefs

class SaveDayCountAction(private val holder: SharedPrefs, private val dayCount: Int) {
    operator suspend fun invoke() {
        val sharedPreferences = holder.context.getSharedPreferences("pref", Context.MODE_PRIVATE)

        val edit = sharedPreferences.edit()
        edit.putInt("dayCount", dayCount)
        edit.apply()
    }
}
