package viewmodel

import androidx.lifecycle.ViewModel

/**
 * The connection as a screen shows it: the time connected, as the VPN last reported it.
 */
class ConnectionViewModel : ViewModel() {
    /**
     * Formatted text, hours:minutes:seconds, and all zero before any report.
     */
    var elapsedTime: String = "00:00:00"
}
