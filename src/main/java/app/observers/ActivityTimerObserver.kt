package app.observers

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.example.safevpn.R
import com.example.safevpn.ui.home.fragment.HomeFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The remaining time as followed for an activity (activityStateCollector): mode 1 writes it,
 * formatted, into the activity's remaining-time view while one is shown.
 */
class ActivityTimerObserver(private val activity: FragmentActivity, private val mode: Int) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // Any mode other than 1 ignores every value.
        if (mode != 1) return
        // With no such view in the current layout, findViewById gives null and the value is
        // dropped.
        activity.findViewById<TextView>(R.id.remainingTimeView)?.text = HomeFragment.formatTime(value)
    }
}
