/*
 * Turns remaining-time emissions into HH:mm:ss text on a ConnectionFragment: kind 0 fills
 * durationText from HomeFragment.remainingTime, other kinds fill timerText from the emitted
 * milliseconds.
 */
package app.vpn

import android.util.Log
import com.example.safevpn.ui.connection.ConnectionFragment
import com.example.safevpn.ui.home.fragment.HomeFragment
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class TimerTextUpdater(val fragment: ConnectionFragment, val kind: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                // Kind 0 formats HomeFragment.remainingTime's current value with hours wrapping at
                // 24: 3,723,000 ms shows 01:02:03, while 25 hours shows 01.
                val millis = (value as Number).toLong()
                try {
                    if (fragment.view != null) {
                        val remaining = (HomeFragment.remainingTime.value as Number).toLong()
                        val hours = remaining / 3600000 % 24
                        val binding = fragment.binding!!
                        binding.durationText.text = String.format("%02d:%02d:%02d", hours, (remaining / 60000) % 60, (remaining / 1000) % 60)
                    }
                } catch (e: Throwable) {
                    e.localizedMessage?.let { Log.d("TryCatch", it) }
                }
            }
            else -> {
                val millis = (value as Number).toLong()
                // Skips the update while the fragment has no view; otherwise formats the emitted
                // millis the same way, without a catch.
                if (fragment.view != null) {
                    val timeFormatted = String.format(Locale.getDefault(), "%02d:%02d:%02d",
                        millis / 3600000 % 24,
                        millis / 60000 % 60,
                        millis / 1000 % 60)
                    Log.i("checkTimer", "observeTimer: $timeFormatted")
                    val binding = fragment.binding!!
                    binding.timerText?.text = timeFormatted
                }
            }
        }
    }
}
