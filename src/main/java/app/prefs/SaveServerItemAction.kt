/*
 * Saves the given server as Gson JSON under "serverItem" in the "pref" file, separate from the
 * recommended entry.
 */
package app.prefs

import android.content.Context
import com.example.safevpn.data.models.allServer.VpnServer
import com.google.gson.Gson
import app.data.SharedPrefs

class SaveServerItemAction(private val holder: SharedPrefs, private val serverItem: VpnServer?) {
    operator suspend fun invoke() {
        val sharedPreferences = holder.context.getSharedPreferences("pref", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        // Null becomes the string "null", which Gson parses back to null.
        val json = Gson().toJson(this.serverItem)

        edit.putString("serverItem", json)
        edit.apply()
    }
}
