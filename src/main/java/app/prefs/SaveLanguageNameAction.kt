/*
 * Stores the language name string under "languageName" in the "pref" preferences file.
 */
package app.prefs

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.data.SharedPrefs

class SaveLanguageNameAction(
    private val activity: FragmentActivity,
    private val holder: SharedPrefs,
    private val languageName: String
) {
    operator suspend fun invoke() {
        // The activity serves as the Context; the file by this name is the same one the other
        // actions write.
        val sharedPreferences = activity.getSharedPreferences("pref", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putString("languageName", languageName)
        edit.apply()
    }
}
