package app.home.tasks

import com.example.safevpn.ui.home.fragment.HomeFragment

suspend fun timerCollector(fragment: HomeFragment) {
    // Runs until the calling scope is cancelled, because the collection does not end on its own.
    HomeFragment.remainingTime.collect(TimerObserver(fragment, 0))
}
