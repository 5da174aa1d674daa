/*
 * Writes the given app-open count under "appOpenCount" in the private "pref" preferences file when
 * the instance is invoked.
 */
package app.prefs

import android.content.Context
import app.data.SharedPrefs

class SaveAppOpenCountAction(private val holder: SharedPrefs, private val appOpenCount: Int) {
    operator suspend fun invoke() {
        val sharedPreferences = holder.context.getSharedPreferences("pref", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putInt("appOpenCount", appOpenCount)
        edit.apply()
    }
}
