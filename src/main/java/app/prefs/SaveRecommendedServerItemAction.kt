/*
 * Saves the recommended server as Gson JSON under "recommendedServerItem" in the "pref" file.
 */
package app.prefs

import android.content.Context
import com.example.safevpn.data.models.allServer.VpnServer
import com.google.gson.Gson
import app.data.SharedPrefs

class SaveRecommendedServerItemAction(
    private val holder: SharedPrefs,
    private val recommendedServerItem: VpnServer?
) {
    operator suspend fun invoke() {
        val sharedPreferences = holder.context.getSharedPreferences("pref", Context.MODE_PRIVATE)

        val edit = sharedPreferences.edit()
        // A null server serializes to the text "null", so the key is still written rather than
        // removed.
        val json = Gson().toJson(recommendedServerItem)
        edit.putString("recommendedServerItem", json)
        edit.apply()
    }
}
