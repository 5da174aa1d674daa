/*
 * Formats today's local date as yyyy-MM-dd and passes it to DayCounter, which compares it with the
 * stored date.
 */
package app.splash

import app.data.SharedPrefs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DateCheck(
    private val wrapper: SharedPrefs,
) {
    suspend fun check() {
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = fmt.format(Date())
        val dispatcher: CoroutineContext = Dispatchers.Main
        // DayCounter's day event is logged with this main-dispatcher scope.
        withContext(dispatcher) {
            DayCounter(wrapper, date).count(this)
        }
    }
}
