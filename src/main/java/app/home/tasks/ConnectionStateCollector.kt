/*
 * Writes each TimerManager.remainingTime value into the fragment's timer text, through
 * TimerObserver mode 1.
 */
package app.home.tasks

import com.example.safevpn.ui.home.fragment.HomeFragment
import app.timer.TimerManager

suspend fun connectionStateCollector(fragment: HomeFragment) {
    TimerManager.remainingTime.collect(TimerObserver(fragment, 1))
}
