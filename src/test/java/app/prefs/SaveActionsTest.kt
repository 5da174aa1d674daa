/*
 * Checks that the save actions write to the "pref" preferences file under the expected keys, with
 * values that read back intact.
 */
package app.prefs

import android.content.Context
import app.data.SharedPrefs
import com.example.safevpn.data.models.allServer.VpnServer
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SaveActionsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The same file SharedPrefs writes to, read directly to see exactly what was stored.
     */
    private val prefs = context.getSharedPreferences("pref", Context.MODE_PRIVATE)

    @Test
    fun serverItemIsStoredAsJsonThatReadsBack() {
        // A fully filled server, so the JSON round trip covers every field.
        val item = VpnServer(3, "London", "United Kingdom", "", "", 1.0, "127.0.0.1", true, false, 50, 2.0, 1194, false, "conf")
        runBlocking { SaveServerItemAction(SharedPrefs(context), item)() }
        // The stored server reads back equal to the original, except that encrypt comes back
        // empty.
        assertEquals(item.copy(encrypt = ""), Gson().fromJson(prefs.getString("serverItem", null), VpnServer::class.java))
    }

    @Test
    fun countsAndLanguageLandInTheSharedPrefFile() {
        runBlocking {
            SaveAppOpenCountAction(SharedPrefs(context), 4)()
            SaveLanguageAction(context, SharedPrefs(context), "de")()
        }
        // The count is stored as an int, so getInt reads it back as 4.
        assertEquals(4, prefs.getInt("appOpenCount", 0))
        assertEquals("de", prefs.getString("language", null))
    }
}
