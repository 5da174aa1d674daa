/*
 * Counts the distinct days the app is opened. On the first call with a new date it logs a day_N
 * event and saves both the date and the raised count.
 */
package app.splash

import android.content.Context
import app.vpn2.UiHelpers
import app.data.SharedPrefs
import app.prefs.SaveCurrentDateAction
import app.prefs.SaveDayCountAction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DayCounter(
    private val wrapper: SharedPrefs,
    private val date: String,
) {
    fun count(scope: CoroutineScope) {
        val context = wrapper.context
        val prefs = context.getSharedPreferences("pref", Context.MODE_PRIVATE)
        val stored = prefs.getString("currentDate", "") ?: ""

        // Further calls on the same date stop here, so each date is counted once.
        if (stored == date) return

        val current = prefs.getInt("dayCount", 0)
        // With no stored count, current is 0, so day is 1 and the event is day_1.
        val day = current + 1

        UiHelpers.logEvent(scope, "day_$day")

        val dispatcher: CoroutineDispatcher = Dispatchers.IO
        // The two writes run in separate IO scopes that nobody awaits, so their order is not
        // fixed.
        CoroutineScope(dispatcher).launch { SaveCurrentDateAction(wrapper, date)() }
        CoroutineScope(dispatcher).launch { SaveDayCountAction(wrapper, day)() }
    }
}
