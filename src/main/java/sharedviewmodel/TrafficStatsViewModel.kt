package sharedviewmodel

import androidx.lifecycle.ViewModel

/**
 * Shared by the screens that show the traffic: which entry is picked (-1: none).
 */
class TrafficStatsViewModel : ViewModel() {
    /**
     * -1 means nothing is picked; any other value is an entry's index.
     */
    var selectedIndex = -1
}
