/*
 * Feeds every HomeFragment.remainingTime value to an ActivityTimerObserver built from the activity
 * and 1.
 */
package app.home.tasks

import androidx.fragment.app.FragmentActivity
import app.observers.ActivityTimerObserver
import com.example.safevpn.ui.home.fragment.HomeFragment

suspend fun activityStateCollector(activity: FragmentActivity) {
    HomeFragment.remainingTime.collect(ActivityTimerObserver(activity, 1))
}
