/*
 * Handles remaining-time values in one of two ways. Mode 0, used by timerCollector, refreshes the
 * fragment and rebroadcasts the value. Every other mode writes the formatted value into the timer
 * text.
 */
package app.home.tasks

import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.safevpn.ui.home.fragment.HomeFragment
import kotlinx.coroutines.flow.FlowCollector

class TimerObserver(
    private val fragment: HomeFragment,
    private val mode: Int
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        if (mode == 0) {
            fragment.updateRemainingTime()
            try {
                fragment.activity?.let { act ->
                    val intent = Intent("updateRemainingTime").apply {
                        putExtra("remaining_time", value)
                    }
                    LocalBroadcastManager.getInstance(act).sendBroadcast(intent)
                }


            } catch (e: Throwable) {
                e.localizedMessage?.let { Log.d("TryCatch", it) }
            }

        } else {
            // Skips the update when the fragment has no view.
            if (fragment.view != null) {
                val formatted = fragment.formatDuration(value)
                Log.i("checkTimer", "observeTimer: $formatted")

                fragment.binding!!.remainingTimeView?.text = formatted
            }
        }
    }
}
