package app.observers

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The remaining time as followed for an activity (activityStateCollector); the activity has no
 * timer view in this build, so the values are only received.
 */
class ActivityTimerObserver(private val activity: FragmentActivity, private val mode: Int) : FlowCollector<Long> {
    override suspend fun emit(value: Long) = Unit
}
